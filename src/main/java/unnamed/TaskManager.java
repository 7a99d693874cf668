package unnamed;

import com.quarovex.live.data.source.local.LocalDataSourceImpl;

/**
 * The daily tasks entry of the profile screens.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager get() {
        return INSTANCE;
    }

    /**
     * The entry follows the user's daily task switch.
     */
    public boolean isEnable() {
        return LocalDataSourceImpl.getInstance().getTaskNotificationSwitch();
    }

    /**
     * Tasks whose rewards the user has not yet looked at.
     */
    public int getReadUnreadCount() {
        return LocalDataSourceImpl.getInstance().getTaskLastUnreadCount();
    }
}
