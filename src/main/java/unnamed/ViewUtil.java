package unnamed;

import android.view.View;

/**
 * See TouchAreaHelper.
 */
public class ViewUtil {

    public static void expandTouchArea(View view) {
        TouchAreaHelper.expandTouchArea(view);
    }
}
