package unnamed;

import android.text.TextUtils;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.module.common.analytics.tga.VideoCallExposureParams;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.module.match.videocall.LivingType;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The analytics events of the live video pages: random matches, video and party calls, their
 * gift panel, report guide, face mask and the switch from a match or super call to a private
 * call. Flags are sent as 1 or 0.
 */
public class VideoCallAnalytics {

    private VideoCallAnalytics() {
    }

    /** keyValues alternate property name and value and are set over a copy of base (may be null). */
    private static void send(String event, JSONObject base, Object... keyValues) {
        EventParams params = copy(base);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.set((String) keyValues[i], keyValues[i + 1]);
        }
        AnalyticsManager.getInstance().sendEvent(event, params);
    }

    private static EventParams copy(JSONObject base) {
        EventParams params = new EventParams();
        if (base != null) {
            Iterator<String> keys = base.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.set(key, base.opt(key));
            }
        }
        return params;
    }

    private static int flag(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * The common properties of a call: the other user, the diamonds, where the call came from
     * (profile_from only for calls from a profile, "-1" else), price, room, whether the user
     * placed it (call_type 1) or received it (2), whether the server confirmed its start, and the
     * exposure properties of the card it started from.
     */
    public static JSONObject addExtraVideoCallParams(JSONObject json, IMLiveUserWrapper wrapper,
                                                     VideoCallTrackerInfo info, boolean isUserCall, int gold,
                                                     boolean startConfirmed) {
        try {
            String from = TextUtils.isEmpty(info.sFrom) ? String.valueOf(info.from) : info.sFrom;
            IMUser user = wrapper.getImUser();
            json.put("to_uid", String.valueOf(user.getUid()));
            json.put("to_userType", String.valueOf(user.getUserType()));
            json.put("diamond", gold);
            json.put("from", from);
            json.put("call_price", info.callPrice);
            json.put("price_type", String.valueOf(info.priceType));
            json.put("room_id", wrapper.getRoomId());
            json.put("profile_from", "1".equals(from) ? String.valueOf(info.profileFrom) : "-1");
            json.put("call_type", String.valueOf(isUserCall ? 1 : 2));
            json.put("start_confirm", flag(startConfirmed));
            Map<String, String> exposure = wrapper.getVideoCallExposureParams();
            if (exposure != null) {
                for (Map.Entry<String, String> entry : exposure.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        return json;
    }

    public static void sendVideoCallingClear(LivingType livingType) {
        send("video_calling_clear", null, "living_type",
                livingType == null ? null : livingType.name().toLowerCase(Locale.ROOT));
    }

    public static void sendVideoCallClickHangup(JSONObject params, long duration) {
        send("video_call_click_hangup", params, "duration", duration);
    }

    /** delay: from the page's start until the server confirmed the room. */
    public static void sendVideoConnectedEnterRoomSent(JSONObject params, long delay) {
        send("video_connected_enter_room_sent", params, "duration", delay);
    }

    public static void sendVideoConnectedEnterRoomResult(JSONObject params, long delay) {
        send("video_connected_enter_room_result", params, "duration", delay);
    }

    /**
     * The end of a video call: its live report (counts and quality gathered while it ran) with the
     * call's properties over it, its duration and why it ended. superToFriend: the super call
     * turned into a friend call.
     */
    public static void sendVideoCallInfo(long duration, IMMediaCallPermissionInfo permissionInfo,
                                         VideoCallTrackerInfo info, boolean superToFriend,
                                         IMLiveUserWrapper wrapper, LiveReportEvent liveReport, int gold,
                                         int closeReason, String closeReasons, String superCallStatus,
                                         boolean receiveRequestGift, boolean isUserCall, boolean shopShow,
                                         String sendRequestGift, boolean startConfirmed) {
        EventParams params = copy(liveReport == null ? null : liveReport.toJson());
        addExtraVideoCallParams(params, wrapper, info, isUserCall, gold, startConfirmed);
        send("video_call_info", params, "duration", duration,
                "free_time", permissionInfo == null ? null : permissionInfo.freeTime,
                "super_to_friend", flag(superToFriend), "super_call_status", superCallStatus,
                "close_reason", closeReason, "close_reasons", closeReasons,
                "receive_request_gift", flag(receiveRequestGift), "shop_show", flag(shopShow),
                "send_request_gift", sendRequestGift);
    }

    /** The end of a random match, with its live report. pcGuideShown: the offer to go on in a private call showed. */
    public static void sendRandomMatchInfo(long liveTime, IMLiveUserWrapper wrapper, LiveReportEvent liveReport, int gold,
                                           int closeReason, String closeReasons, boolean receiveRequestGift,
                                           boolean shopShow, String sendRequestGift, boolean pcGuideShown) {
        IMUser user = wrapper.getImUser();
        send("random_match_info", liveReport == null ? null : liveReport.toJson(), "to_uid", String.valueOf(user.getUid()),
                "to_userType", String.valueOf(user.getUserType()), "room_id", wrapper.getRoomId(),
                "diamond", gold, "duration", liveTime, "close_reason", closeReason, "close_reasons", closeReasons,
                "receive_request_gift", flag(receiveRequestGift), "shop_show", flag(shopShow),
                "send_request_gift", sendRequestGift, "pc_guide_show", flag(pcGuideShown));
    }

    // Gifts

    public static void sendGiftPageShow(int from, long toUid) {
        send("gift_page_show", null, "from", from, "to_uid", toUid);
    }

    /** result: how the gift was paid for, or why it was not sent. */
    public static void sendGiftPageGiftClick(IMGiftBean gift, long toUid, int result, boolean fromGuide) {
        send("gift_page_gift_click", null, "gift_id", gift.getId(), "gift_value", gift.getValue(),
                "gift_type", gift.getGiftType(), "from", gift.getFrom(), "style", gift.getStyle(),
                "entry_type", gift.getEntryType(), "tga_type", gift.getTgaType(), "to_uid", toUid,
                "result", result, "from_guide", flag(fromGuide));
    }

    public static void sendGiftBubbleGuideShow(int style) {
        send("gift_bubble_guide_show", null, "style", style);
    }

    /** area: 1 the bubble itself, 0 the highlighted gift button. */
    public static void sendGiftBubbleGuideClick(int style, int area) {
        send("gift_bubble_guide_click", null, "style", style, "area", area);
    }

    // Reports

    public static void sendVideoCallingReportClick(long toUid) {
        send("video_calling_report_click", null, "to_uid", toUid);
    }

    public static void sendVideoCallingReportGuideShow(long toUid) {
        send("video_calling_report_guide_show", null, "to_uid", toUid);
    }

    public static void sendVideoCallingReportGuideReportNow(long toUid) {
        send("video_calling_report_guide_report_now", null, "to_uid", toUid);
    }

    public static void sendVideoCallingReportGuideReportLater(long toUid) {
        send("video_calling_report_guide_report_later", null, "to_uid", toUid);
    }

    // Face mask: from "1" random match, "2" paid call, "3" free call; type "1" no face, "2" face countdown

    public static void sendLiveFaceMaskShowEvent(String from, String type) {
        send("live_face_mask_show", null, "from", from, "type", type);
    }

    public static void sendLiveFaceMaskClickEvent(String from, String type) {
        send("live_face_mask_click", null, "from", from, "type", type);
    }

    // A random match going on as a private call

    public static void sendRandomPcMsgReceive(long toUid) {
        send("random_pc_msg_receive", null, "to_uid", toUid);
    }

    public static void sendRandomPcButtonClick(long toUid) {
        send("random_pc_button_click", null, "to_uid", toUid);
    }

    public static void sendRandomPcSuccess(long toUid) {
        send("random_pc_success", null, "to_uid", toUid);
    }

    public static void sendRandomPcFailure(long toUid) {
        send("random_pc_failure", null, "to_uid", toUid);
    }

    /** The offer to turn a super call into a friend call arrived; autoTransform: it turns without asking. */
    public static void sendScToFcMsgReceive(String toUid, String toUserType, int gold, String from, String profileFrom,
                                            int callPrice, int priceType, String roomId, String realRoomId,
                                            VideoCallExposureParams exposureParams, boolean autoTransform) {
        send("sc_to_fc_msg_receive", new CallEventParams(toUid, toUserType, gold, from, profileFrom, callPrice,
                priceType, roomId, exposureParams, realRoomId), "auto_transform", flag(autoTransform));
    }
}
