package unnamed;

import android.os.SystemClock;

import com.android.im.model.IMUser;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.LinkedList;

/**
 * Queue of visitors waiting for their floating banner, one banner at a time, and the count of
 * banners shown in the configured window (visitorNotifyTime) against its limit
 * (visitorNotifyLimit). A window of 0 means no limit.
 */
public class VisitorNotificationManager {

    private static final VisitorNotificationManager INSTANCE = new VisitorNotificationManager();

    private final LinkedList<IMUser> visitors = new LinkedList<>();
    private boolean showing;
    private int showCount;
    private long windowStart;

    public static VisitorNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isShowing() {
        return showing;
    }

    public synchronized void setShowing(boolean showing) {
        this.showing = showing;
    }

    public synchronized void addVisitor(IMUser user) {
        visitors.add(user);
    }

    /** The next queued visitor, or null. */
    public synchronized IMUser getVisitor() {
        return visitors.poll();
    }

    public synchronized void clear() {
        visitors.clear();
    }

    /** Banners are not shown over an open chat. */
    public boolean isEnableWhenChatAttach() {
        return false;
    }

    /** Counts one banner; a count older than the window starts over. */
    public synchronized void updateShowCount() {
        long now = SystemClock.elapsedRealtime();
        int window = LocalDataSourceImpl.getInstance().getUserConfig().getVisitorNotifyTime();
        if (showCount == 0 || now - windowStart >= window) {
            windowStart = now;
            showCount = 0;
        }
        showCount++;
    }

    /** More banners than the limit in the current window. */
    public synchronized boolean isCountLimit() {
        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        return config.getVisitorNotifyTime() > 0 && showCount > config.getVisitorNotifyLimit();
    }
}
