/*
 * Connects the app to Firebase Cloud Messaging. Each incoming message goes straight to
 * InAppDataParser with the application context. A new token first triggers a handshake update,
 * then is written to the database on a background executor and announced through EventBus2 once
 * stored.
 */
package com.quarovex.live.push.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quarovex.live.data.db.dao.PushTokenDao;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.db.entity.PushToken;

import unnamed.EventBus2;
import unnamed.InAppDataParser;
import unnamed.LiveMessageSender;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * 收到消息
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // 处理服务器放回的消息
        InAppDataParser.getInstance().parseInAppData(getApplicationContext(), remoteMessage);
    }

    /**
     * 新的token
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Runs on the thread that delivered the token, before the database write is even queued.
        LiveMessageSender.getInstance().sendHandshakeUpdate();
        // 将push token存储至数据库
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            PushTokenDao dao = AppRoomDatabase.getDatabase().pushTokenDao();
            PushToken pushToken = new PushToken(0, token);
            dao.insert(pushToken);
            // 发送通知
            EventBus2.getDefault().send(pushToken, PushToken.class);
        });
    }
}
