package unnamed;

import com.android.im.model.newmsg.IMMessage;

import java.util.LinkedList;

/**
 * Queue of chat messages waiting for their floating banner while another one shows; one banner at
 * a time.
 */
public class FloatMessageManager {

    private static final FloatMessageManager INSTANCE = new FloatMessageManager();

    private final LinkedList<IMMessage> messages = new LinkedList<>();
    private boolean showing;

    public static FloatMessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isShowing() {
        return showing;
    }

    public synchronized void setShowing(boolean showing) {
        this.showing = showing;
    }

    public synchronized void addMessage(IMMessage message) {
        messages.add(message);
    }

    /** The next queued message, or null. */
    public synchronized IMMessage getMessage() {
        return messages.poll();
    }

    public synchronized void clear() {
        messages.clear();
    }
}
