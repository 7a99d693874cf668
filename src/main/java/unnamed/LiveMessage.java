package unnamed;

/**
 * The message builder, under the name the video call's presenter builds its notices by.
 */
public class LiveMessage {

    public static MessageBuilder newBuilder(long convId) {
        return MessageBuilder.newBuilder(convId);
    }
}
