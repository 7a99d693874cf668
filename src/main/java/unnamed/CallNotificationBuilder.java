package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.quarovex.live.module.main.MainActivity;

import java.io.Serializable;

/**
 * The in-app floating notification of an incoming call, used where the call screen may not open
 * (a high-priority page or a payment). A tap answers as the system call notification does; while
 * it is up, AdCounter reports a passive floating call.
 */
public class CallNotificationBuilder extends FloatNotificationBuilder {

    public static CallNotificationBuilder build(Activity activity, IMMediaCallConnectInfo info) {
        CallNotificationBuilder builder = new CallNotificationBuilder();
        builder.contextRef = new java.lang.ref.WeakReference<>(activity);
        builder.setTitle(info.fromNickname);
        builder.setMessage(ChatConstants.MEDIA_EXTENSION.getExtensionContent(info.mediaType, null));
        builder.setOnNotificationClickListener(() -> {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction("com.quarovex.live.MEDIA_CALL_ACTION");
            intent.putExtra("data", (Serializable) info);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NotificationHelper.safeStartActivity(activity, intent);
        });
        builder.setOnDismissListener(dismissed -> AdCounter.getInstance().setFloatMediaCallPassive(false));
        return builder;
    }

    @Override
    public void showNotification() {
        super.showNotification();
        AdCounter.getInstance().setFloatMediaCallPassive(shown);
    }
}
