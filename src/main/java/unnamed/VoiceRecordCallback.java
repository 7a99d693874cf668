package unnamed;

/** Told when the recorder view has finished a voice message. */
public interface VoiceRecordCallback {

    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
}
