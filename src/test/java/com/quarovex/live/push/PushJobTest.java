/*
 * Feeds push data to the Firebase messaging service and to NotificationHelper. It then reads the
 * result from the shadow NotificationManager or from the activity's decor view, depending on
 * whether ActivityTracker reports the app as in the foreground. Taps are replayed by building
 * DeepLinkHandlerActivity from a notification's saved content intent and reading the activity it
 * starts. The token test waits on the database write executor before it reads Room.
 */
package com.quarovex.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.im.model.message.ChatType;
import com.android.im.model.message.ConvType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.google.firebase.messaging.RemoteMessage;
import com.quarovex.live.R;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.db.entity.PushToken;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.deeplink.DeepLinkHandlerActivity;
import com.quarovex.live.module.message.OfficialMessageActivity;
import com.quarovex.live.push.firebase.AppFirebaseMessagingService;
import com.quarovex.live.push.inapp.FloatNotificationView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityTracker;
import unnamed.Conversation;
import unnamed.ConversationManager;
import unnamed.IMDatabaseHolder;
import unnamed.NotificationHelper;

/**
 * A push message fed to the messaging service posts a notification in the background and shows
 * the float notification in the foreground; a tap follows its link. A new token is stored for the
 * backend. Chat messages share one notification, and a diamond notice opens the official
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * A deep link whose url parameter is percent-encoded; the tests expect the handler to decode
     * it into the https address it opens.
     */
    private static final String LINK = "chatapp://chatapp.example/browser/external?url=https%3A%2F%2Fexample.com%2Fbonus";

    /**
     * Each push goes to a newly created service, and idling the main looper runs any posting or
     * showing that it queued.
     */
    private static void push(Map<String, String> data) {
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", "m1", data));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lists every notification currently posted, as recorded by the shadow NotificationManager.
     */
    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The app in the background: what earlier tests left started is stopped, as Android does. */
    private static void background() {
        // onActivityStopped is called until the tracker reports background, however many
        // activities earlier tests left started.
        while (ActivityTracker.getInstance().isAppForeground()) {
            ActivityTracker.getInstance().onActivityStopped(null);
        }
    }

    /**
     * A tap is replayed by building the handler activity with the notification's saved intent;
     * idling the looper lets the handler start its target, which is returned.
     */
    private static Intent tap(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void backgroundPushPostsNotificationAndTapOpensItsLink() {
        background();
        // Harmless mistake: a message without text is dropped.
        push(Map.of("link", LINK));
        // With only a link and no title or body, nothing is posted.
        assertTrue(posted().isEmpty());

        // With a title and a body the message is posted, and they become the notification's
        // content title and text.
        push(Map.of("title", "Weekend bonus", "body", "Double diamonds today", "link", LINK, "classify", "x"));
        Notification notification = posted().get(0);
        assertEquals("Weekend bonus", shadowOf(notification).getContentTitle().toString());
        assertEquals("Double diamonds today", shadowOf(notification).getContentText().toString());

        // The notification opens the deep-link handler, not the link's target directly.
        assertEquals(DeepLinkHandlerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        Intent opened = tap(notification);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The url query parameter arrives decoded as the data of the ACTION_VIEW intent.
        assertEquals(Uri.parse("https://example.com/bonus"), opened.getData());
    }

    @Test
    public void foregroundPushShowsFloatNotificationThatOpensItsLink() {
        // A started activity puts the app in the foreground, so the push becomes a float card
        // instead of a posted notification.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        push(Map.of("title", "Weekend bonus", "body", "Double diamonds today", "link", LINK));

        assertTrue(posted().isEmpty());
        FloatNotificationView card = null;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FloatNotificationView) {
                card = (FloatNotificationView) decor.getChildAt(i);
            }
        }
        assertNotNull(card);
        // The card's title view shows the message body, not the push title.
        assertEquals("Double diamonds today", ((TextView) card.findViewById(R.id.title_view)).getText().toString());

        card.notificationClickListener.onNotificationClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/bonus"), opened.getData());
        // The tap removes the card from the decor view.
        assertNull(card.getParent());
        // The activity is run through pause, stop and destroy so that it does not stay started
        // after the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void newTokenIsStoredForTheBackend() throws Exception {
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("token-1");
        // Waiting up to five seconds on an empty task submitted behind the token write lets that
        // write finish first, when the executor runs its tasks in order.
        AppRoomDatabase.databaseWriteExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        List<PushToken> tokens = AppRoomDatabase.getDatabase().pushTokenDao().getAllPushToken();
        assertEquals(1, tokens.size());
        assertEquals("token-1", tokens.get(0).getToken());
    }

    @Test
    public void chatMessagesShareOneNotificationAndDiamondsOpenTheOfficialConversation() throws Exception {
        background();
        Application app = RuntimeEnvironment.getApplication();
        // Two text messages from different conversations, 11 and 12, are shown one after the
        // other.
        IMMessage anna = new IMMessage();
        anna.convId = 11;
        anna.fromNick = "Anna";
        anna.content = "hi";
        anna.msgType = ChatType.TEXT;
        IMMessage bea = new IMMessage();
        bea.convId = 12;
        bea.fromNick = "Bea";
        bea.content = "hello";
        bea.msgType = ChatType.TEXT;
        NotificationHelper.showMessageNotification(app, anna);
        NotificationHelper.showMessageNotification(app, bea);
        // Both messages share a single notification, titled with the latest sender.
        assertEquals(1, posted().size());
        assertEquals("Bea", shadowOf(posted().get(0)).getContentTitle().toString());
        // Tapping the shared notification opens the chat screen.
        assertEquals(IMChatActivity.class.getName(), tap(posted().get(0)).getComponent().getClassName());
        // Reading Anna's chat leaves Bea's notification; reading Bea's removes it.
        NotificationHelper.cancelNotificationByConversation(11);
        assertEquals(1, posted().size());
        NotificationHelper.cancelNotificationByConversation(12);
        assertTrue(posted().isEmpty());

        // Diamond notices are posted only in the background, where the tap above left it.
        background();
        // Opens the IM database with id 7 so that ConversationManager can store the official
        // conversation.
        IMDatabaseHolder.open(app, 7);
        // An official conversation with id 1 is stored so that the diamond notice's tap finds one
        // to open.
        Conversation official = new Conversation();
        official.setConvId(1);
        official.setConvType(ConvType.OFFICIAL);
        ConversationManager.getInstance().update(official);
        SingleNotifyInfo diamonds = new SingleNotifyInfo();
        diamonds.content = "Your daily diamonds are ready";
        NotificationHelper.showDiamondNotification(app, diamonds);
        // The tap again goes through the deep-link handler, built from the notification's saved
        // intent.
        Intent intent = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, intent).setup().get();
        Intent opened = null;
        // The official conversation is looked up off the main thread.
        for (int i = 0; i < 50 && opened == null; i++) {
            // Up to 50 rounds of 20 ms, about one second, give the lookup time to post its result
            // back and start the activity.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            opened = shadowOf(handler).getNextStartedActivity();
        }
        assertEquals(OfficialMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries the official conversation's id, 1, under bundle_data.
        assertEquals(1L, opened.getLongExtra("bundle_data", -1));
    }
}
