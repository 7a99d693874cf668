package unnamed;

import android.app.Activity;

/**
 * Heights of the app's window on the screen.
 */
public class AppScreenUtil {

    /** The height the app's window gets, without the system bars it does not draw under. */
    public static int getAppHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return DensityUtil.getStatusBarHeight(ContextHolder.getInstance().getContext());
    }
}
