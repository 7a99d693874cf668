package unnamed;

import android.view.View;

/**
 * Passes a click on to the wrapped listener unless it comes within ClickThrottle's window of the
 * last click this listener passed on.
 */
public class DebouncedClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    private final ClickThrottle throttle = new ClickThrottle();

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (throttle.tryClick()) {
            listener.onClick(v);
        }
    }
}
