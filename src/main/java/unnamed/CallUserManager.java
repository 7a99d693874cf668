package unnamed;

import com.android.im.model.IMUser;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.module.live.groupmatch.GroupMatchAvatar;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of the running party call, first user first. The first user is the one the call was
 * made with; others join when their stream enters the room and their profile arrives. A user is
 * living while the stream is in the room. setFirstUser starts a new call.
 */
public class CallUserManager {

    private static final CallUserManager INSTANCE = new CallUserManager();

    private final List<CallUserItem> callUsers = new ArrayList<>();

    public static CallUserManager get() {
        return INSTANCE;
    }

    public synchronized void setFirstUser(IMLiveUserWrapper wrapper, VideoCallTrackerInfo trackerInfo) {
        callUsers.clear();
        callUsers.add(new CallUserItem(wrapper, trackerInfo));
    }

    /** A user who joined the first user's room; known users are not added twice. */
    public synchronized void addOtherUser(IMUser user) {
        if (user == null || findCallUserByUid(user.getUid()) != null) {
            return;
        }
        CallUserItem first = findFirstCallUser();
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(user, first == null ? null : first.wrapper.getSource());
        if (first != null) {
            wrapper.setRealRoomId(first.wrapper.getRealRoomId());
        }
        CallUserItem item = new CallUserItem(wrapper, null);
        // The stream entered before the profile came, so the user is living already.
        item.living = true;
        callUsers.add(item);
    }

    public synchronized void onUserEnter(long uid) {
        CallUserItem user = findCallUserByUid(uid);
        if (user != null) {
            user.living = true;
        }
    }

    /** The first user stays known after leaving; others are dropped. */
    public synchronized void onUserLeave(long uid) {
        CallUserItem user = findCallUserByUid(uid);
        if (user == null) {
            return;
        }
        user.living = false;
        if (user != findFirstCallUser()) {
            callUsers.remove(user);
        }
    }

    public synchronized List<CallUserItem> getCallUsers() {
        return new ArrayList<>(callUsers);
    }

    public synchronized int getCallUserCount() {
        return callUsers.size();
    }

    public synchronized int getCallLivingUserCount() {
        int count = 0;
        for (CallUserItem user : callUsers) {
            if (user.living) {
                count++;
            }
        }
        return count;
    }

    public synchronized boolean isUserExist(long uid) {
        return findCallUserByUid(uid) != null;
    }

    public synchronized CallUserItem findFirstCallUser() {
        return callUsers.isEmpty() ? null : callUsers.get(0);
    }

    public synchronized CallUserItem findCallUserByUid(long uid) {
        for (CallUserItem user : callUsers) {
            if (user.getUid() == uid) {
                return user;
            }
        }
        return null;
    }

    public synchronized CallUserItem findCallUserByRoomId(String roomId) {
        if (roomId == null) {
            return null;
        }
        for (CallUserItem user : callUsers) {
            if (roomId.equals(user.wrapper.getRoomId())) {
                return user;
            }
        }
        return null;
    }

    public synchronized IMUser findIMUser(long uid) {
        CallUserItem user = findCallUserByUid(uid);
        return user == null ? null : user.wrapper.getImUser();
    }

    /**
     * The users a gift, report or message goes to: in a call the user made, every living user; in
     * a call the user took, only the first user.
     */
    public synchronized ArrayList<GroupMatchAvatar> getIMUsers(boolean isUserCall) {
        ArrayList<GroupMatchAvatar> avatars = new ArrayList<>();
        for (CallUserItem user : callUsers) {
            boolean first = user == callUsers.get(0);
            if (first || (isUserCall && user.living)) {
                GroupMatchAvatar avatar = new GroupMatchAvatar();
                avatar.setImUser(user.wrapper.getImUser());
                avatars.add(avatar);
            }
            if (!isUserCall) {
                break;
            }
        }
        return avatars;
    }
}
