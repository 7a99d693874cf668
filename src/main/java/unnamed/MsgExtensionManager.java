package unnamed;

/**
 * The chat message store, under the name screens that change a message's extension use.
 */
public class MsgExtensionManager {

    public static MessageManager getInstance() {
        return MessageManager.getInstance();
    }
}
