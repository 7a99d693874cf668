package unnamed;

/**
 * The message builder, under the name the official notices are built by.
 */
public class OfficialMessageFactory {

    public static MessageBuilder newBuilder(long convId) {
        return MessageBuilder.newBuilder(convId);
    }
}
