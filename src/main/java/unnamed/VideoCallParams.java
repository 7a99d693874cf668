package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

/**
 * The properties of the imitated call's click, connecting and receive events.
 */
public class VideoCallParams extends CallEventParams {

    public VideoCallParams(String toUid, String toUserType, int diamond, String from, String profileFrom,
            int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams,
            String realRoomId) {
        super(toUid, toUserType, diamond, from, profileFrom, callPrice, priceType, roomId, exposureParams, realRoomId);
    }
}
