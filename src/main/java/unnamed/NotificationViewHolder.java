package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.quarovex.live.push.inapp.FloatNotificationView;
import com.quarovex.live.push.inapp.Priority;

/**
 * Holds one floating notification on top of an activity's window for its duration. Only one is
 * shown at a time: a new one replaces the current unless the current has a higher priority.
 */
public class NotificationViewHolder {

    private static NotificationViewHolder current;

    private final long durationTime;
    private final DismissListener dismissListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> remove(false);
    private FloatNotificationView view;
    private Priority priority = Priority.NORMAL;

    public NotificationViewHolder(long durationTime, DismissListener dismissListener) {
        this.durationTime = durationTime;
        this.dismissListener = dismissListener;
    }

    /**
     * A live activity is needed, and a showing notification of higher priority is not displaced.
     */
    public static boolean canShowNotify(Context context, Priority priority) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return false;
        }
        return current == null || current.priority.priority <= priority.priority;
    }

    /**
     * Adds the view over the activity's content, replacing the one shown, and removes it after
     * the duration. shouldToggleAltName is kept for the callers' form; swipeEnabled lets the user
     * swipe it away sideways.
     */
    public NotificationViewHolder show(Context context, FloatNotificationView view, Priority priority,
                                       boolean shouldToggleAltName, boolean swipeEnabled) {
        if (current != null) {
            current.remove(false);
        }
        this.view = view;
        this.priority = priority;
        view.swipeEnabled = swipeEnabled;
        view.setOnDismissListener(this::remove);
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        current = this;
        handler.postDelayed(timeout, durationTime);
        return this;
    }

    public void cancel() {
        remove(false);
    }

    private void remove(boolean dismissed) {
        if (view == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        if (current == this) {
            current = null;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dismissed);
        }
    }
}
