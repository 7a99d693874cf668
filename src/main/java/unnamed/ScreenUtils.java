/*
 * Reads the display width and height in pixels from the system resources' display metrics, so no
 * context is needed.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Size of the display in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
