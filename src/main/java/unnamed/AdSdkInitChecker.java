package unnamed;

/**
 * Whether the ad SDK has finished starting; AdManager starts it on first use and announces the end
 * with its SDK_INIT_ACTION broadcast.
 */
public class AdSdkInitChecker {

    public static boolean isSdkInitialized() {
        return AdManager.getInstance().isAdSdkReady();
    }
}
