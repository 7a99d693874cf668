/*
 * Passes views on to TouchAreaHelper to widen their hit area.
 */
package unnamed;

import android.view.View;

/**
 * See TouchAreaHelper.
 */
public class TouchAreaUtils {

    public static void expandTouchArea(View view) {
        TouchAreaHelper.expandTouchArea(view);
    }
}
