package unnamed;

import android.app.Activity;

import com.quarovex.live.push.inapp.Priority;

/**
 * The in-app floating notification that a friend came online; the least urgent kind, so it never
 * replaces another one.
 */
public class FriendOnlineNotificationBuilder {

    public static FloatNotificationBuilder build(Activity activity) {
        return FloatNotificationBuilder.build(activity).setPriority(Priority.LOW);
    }
}
