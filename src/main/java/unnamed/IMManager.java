package unnamed;

/**
 * The chat core, under the name the chat screen reaches it by.
 */
public class IMManager {

    public static ChatStateManager getInstance() {
        return ChatStateManager.getInstance();
    }
}
