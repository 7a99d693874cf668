package unnamed;

import com.quarovex.live.data.im.IMLiveUserWrapper;

/**
 * A user in a party call: who it is with the call's room ids, and whether the user's stream is in
 * the room now.
 */
public class CallUser {
    public final IMLiveUserWrapper liveUser;
    public boolean living;

    public CallUser(IMLiveUserWrapper liveUser) {
        this.liveUser = liveUser;
    }

    public long getUid() {
        return liveUser.getImUser().getUid();
    }
}
