package unnamed;

import android.content.Context;

/**
 * The in-app floating notification; FloatNotificationBuilder under the name the message list uses.
 */
public class NotificationBuilder extends FloatNotificationBuilder {

    public static FloatNotificationBuilder build(Context context) {
        return FloatNotificationBuilder.build(context);
    }
}
