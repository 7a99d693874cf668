package unnamed;

/**
 * The notify guide float of the conversation list; its closed state is kept with the other daily
 * limits in AdLimitManager.
 */
public class NotifyFloatManager {

    private static final NotifyFloatManager INSTANCE = new NotifyFloatManager();

    public static NotifyFloatManager get() {
        return INSTANCE;
    }

    public void disableConversationNotifyFloat() {
        AdLimitManager.get().disableConversationNotifyFloat();
    }
}
