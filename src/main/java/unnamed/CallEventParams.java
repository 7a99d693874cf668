package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common properties of the video call events: the other user, the caller's diamonds, where the
 * call came from, its price and room, and the exposure properties of the card the call started
 * from, which are merged in last.
 */
public class CallEventParams extends JSONObject {

    public CallEventParams(String toUid, String toUserType, int diamond, String from, String profileFrom,
                           int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams,
                           String realRoomId) {
        try {
            put("to_uid", toUid);
            put("to_userType", toUserType);
            put("diamond", diamond);
            put("from", from);
            put("profile_from", profileFrom);
            put("call_price", callPrice);
            put("price_type", String.valueOf(priceType));
            put("room_id", roomId);
            put("real_room_id", realRoomId);
            if (exposureParams instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) exposureParams).entrySet()) {
                    put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    /** groupCall tells a party or group call (1) from a one to one call (0). */
    public CallEventParams(String toUid, String toUserType, int diamond, String from, String profileFrom,
                           int callPrice, int priceType, String roomId, VideoCallExposureParams exposureParams,
                           String realRoomId, int groupCall) {
        this(toUid, toUserType, diamond, from, profileFrom, callPrice, priceType, roomId, exposureParams, realRoomId);
        try {
            put("group_call", String.valueOf(groupCall));
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }
}
