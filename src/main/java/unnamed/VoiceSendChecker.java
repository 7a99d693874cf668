package unnamed;

/** Asked before a voice recording starts; false vetoes it. */
public interface VoiceSendChecker {

    boolean sendVoiceEnable();
}
