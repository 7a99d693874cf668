package unnamed;

import android.os.SystemClock;

/**
 * Lets one click through per window: a click within WINDOW_MS of the last one let through is
 * dropped. isCanClick shares one window across the whole app.
 */
public class ClickThrottle {

    static final long WINDOW_MS = 500L;

    private static final ClickThrottle APP = new ClickThrottle();

    private long lastClickTime = -WINDOW_MS;

    public static boolean isCanClick() {
        return APP.tryClick();
    }

    /** True, and the window starts again, when the last click let through is a window old. */
    synchronized boolean tryClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < WINDOW_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
