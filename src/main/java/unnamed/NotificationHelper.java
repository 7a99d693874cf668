/*
 * Posts the app's alerts, such as chat messages, calls, friend-online, diamond, free-call, task,
 * system, official and visitor alerts, either as in-app floating banners or as system
 * notifications, and cancels them again. Most show methods wrap their payload under a "data" extra
 * in an Intent for a deep-link handling activity, turn it into an immutable PendingIntent, and
 * then pick a path: a banner on the top activity while the app is in the foreground, or a system
 * notification on a named channel via startNotification. The static fields hold the ids the cancel
 * methods need: the last chat conversation, friend-online ids and diamond ids. Banner queues are
 * kept by FloatMessageManager and VisitorNotificationManager, and the dismiss listeners drain them
 * one item at a time.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.deeplink.DeepLinkHandlerActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.splash.SplashActivity;
import com.quarovex.live.module.task.MissionRuleActivity;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NotificationHelper {

    public static final String TAG = "ka5";
    /**
     * Conversation id of the newest chat notification, written by showMessageNotification.
     * cancelNotificationByConversation compares against it to decide whether to also cancel the
     * shared message id 65537. It starts at -1 and is reset to 0 after that cancel.
     */
    public static long lastConvId = -1;
    /**
     * Ids of friend-online system notifications that are currently posted. Only the background
     * path of showFriendOnlineNotification adds to it, and the set merges repeats from the same
     * friend. Entries leave one by one in cancelNotificationByConversation or all at once in
     * cancelAllFriendOnlineNotification.
     */
    public static Set<Integer> friendOnlineNotifyIds = new HashSet<>();
    /**
     * Time-derived ids of posted diamond notifications, kept so cancelImDiamondNotification can
     * remove every one of them.
     */
    public static ArrayList<Integer> diamondNotifyIds = new ArrayList<>();


    public static void cancelAllFriendOnlineNotification(Context context) {
        // Cancelling an id the user has already dismissed does nothing, so stale entries are
        // harmless here.
        for (Integer id : friendOnlineNotifyIds) {
            cancelNotification(context, id);
        }
        // Clearing after the loop keeps the set from growing across sessions. Removing entries
        // inside the for-each would throw ConcurrentModificationException.
        friendOnlineNotifyIds.clear();
    }

    public static void cancelImDiamondNotification() {
        for (int i = 0; i < diamondNotifyIds.size(); i++) {
            Integer id = diamondNotifyIds.get(i);
            // Uses the application context from VideoChatApp.get(), because this method takes no
            // Context.
            cancelNotification(VideoChatApp.get(), id);
        }
        diamondNotifyIds.clear();
    }

    public static void cancelNotification(Context context) {
        // Cancels notification id 0.
        cancelNotification(context, 0);
    }

    /**
     * On Android O and above this goes through the platform NotificationManager and skips the call
     * if the service is unavailable. Older versions use the compat wrapper. Both paths cancel by
     * id only, with no tag.
     */
    public static void cancelNotification(Context context, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notifyId);
            }
        } else {
            NotificationManagerCompat notificationCompat =
                    NotificationManagerCompat.from(context);
            notificationCompat.cancel(notifyId);
        }
    }

    public static void cancelNotificationByConversation(long convId) {
        // Friend-online notifications are posted under an id derived from the friend's uid, so the
        // conversation id maps to the same slot. For example, convId 777 gives id 777.
        final int notifyIdByUid = generateNotifyIdByUid(convId);
        cancelNotification(VideoChatApp.get(), notifyIdByUid);
        // Removing the id keeps a later cancelAllFriendOnlineNotification from cancelling it
        // twice.
        friendOnlineNotifyIds.remove(notifyIdByUid);
        // Every chat message shares id 65537, so that slot is cleared only when it currently shows
        // this conversation. Resetting lastConvId stops a second call for the same conversation
        // from cancelling a notification posted afterwards for another one.
        if (lastConvId == convId) {
            cancelNotification(VideoChatApp.get(), 65537);
            lastConvId = 0;
        }
    }

    /**
     * Registers the channel only if it is not already there, so a channel's settings are created
     * once. New channels get high importance, the app name as both name and description, and no
     * launcher badge. The method returns silently when the notification service is unavailable.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context, String channelId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
        if (mChannel == null) {
            mChannel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(context.getString(R.string.app_name));
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * Reads the "uid" entry from the map that UrlParamUtils.parseUrlParams returns for the deep
     * link, and maps it through generateNotifyIdByUid. A missing uid, a non-numeric value, a
     * non-String value (ClassCastException) or any other exception all fall back to 327681. For
     * example, a link whose uid is "42" gives id 42.
     */
    private static int generateNotifyIdByFriendOnlineDeepLink(String deepLink) {
        try {
            Map<?, ?> theMap = UrlParamUtils.parseUrlParams(deepLink);
            String uidStr = (String) theMap.get("uid");
            if (uidStr != null) {
                return generateNotifyIdByUid(Long.parseLong(uidStr));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return 327681;
    }

    /**
     * Converts the uid to an int through its decimal string, so any uid that fits in an int keeps
     * its value. For example, 12345 becomes 12345. A uid above Integer.MAX_VALUE or below
     * Integer.MIN_VALUE makes parseInt throw, and the id falls back to 327681. Every such uid
     * therefore shares one slot.
     */
    private static int generateNotifyIdByUid(long uid) {
        try {
            String uidStr = String.valueOf(uid);
            return Integer.parseInt(uidStr);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return 327681;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isNotificationChannelCreate(Context context, String channelId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return (mNotificationManager != null && mNotificationManager.getNotificationChannel(channelId) != null);
    }

    /**
     * Shows a chat message as an in-app floating banner, applying its guards in order. Nothing is
     * shown if banners are switched off or a high-priority page is open. If a banner is already
     * visible, the message is left for the dismiss listener to pick up from the queue. If a chat
     * page is attached, the queue is emptied and nothing is shown.
     */
    private static void realShowAppNotification(Context context, final IMMessage message) {
        if (!LocalDataSourceImpl.getInstance().isSnackBarEnable()) {
            return;
        }

        if (AdCounter.getInstance().hasHighPriorityPage()) {
            return;
        }
        if (FloatMessageManager.getInstance().isShowing()) {
            return;
        }
        if (LocalDataSourceImpl.getInstance().isChatAttached()) {
            FloatMessageManager.getInstance().clear();
            return;
        }

        // The deep-link activity tells message banners apart by this action. With request code 0
        // and FLAG_UPDATE_CURRENT, every banner shares one PendingIntent whose extras are replaced
        // by the newest message. FLAG_IMMUTABLE is needed because Android 12 and above reject
        // PendingIntents that set no mutability flag.
        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.MESSAGE_FLOAT_ACTION");
        intent.putExtra("data", message);

        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The icon may be a URL string or a drawable resource id. Only GUIDANCE messages with no
        // avatar get the default avatar drawable; other types pass their value through unchanged.
        Object avater = message.avater;
        if (TextUtils.isEmpty(message.avater) && message.msgType == ChatType.GUIDANCE) {
            avater = R.drawable.lib_ui_default_avatar_icon;
        }
        FloatNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity())
                .setTitle(message.fromNick)
                .setMessage(message.content)
                .setIconResId(avater)
                .setAvatarFrame(message.isVip)
                .setOnNotificationClickListener(() -> {
                    try {
                        action.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                    CardEventTracker.sendIMStrategySystemEvent("im_system_message_tip_click", message);
                })
                .setOnDismissListener((float_view) -> {
                    // Clears the flag before pulling the next queued message, so the recursive
                    // call is not blocked by its own isShowing check. Queued messages therefore
                    // appear one after another.
                    FloatMessageManager.getInstance().setShowing(false);
                    IMMessage nextMsg = FloatMessageManager.getInstance().getMessage();
                    if (nextMsg != null) {
                        // The application context is used here because the activity that showed
                        // the banner may be gone by the time it is dismissed.
                        realShowAppNotification(BaseApplication.getInstance(), nextMsg);
                    }
                })
                .showNotification();
        // The flag is set after the banner is shown, so messages that arrive while it is visible
        // go into the queue instead.
        FloatMessageManager.getInstance().setShowing(true);
        CardEventTracker.sendIMStrategySystemEvent("im_system_message_tip_show", message);
    }

    /**
     * Only shows the string resource as a short toast; type is not used.
     */
    public static void showCommonRequestNotification(int msgErrorI18nRes, int type) {
        ToastUtil.showShort(VideoChatApp.get().getString(msgErrorI18nRes));
    }

    public static void showDiamondNotification(Context context, SingleNotifyInfo singleNotifyInfo) {
        // Diamond notices are posted only while the app is in the background and no IM
        // high-priority page is open.
        if (ActivityTracker.getInstance().isAppForeground() || AdCounter.getInstance().hasIMHighPriorityPage()) {
            return;
        }

        // The cast keeps only the low 32 bits of the current millisecond count, so the id can be
        // negative. Calls made at different milliseconds get different ids, so earlier diamond
        // notices are not replaced.
        int flag = (int) System.currentTimeMillis();
        diamondNotifyIds.add(flag);

        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.MESSAGE_DIAMOND_ACTION");
        intent.putExtra("data", singleNotifyInfo);

        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // A custom RemoteViews layout carries the notice text instead of the standard title and
        // text fields.
        RemoteViews remoteCover = new RemoteViews(context.getPackageName(),
                R.layout.item_remote_diamond);
        remoteCover.setTextViewText(R.id.gold_text, singleNotifyInfo.content);
        // Shares the "message" channel with chat notifications.
        String channelId = "message";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, channelId);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setPriority(5);
        mBuilder.setSmallIcon(R.drawable.ic_status_bar_logo);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setCustomContentView(remoteCover);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setContentIntent(action);
        Notification notification = mBuilder.build();
        mBuilder.setPublicVersion(notification);
        startNotification(context, channelId, flag, notification);
    }

    public static void showFreeCallNotification(Context context, SingleNotifyInfo singleNotifyInfo) {
        // Reads the caller's uid from the jump link and drops the notice if ChatStateManager
        // reports that id as blocked.
        int friendOnlineNotifyId = generateNotifyIdByFriendOnlineDeepLink(singleNotifyInfo.jumpLink);
        if (ChatStateManager.getInstance().checkBlack(friendOnlineNotifyId)) return;

        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.FREE_CALL_ACTION");
        intent.putExtra("data", singleNotifyInfo);

        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The gold amount comes from the JSON in extra. An empty extra or a missing "gold" value
        // shows nothing, and malformed JSON makes Gson throw out of this method.
        String extra = singleNotifyInfo.extra;
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        Map<String, String> ext = new Gson().fromJson(extra, new TypeToken<Map<String, String>>() {
        }.getType());
        String gold = ext.get("gold");
        if (TextUtils.isEmpty(gold)) {
            return;
        }
        // In the foreground a gold-call banner is shown on the top activity, and tapping it fires
        // the same PendingIntent the system notification would use.
        if (ActivityTracker.getInstance().isAppForeground()) {
            GoldCallNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity(), gold)
                    .setOnNotificationClickListener(() -> {
                        try {
                            action.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    })
                    .showNotification();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "free_call")
                    .setSmallIcon(R.drawable.ic_status_bar_logo)
                    .setContentIntent(action)
                    .setContentText(context.getString(R.string.free_call_gold_notify_content, "", gold))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setShowWhen(false)
                    .setDefaults(NotificationCompat.DEFAULT_ALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, "free_call");
            }
            Notification notification = mBuilder.build();

            // Fixed id 393217, which showTaskNotification also uses, so a free-call notice and a
            // task notice replace each other.
            startNotification(context, "free_call", 393217, notification);
        }

    }

    public static void showFriendOnlineNotification(Context context, SingleNotifyInfo singleNotifyInfo) {
        // Two switches can turn this off: the user's friend-online setting and AdCounter's disable
        // flag.
        if (!LocalDataSourceImpl.getInstance().isFriendOnlineNotifyEnable()) {
            return;
        }

        if (AdCounter.getInstance().isFriendOnlineDisable()) {
            return;
        }
        int friendOnlineNotifyId = generateNotifyIdByFriendOnlineDeepLink(singleNotifyInfo.jumpLink);
        if (ChatStateManager.getInstance().checkBlack(friendOnlineNotifyId)) return;

        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.FRIEND_ONLINE_NOTIFY_ACTION");
        intent.putExtra("data", singleNotifyInfo);

        // The per-friend id is used as the request code, so each friend keeps a separate
        // PendingIntent. FLAG_UPDATE_CURRENT then only refreshes that friend's own extras.
        final PendingIntent action = PendingIntent.getActivity(context, friendOnlineNotifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (ActivityTracker.getInstance().isAppForeground()) {
            // An empty image URL is passed as null rather than as an empty string.
            Object avatar = TextUtils.isEmpty(singleNotifyInfo.img) ? null : singleNotifyInfo.img;
            FriendOnlineNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity())
                    .setTitle(singleNotifyInfo.title)
                    .setMessage(singleNotifyInfo.content)
                    .setIconResId(avatar)
                    .setOnNotificationClickListener(() -> {
                        try {
                            action.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject eventData = new JSONObject();
                            // Status 1 means the app was in the foreground when the user tapped, 2
                            // means it was in the background.
                            eventData.put("status", String.valueOf(ActivityTracker.getInstance().isAppForeground() ? 1 : 2)); //open app status
                            AnalyticsManager.getInstance().sendEvent("friend_online_banner_click", eventData);
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    })
                    .showNotification();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "friend_online_notify")
                    .setSmallIcon(R.drawable.ic_status_bar_logo)
                    .setContentTitle(singleNotifyInfo.title)
                    .setContentText(singleNotifyInfo.content)
                    .setContentIntent(action)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setShowWhen(false)
                    .setDefaults(NotificationCompat.DEFAULT_ALL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, "friend_online_notify");
            }
            Notification notification = mBuilder.build();

            // Because the id comes from the friend's uid, a new alert for the same friend replaces
            // that friend's notice, while different friends stack. The id is recorded only on this
            // path, because banners are not system notifications.
            startNotification(context, "friend_online_notify", friendOnlineNotifyId, notification);
            friendOnlineNotifyIds.add(friendOnlineNotifyId);
        }

        try {
            // The show event is sent on both paths, with the status read again at send time.
            JSONObject eventData = new JSONObject();
            eventData.put("status", String.valueOf(ActivityTracker.getInstance().isAppForeground() ? 1 : 2)); //open app status
            AnalyticsManager.getInstance().sendEvent("friend_online_banner_show", eventData);
        } catch (Exception e) {
            LogUtil.e(e);
        }

        AppLog.i(TAG, "showSysNotifyNotification:" + singleNotifyInfo.toString());
    }

    /**
     * Shows a friend-request banner on the given activity for 8000 ms. This method runs no
     * foreground or setting checks.
     */
    public static void showFriendRequestNotification(Activity context, IMMessage imMessage) {
        FloatNotificationBuilder builder = FriendRequestNotificationFactory.build(context, imMessage)
                .setTitle(imMessage.fromNick)
                .setMessage(imMessage.content)
                .setIconResId(imMessage.avater);
        builder.setDurationTime(8000);
        builder.showNotification();
    }

    /**
     * Posts an incoming-call notification with a custom layout and separate answer and dismiss
     * buttons. The payload goes straight to MainActivity, not through the deep-link handler.
     */
    public static void showMediaCallNotification(Context context, Bitmap bt, boolean isSimulation, IMMediaCallConnectInfo imMediaCallConnectInfo) {


        Intent intent = new Intent(context, MainActivity.class);
        // A simulated call and a real call differ only in the action string, so the receiver can
        // tell which one it got.
        if (isSimulation) {
            intent.setAction("com.quarovex.live.SIMULATION_CALL_ACTION");
        } else {
            intent.setAction("com.quarovex.live.MEDIA_CALL_ACTION");
        }
        intent.putExtra("data", (Serializable) imMediaCallConnectInfo);
        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Same request code, component, action and flags as the previous line, so Android returns
        // the same PendingIntent. The notification body and the answer button therefore behave
        // alike.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Implicit broadcast, fired both by the dismiss button and by swiping the notification
        // away. FLAG_ONE_SHOT lets it be sent only once.
        Intent deleteIntent = new Intent("com.quarovex.live.MEDIA_CALL_ACTION_DELETE");
        deleteIntent.putExtra("data", (Serializable) imMediaCallConnectInfo);

        final PendingIntent pending = PendingIntent.getBroadcast(context, 0, deleteIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        String tickText = ChatConstants.MEDIA_EXTENSION.getExtensionContent(imMediaCallConnectInfo.mediaType, null);
        // Formatting with "%s" turns a null result into the text "null".
        tickText = String.format(Locale.ENGLISH, "%s", tickText);

        RemoteViews remoteCover;
        // Devices below Android 12 (API 31) get a different layout from newer ones.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            remoteCover = new RemoteViews(context.getPackageName(), R.layout.item_remote_video_call);
        } else {
            remoteCover = new RemoteViews(context.getPackageName(), R.layout.item_remote_video_call_new);
        }
        remoteCover.setTextViewText(R.id.name_text, imMediaCallConnectInfo.fromNickname);
        String userCountry = imMediaCallConnectInfo.country;
        // CountryUtils returns a string resource id for the country name, which getString then
        // resolves.
        remoteCover.setTextViewText(R.id.country_text, context.getString(CountryUtils.getCountryNameSafety(context, userCountry)));
        remoteCover.setImageViewBitmap(R.id.flag_img, CountryUtils.getCountryBitmapSafety(context, userCountry));
        remoteCover.setTextViewText(R.id.age_text, AgeUtil.getAge(imMediaCallConnectInfo.age));
        // Falls back to the default profile image when no avatar bitmap was loaded.
        if (bt != null) {
            remoteCover.setImageViewBitmap(R.id.avatar_view, bt);
        } else {
            remoteCover.setImageViewResource(R.id.avatar_view, R.drawable.lib_ui_default_profile_image);
        }
        remoteCover.setOnClickPendingIntent(R.id.answer_img, action);
        remoteCover.setOnClickPendingIntent(R.id.dismiss_img, pending);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(context, "media_call");
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "media_call");
        mBuilder.setPriority(5);
        mBuilder.setSmallIcon(R.drawable.ic_status_bar_logo);
        mBuilder.setWhen(System.currentTimeMillis());
        // Tapping the notification does not remove it; it stays until it is dismissed or
        // cancelled.
        mBuilder.setAutoCancel(false);
        mBuilder.setCustomContentView(remoteCover);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setTicker(tickText);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDeleteIntent(pending);
        Notification notification = mBuilder.build();
        mBuilder.setPublicVersion(notification);
        // Fixed id 131073, so a new call replaces any earlier call notification. Unlike the other
        // methods, this posts directly without going through startNotification.
        notificationManager.notify(131073, notification);
    }

    public static void showMessageNotification(Context context, IMMessage imMessage) {
        // While a banner is visible the message is queued for the dismiss listener. The system
        // notification below is still posted.
        if (FloatMessageManager.getInstance().isShowing()) {
            FloatMessageManager.getInstance().addMessage(imMessage);
        }
        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.MESSAGE_ACTION");
        intent.putExtra("data", imMessage);

        // Request code 0 with FLAG_UPDATE_CURRENT means the PendingIntent always carries the
        // newest message.
        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String messageContent = imMessage.content;
        // replace swaps every occurrence of the prefix for a space, not only the leading one. The
        // result is written back to the message so the banner shows the stripped text too.
        if (!TextUtils.isEmpty(messageContent) && messageContent.startsWith(ChatConstants.CONTENT_PREFIX)) {
            messageContent = messageContent.replace(ChatConstants.CONTENT_PREFIX, " ");
            imMessage.content = messageContent;
        }
        if (!TextUtils.isEmpty(messageContent) && messageContent.startsWith(ChatConstants.CONTENT_ALT_PREFIX)) {
            messageContent = messageContent.replace(ChatConstants.CONTENT_ALT_PREFIX, " ");
            imMessage.content = messageContent;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "message")
                .setSmallIcon(R.drawable.ic_status_bar_logo)
                .setContentTitle((imMessage.msgType == ChatType.GUIDANCE) ? context.getString(R.string.notification_channel_message) : imMessage.fromNick)
                .setContentText(imMessage.content)
                .setContentIntent(action)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // In the foreground the in-app banner does the alerting, so the system notification is
        // made silent and posted without sound or vibration.
        if (ActivityTracker.getInstance().isAppForeground()) {
            realShowAppNotification(context, imMessage);
            mBuilder.setNotificationSilent();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "message");
        }
        Notification notification = mBuilder.build();
        // Records the conversation now shown under 65537 for cancelNotificationByConversation.
        lastConvId = imMessage.convId;
        // Every chat message shares id 65537, so each new message replaces the previous
        // notification whatever its conversation.
        startNotification(context, "message", 65537, notification);

        AppLog.i(TAG, "showMessageNotification:" + imMessage.toString());
    }

    public static void showOfficialNotification(Activity context, SingleNotifyInfo singleNotifyInfo) {
        // No banner is shown over the splash screen.
        if (context instanceof SplashActivity) {
            return;
        }
        // The content takes the title slot when present; otherwise the title is used.
        String title = !TextUtils.isEmpty(singleNotifyInfo.content) ? singleNotifyInfo.content : singleNotifyInfo.title;
        FloatNotificationBuilder floatBuilder = OfficialNotificationBuilder.build(context)
                .setTitle(title)
                .setOnNotificationClickListener(() -> {
                    if (CheckUtils.notEmptyString(singleNotifyInfo.jumpLink)) {
                        DeepLinkHandler.get().handleMessage(context, singleNotifyInfo.jumpLink);
                    }
                    // Tip event "1" records a tap and "0" below records a show, both tagged with
                    // the current push page name.
                    CardEventTracker.systemMessageTipEvent("1", DiscoverPageState.getPushPageName());
                });
        floatBuilder.setDurationTime(3000);
        floatBuilder.showNotification();
        CardEventTracker.systemMessageTipEvent("0", DiscoverPageState.getPushPageName());
    }

    public static void showSysNotifyNotification(Context context, SingleNotifyInfo singleNotifyInfo) {
        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.SYS_NOTIFY_ACTION");
        // The payload is wrapped in a Bundle under "data", unlike the other methods, so the
        // receiving activity must read a Bundle here.
        final Bundle extraBundle = new Bundle();
        extraBundle.putSerializable("data", singleNotifyInfo);
        intent.putExtra("data", extraBundle);
        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "sys_notify")
                .setSmallIcon(R.drawable.ic_status_bar_logo)
                .setContentTitle(singleNotifyInfo.title)
                .setContentText(singleNotifyInfo.content)
                .setContentIntent(action)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Silent while the app is in the foreground, yet still posted.
        if (ActivityTracker.getInstance().isAppForeground()) {
            mBuilder.setNotificationSilent();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "sys_notify");
        }
        Notification notification = mBuilder.build();

        // Fixed id 196609, so each system notice replaces the previous one.
        startNotification(context, "sys_notify", 196609, notification);

        AppLog.i(TAG, "showSysNotifyNotification:" + singleNotifyInfo.toString());
    }

    public static void showTaskNotification(Context context, SingleNotifyInfo singleNotifyInfo) {
        if (!LocalDataSourceImpl.getInstance().getTaskNotificationSwitch()) {
            return;
        }
        Intent intent = new Intent(context, DeepLinkHandlerActivity.class);
        intent.setAction("com.quarovex.live.TASK_RECEIVE_ACTION");
        intent.putExtra("data", singleNotifyInfo);
        final PendingIntent action = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Needs JSON in extra with non-empty "taskOptionCode" and "gold"; "taskOptionNumber" may
        // be absent. A malformed extra makes Gson throw out of this method.
        String extra = singleNotifyInfo.extra;
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        Map<String, String> ext = new Gson().fromJson(extra, new TypeToken<Map<String, String>>() {
        }.getType());
        String taskCode = ext.get("taskOptionCode");
        String gold = ext.get("gold");
        String optionNum = ext.get("taskOptionNumber");
        if (TextUtils.isEmpty(taskCode) || TextUtils.isEmpty(gold)) {
            return;
        }
        String title = DrawableUtil.resourceString(R.string.mission_checkin_gift_receive);
        // Looks up a string resource by a name built from the task code. For example, code
        // "DAILY_CALL" gives key "tv_daily_call_content", formatted with the option number. If the
        // lookup returns empty text, nothing is shown.
        String key = "tv_" + taskCode.toLowerCase(Locale.ENGLISH) + "_content";
        String message = DrawableUtil.getString(VideoChatApp.get(), key, optionNum);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The banner is used only when the app is in the foreground and no high-priority page is
        // open. Otherwise a system notification is posted.
        if (ActivityTracker.getInstance().isAppForeground() && !AdCounter.getInstance().hasHighPriorityPage()) {
            Object avatar = TextUtils.isEmpty(singleNotifyInfo.img) ? null : singleNotifyInfo.img;
            TaskNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity(), gold)
                    .setTitle(title)
                    .setMessage(message)
                    .setIconResId(avatar)
                    .setOnNotificationClickListener(() -> {
                        // Tapping does nothing when the mission rule page is already on top, so it
                        // is not opened twice.
                        if (ActivityTracker.getInstance().getTopActivity() instanceof MissionRuleActivity) {
                            // Already on the mission rule page
                        } else {
                            try {
                                action.send();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .showNotification();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "task_receive")
                    .setSmallIcon(R.drawable.ic_status_bar_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(action)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setShowWhen(false)
                    .setDefaults(NotificationCompat.DEFAULT_ALL);
            // This branch is also reached in the foreground when a high-priority page blocks the
            // banner. In that case the notification is posted silently.
            if (ActivityTracker.getInstance().isAppForeground()) {
                mBuilder.setNotificationSilent();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, "task_receive");
            }
            Notification notification = mBuilder.build();

            // Shares fixed id 393217 with the free-call notice.
            startNotification(context, "task_receive", 393217, notification);
        }
    }

    /**
     * Only shows the string resource as a short toast.
     */
    public static void showUploadAvatarNotification(int msgErrorI18nRes) {
        ToastUtil.showShort(VideoChatApp.get().getString(msgErrorI18nRes));
    }

    public static void showVisitorNotification(Context context, IMUser iMUser) {
        // A positive notify time with a limit of 0 turns visitor banners off.
        if (LocalDataSourceImpl.getInstance().getUserConfig().getVisitorNotifyTime() > 0 &&
                LocalDataSourceImpl.getInstance().getUserConfig().getVisitorNotifyLimit() == 0) {
            return;
        }

        if (!ActivityTracker.getInstance().isAppForeground()) {
            return;
        }

        // While a banner is visible the visitor is queued for the dismiss listener instead.
        if (VisitorNotificationManager.getInstance().isShowing()) {
            VisitorNotificationManager.getInstance().addVisitor(iMUser);
            return;
        }

        if (LocalDataSourceImpl.getInstance().isChatAttached() && !VisitorNotificationManager.getInstance().isEnableWhenChatAttach()) {  // 聊天页面放开
            VisitorNotificationManager.getInstance().clear();
            return;
        }

        // The count is raised before the limit check, so the call that reaches the limit is
        // counted, its queue is cleared and nothing is shown.
        VisitorNotificationManager.getInstance().updateShowCount();
        if (VisitorNotificationManager.getInstance().isCountLimit()) {
            VisitorNotificationManager.getInstance().clear();
            return;
        }

        final IMUser user = iMUser;
        VisitorNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity(), iMUser)
                .setOnNotificationClickListener(() -> {
                    try {
                        Intent intent = new Intent(context, CommonContainerActivity.class);
                        intent.putExtra("fragment", OnlineProfileFragment.class.getCanonicalName());
                        // Opens the online profile fragment inside the common container activity.
                        // The bundle carries the visitor's uid, the visitor source and the trigger
                        // action.
                        Bundle data = ProfileFragment.createBundle(
                                user.getUid(),
                                1003, "VisitorNotification", ServerProtocol.LiveVideoType.MEDIA_CALL_VISITOR_NOTIFY);
                        data.putInt("visitor_source", user.getTriggerSource());
                        data.putInt("visitor_action", user.getTriggerAction());
                        intent.putExtra("bundle", data);
                        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, "VisitorNotification");
                        // NEW_TASK is required because the context may not be an Activity. The
                        // recursive call from the dismiss listener, for example, passes the
                        // application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        safeStartActivity(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                })
                .setOnDismissListener(float_view -> {
                    VisitorNotificationManager.getInstance().setShowing(false);
                    // If the app went to the background while the banner was up, the remaining
                    // queue is dropped instead of shown later.
                    if (!ActivityTracker.getInstance().isAppForeground()) {
                        VisitorNotificationManager.getInstance().clear();
                        return;
                    }
                    IMUser nextUser = VisitorNotificationManager.getInstance().getVisitor();
                    if (nextUser != null) {
                        showVisitorNotification(BaseApplication.getInstance(), nextUser);
                    }
                })
                .showNotification();
        // Set after showing, so visitors that arrive during display go into the queue.
        VisitorNotificationManager.getInstance().setShowing(true);
        AnalyticsManager.getInstance().sendEvent("view_profile_banner_show", ParamBuilder.newBuilder()
                .setToUid(iMUser.getUid())
                .setSource(iMUser.getTriggerSource())
                .setAction(iMUser.getTriggerAction()));
    }

    /**
     * Posts a built notification under the given id. On Android O and above it first registers the
     * channel with high importance and the app name. Registering an id that already exists does
     * not reset the importance the user chose. If the notification service is unavailable, nothing
     * is posted.
     */
    private static void startNotification(Context context, String channelId, int notifyId, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel channel =
                        new NotificationChannel(channelId,
                                context.getString(R.string.app_name),
                                NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                notificationManager.notify(notifyId, notification);
            }
        } else {
            NotificationManagerCompat notificationCompat =
                    NotificationManagerCompat.from(context);
            notificationCompat.notify(notifyId, notification);
        }
    }

    // Logs the call and starts the activity unless the intent is null
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // A null intent has already returned above, so only a real intent is started with the
        // caller's context.
        context.startActivity(intent);
    }
}
