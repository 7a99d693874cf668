package unnamed;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;

import java.util.List;

/**
 * Receives chat messages, received and sent ones alike, and the status changes of sent ones. Called
 * on the main thread.
 */
public interface MessageHandler {
    void onMessagesReceived(List<IMMessage> messages);

    /**
     * recharge is true when the send failed for want of balance.
     */
    void onMessageStatusChanged(String msgId, ChatStatus status, boolean recharge);
}
