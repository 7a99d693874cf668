package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.quarovex.live.R;

import java.util.Map;

/**
 * Turns a push message's data into a notification: its title and body, and its link opened by
 * the app when tapped. Messages without text are dropped.
 */
public class InAppDataParser {

    private static final String CHANNEL_ID = "push";

    private static final InAppDataParser INSTANCE = new InAppDataParser();

    public static InAppDataParser getInstance() {
        return INSTANCE;
    }

    public void parseInAppData(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.containsKey("body") ? data.get("body") : data.get("content");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body)) {
            return;
        }
        String link = data.get("link");
        long templateId = parseLong(data.get("template_id"));
        int classify = (int) parseLong(data.get("classify"));
        CardEventTracker.sendPushEvent("push_receive", classify, body, templateId);

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        if (!TextUtils.isEmpty(link)) {
            intent.setData(Uri.parse(link));
        }
        intent.putExtra("push_template_id", templateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int notifyId = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(context, CHANNEL_ID);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_status_bar_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (NotificationPermission.isNotificationEnabled(context)) {
            NotificationManagerCompat.from(context).notify(notifyId, builder.build());
            CardEventTracker.sendPushEvent("push_show", classify, body, templateId);
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
