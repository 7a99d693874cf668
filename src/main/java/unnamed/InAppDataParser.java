package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.im.model.notify.SingleNotifyInfo;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Turns a push message's data into a system notice: its title and body, and its link opened when
 * tapped. In the foreground it shows as the in-app floating notification, otherwise as a system
 * notification. Messages without text are dropped.
 */
public class InAppDataParser {

    private static final InAppDataParser INSTANCE = new InAppDataParser();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static InAppDataParser getInstance() {
        return INSTANCE;
    }

    public void parseInAppData(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        SingleNotifyInfo info = new SingleNotifyInfo();
        info.title = data.get("title");
        info.content = data.containsKey("body") ? data.get("body") : data.get("content");
        if (TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.content)) {
            return;
        }
        info.notifyId = parseLong(data.get("notify_id"));
        info.classify = (int) parseLong(data.get("classify"));
        info.templateId = parseLong(data.get("template_id"));
        info.img = data.get("img");
        info.jumpLink = data.get("link");
        info.extra = data.get("extra");
        CardEventTracker.sendPushEvent("push_receive", info.classify, info.content, info.templateId, info);

        // Messages arrive off the main thread; notifications and views are made on it.
        mainHandler.post(() -> {
            Activity top = ActivityTracker.getInstance().getTopActivity();
            if (ActivityTracker.getInstance().isAppForeground() && top != null) {
                NotificationHelper.showOfficialNotification(top, info);
            } else {
                NotificationHelper.showSysNotifyNotification(context, info);
            }
            CardEventTracker.sendPushEvent("push_show", info.classify, info.content, info.templateId, info);
        });
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
