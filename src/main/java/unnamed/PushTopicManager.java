/*
 * Subscribes the install to the Firebase Messaging topic named by TOPIC_ALL and logs whether that
 * succeeded.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the install to the push topic that every user receives.
 */
public class PushTopicManager {

    private static final String TOPIC_ALL = "all";

    private static final PushTopicManager INSTANCE = new PushTopicManager();

    public static PushTopicManager getInstance() {
        return INSTANCE;
    }

    public void subscribeTopic() {
        // The result arrives asynchronously and is only logged, so callers learn nothing of
        // success.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ALL).addOnCompleteListener(task ->
                LogUtil.d("PushTopicManager", "topic " + TOPIC_ALL + " subscribed: " + task.isSuccessful()));
    }
}
