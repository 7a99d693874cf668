package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

/**
 * CallEventParams under the name the call screens use.
 */
public class VideoCallEvent extends CallEventParams {

    public VideoCallEvent(String toUid, String toUserType, int diamond, String from, String profileFrom,
            int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams,
            String realRoomId) {
        super(toUid, toUserType, diamond, from, profileFrom, callPrice, priceType, roomId, exposureParams, realRoomId);
    }
}
