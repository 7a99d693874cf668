package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible popup, resized by the keyboard, is laid over the
 * activity, and the screen height it loses is the keyboard height. The listener hears each
 * change, 0 when the keyboard closes. dismiss() ends it.
 */
public class KeyboardHeightPopup extends PopupWindow {

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private final View rootView;
    private HeightListener listener;
    private int lastHeight;

    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::measure);
    }

    /**
     * Shows the popup once the activity's window is attached.
     */
    public KeyboardHeightPopup init() {
        View parent = activity.getWindow().getDecorView();
        parent.post(() -> {
            if (!isShowing() && parent.getWindowToken() != null) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        return this;
    }

    public void setHeightListener(HeightListener listener) {
        this.listener = listener;
    }

    private void measure() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        int height = Math.max(screenHeight - visible.bottom, 0);
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onHeightChanged(height);
            }
        }
    }
}
