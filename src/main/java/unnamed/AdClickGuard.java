package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Drops repeated ad clicks: after one click every touch on ad content is swallowed (see
 * NativeAdLimitViewGroup) until the repeat window has passed.
 */
public class AdClickGuard {

    public static final long REPEAT_WINDOW_MS = 1000;

    /**
     * Read by NativeAdLimitViewGroup on every touch; set by the first click and cleared on the main
     * thread when the window ends.
     */
    public static volatile boolean blockAllClicks;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable release = () -> blockAllClicks = false;

    /**
     * Returns true for a click that counts and opens the window, false for a repeat inside it.
     */
    public static boolean onAdClicked() {
        if (blockAllClicks) {
            return false;
        }
        blockAllClicks = true;
        handler.removeCallbacks(release);
        handler.postDelayed(release, REPEAT_WINDOW_MS);
        return true;
    }
}
