package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Makes small buttons easier to hit.
 */
public class TouchAreaHelper {

    private static final float EXTRA_DP = 10;

    /**
     * Widens the view's touch area by 10 dp on each side, through its parent's touch delegate,
     * once the view is laid out.
     */
    public static void expandTouchArea(View view) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            int extra = (int) LocaleUtils.dip2px(EXTRA_DP);
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
