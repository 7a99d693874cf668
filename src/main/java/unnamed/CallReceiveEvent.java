/*
 * Carries an incoming video call's event properties as their own type; every constructor argument
 * goes unchanged, in declared order, to CallEventParams, and nothing is added here.
 */
package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

/**
 * The properties of the video_call_receive event: an incoming call was shown.
 */
public class CallReceiveEvent extends CallEventParams {

    public CallReceiveEvent(String toUid, String toUserType, int diamond, String from, String profileFrom,
            int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams,
            String realRoomId, int groupCall) {
        super(toUid, toUserType, diamond, from, profileFrom, callPrice, priceType, roomId, exposureParams, realRoomId,
                groupCall);
    }
}
