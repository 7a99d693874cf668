package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewMarginUtil {

    /**
     * Sets the view's margins in pixels; a view without margin layout params is left alone.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
