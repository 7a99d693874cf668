package unnamed;

/**
 * The app's activity stack under the name the register screens use. ActivityTracker keeps it.
 */
public class AppManager {

    public static ActivityTracker getAppManager() {
        return ActivityTracker.getInstance();
    }
}
