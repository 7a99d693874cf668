package unnamed;

import android.app.Activity;

import com.quarovex.live.R;
import com.quarovex.live.push.inapp.Priority;

/**
 * The in-app floating notification of a free call worth gold diamonds.
 */
public class GoldCallNotificationBuilder {

    public static FloatNotificationBuilder build(Activity activity, String gold) {
        return FloatNotificationBuilder.build(activity)
                .setMessage(activity.getString(R.string.free_call_gold_notify_content, "", gold))
                .setIconResId(R.drawable.ic_status_bar_logo)
                .setPriority(Priority.HIGH);
    }
}
