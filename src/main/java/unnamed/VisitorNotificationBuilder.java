package unnamed;

import android.app.Activity;

import com.android.im.model.IMUser;
import com.quarovex.live.R;
import com.quarovex.live.push.inapp.Priority;

/**
 * The in-app floating notification that a user viewed the profile: their name, avatar and VIP
 * frame.
 */
public class VisitorNotificationBuilder {

    public static FloatNotificationBuilder build(Activity activity, IMUser user) {
        return FloatNotificationBuilder.build(activity)
                .setTitle(user.getNickname())
                .setMessage(R.string.visitor_notify_content)
                .setIconResId(user.getAvatar())
                .setAvatarFrame(user.isVip())
                .setPriority(Priority.LOW);
    }
}
