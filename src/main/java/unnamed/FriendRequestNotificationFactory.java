package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.module.deeplink.DeepLinkHandlerActivity;

/**
 * The in-app floating notification of a friend request; a tap opens the chat with the requester
 * as a tap on a message banner does.
 */
public class FriendRequestNotificationFactory {

    public static FloatNotificationBuilder build(Activity activity, IMMessage message) {
        Intent intent = new Intent(activity, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.MESSAGE_FLOAT_ACTION");
        intent.putExtra("data", message);
        PendingIntent action = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return FloatNotificationBuilder.build(activity)
                .setAvatarFrame(message.isVip)
                .setOnNotificationClickListener(() -> {
                    try {
                        action.send();
                    } catch (PendingIntent.CanceledException e) {
                        LogUtil.e(e);
                    }
                });
    }
}
