package unnamed;

import com.android.im.model.message.ChatStatus;

/**
 * A new status of one message, for the message list to show. progress is passed on as the list's
 * third status argument.
 */
public class MessageStatusChange {
    public final String msgId;
    public final ChatStatus status;
    public final boolean progress;

    public MessageStatusChange(String msgId, ChatStatus status, boolean progress) {
        this.msgId = msgId;
        this.status = status;
        this.progress = progress;
    }
}
