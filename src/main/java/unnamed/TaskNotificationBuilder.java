/*
 * Builds a floating notification for a reward and writes the gold amount into its title through a
 * format string.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.quarovex.live.R;
import com.quarovex.live.push.inapp.FloatNotificationView;

/**
 * The in-app floating notification of a mission reward; its title carries the gold won.
 */
public class TaskNotificationBuilder extends FloatNotificationBuilder {

    private String gold;

    public static TaskNotificationBuilder build(Activity activity, String gold) {
        TaskNotificationBuilder builder = new TaskNotificationBuilder();
        // A weak reference, so a notification still waiting to show does not keep the activity
        // alive.
        builder.contextRef = new java.lang.ref.WeakReference<>(activity);
        builder.gold = gold;
        return builder;
    }

    @Override
    public FloatNotificationView createView() {
        FloatNotificationView view = super.createView();
        TextView titleView = view.findViewById(R.id.title_view);
        // The format string takes the title, or an empty string when none is set, and then the
        // gold.
        titleView.setText(contextRef.get().getString(R.string.task_notify_gold_title,
                isTextEmpty(title) ? "" : title, gold));
        return view;
    }
}
