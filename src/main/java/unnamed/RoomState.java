package unnamed;

import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.zego.helper.ZGBaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The room of a party call: its real room id, the remote streams playing in it (by uid), who hides
 * the camera (this user and the others), and the report sessions running for the call.
 */
public class RoomState {

    public String realRoomId;
    private final List<String> playStreamIds = new ArrayList<>();
    private final Map<Long, Boolean> userHideCamera = new HashMap<>();
    private final List<VideoRecordSession> liveVideoReportProcessList = new ArrayList<>();
    private final List<VideoCallSession> liveImageReportProcessList = new ArrayList<>();
    private boolean hideCamera;

    public void onFirstUserEnter(IMLiveUserWrapper wrapper) {
        realRoomId = wrapper.getRealRoomId();
    }

    public String getRealRoomId() {
        return realRoomId;
    }

    /** False when the stream is already there. */
    public boolean addStreamId(String streamId) {
        if (playStreamIds.contains(streamId)) {
            return false;
        }
        playStreamIds.add(streamId);
        return true;
    }

    public void removeStreamId(String streamId) {
        playStreamIds.remove(streamId);
        try {
            userHideCamera.remove(Long.parseLong(streamId));
        } catch (NumberFormatException ignored) {
        }
    }

    public List<String> getPlayStreamIds() {
        return playStreamIds;
    }

    public int getUserCount() {
        return playStreamIds.size();
    }

    /** True when the user's hide-camera state changed. */
    public boolean setUserHideCamera(long uid, boolean hide) {
        Boolean old = userHideCamera.put(uid, hide);
        return old == null ? hide : old != hide;
    }

    public boolean isUserHideCamera(long uid) {
        Boolean hide = userHideCamera.get(uid);
        return hide != null && hide;
    }

    public boolean isHideCamera() {
        return hideCamera;
    }

    public void setHideCamera(boolean hideCamera) {
        this.hideCamera = hideCamera;
    }

    public List<VideoRecordSession> getLiveVideoReportProcessList() {
        return liveVideoReportProcessList;
    }

    public List<VideoCallSession> getLiveImageReportProcessList() {
        return liveImageReportProcessList;
    }

    /** Leaves the room: no stream plays any more. */
    public void quitVideoCommunication() {
        ZGBaseHelper.sharedInstance().quitVideoCommunication();
        playStreamIds.clear();
        userHideCamera.clear();
    }
}
