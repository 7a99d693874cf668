package unnamed;

/**
 * The chat message store, under the name the message list use.
 */
public class ChatMessageStore {

    public static MessageManager getInstance() {
        return MessageManager.getInstance();
    }
}
