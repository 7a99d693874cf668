package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quarovex.live.data.db.dao.PushTokenDao;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.db.entity.PushToken;

/**
 * Reads the current push token at sign-in and stores it as AppFirebaseMessagingService stores a
 * new one, so the server learns it with the next handshake.
 */
public class PushTokenFetcher {

    public static void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) {
                LogUtil.d("PushTokenFetcher", "no push token: " + task.getException());
                return;
            }
            String token = task.getResult();
            AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                PushTokenDao dao = AppRoomDatabase.getDatabase().pushTokenDao();
                PushToken pushToken = new PushToken(0, token);
                dao.insert(pushToken);
                EventBus2.getDefault().send(pushToken, PushToken.class);
                LiveMessageSender.getInstance().sendHandshakeUpdate();
            });
        });
    }
}
