package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's posted notifications, which are also its launcher badge count.
 */
public class NotifyCountManager {

    /** The user is reading the conversation list: the notifications and the badge go. */
    public static void removeCount(Context context) {
        if (context == null) {
            return;
        }
        NotificationManagerCompat.from(context).cancelAll();
    }
}
