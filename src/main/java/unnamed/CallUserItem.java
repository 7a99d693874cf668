package unnamed;

import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.data.im.IMLiveUserWrapper;

/**
 * A call user as the party screen lists it: wrapper is the same user as liveUser, and the first
 * user also carries the tracking of the call that started the party.
 */
public class CallUserItem extends CallUser {
    public final IMLiveUserWrapper wrapper;
    public final VideoCallTrackerInfo trackerInfo;

    public CallUserItem(IMLiveUserWrapper wrapper, VideoCallTrackerInfo trackerInfo) {
        super(wrapper);
        this.wrapper = wrapper;
        this.trackerInfo = trackerInfo;
    }
}
