package unnamed;

/**
 * The chat message store, under the name the message rows use.
 */
public class MessageRepository {

    public static MessageManager getInstance() {
        return MessageManager.getInstance();
    }
}
