package unnamed;

import android.app.Activity;

import com.quarovex.live.R;

/**
 * The in-app floating notification of an official notice: the app's logo beside its text.
 */
public class OfficialNotificationBuilder {

    public static FloatNotificationBuilder build(Activity activity) {
        return FloatNotificationBuilder.build(activity).setIconResId(R.drawable.ic_status_bar_logo);
    }
}
