package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Receives the messages of a video call (gifts, texts, camera state), sent and received. They are
 * not kept in the chat. Called on the main thread.
 */
public interface LiveVideoMessageListener {
    void onLiveMessage(IMMessage message);
}
