/*
 * Turns each call into one analytics event handed to AnalyticsManager. Most methods pass the event
 * name with alternating property names and values to send, which starts from empty properties.
 * Card and message events first build properties from exposure parameters or from the message, and
 * sendWith then sets the caller's pairs after them. Lists of products or pay channels become
 * comma-joined ids. No state is kept between calls and every member is static.
 */
package unnamed;

import android.text.TextUtils;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.module.common.analytics.tga.VideoCallExposureParams;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The analytics events of cards, messages, pushes, the VIP page, the diamond shop, Google Play
 * purchases, free diamonds and sign-up. Each event carries the values its caller hands over; a
 * null value leaves its property out, and a fake video id is sent only when the page was opened
 * from one (id above 0).
 */
public class CardEventTracker {

    /**
     * The private constructor keeps the class from being instantiated elsewhere, since only static
     * methods are offered.
     */
    private CardEventTracker() {
    }

    /**
     * Events whose properties come only from the caller's pairs start from an empty EventParams.
     */
    private static void send(String event, Object... keyValues) {
        sendWith(new EventParams(), event, keyValues);
    }

    /** keyValues alternate property name and value, and are set over the given properties. */
    private static void sendWith(EventParams params, String event, Object... keyValues) {
        // The loop stops at the last complete pair: with five items, pairs 0-1 and 2-3 are set and
        // the lone fifth key is ignored. Each key must be a String, or the cast throws before
        // anything is sent.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.set((String) keyValues[i], keyValues[i + 1]);
        }
        // Sending happens once, after every pair has been applied in order over any base
        // properties.
        AnalyticsManager.getInstance().sendEvent(event, params);
    }

    /**
     * Copies each entry of a string map into new properties; a null map gives empty properties, so
     * an event whose base is missing is still sent with just the caller's pairs.
     */
    private static EventParams paramsOf(Map<String, String> base) {
        EventParams params = new EventParams();
        if (base != null) {
            for (Map.Entry<String, String> entry : base.entrySet()) {
                params.set(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /**
     * Boxes the id only when positive: 42 gives 42, while 0, the value the shorter overloads pass,
     * or any negative id gives null.
     */
    private static Long fakeVideoId(long fakeUid) {
        return fakeUid > 0 ? fakeUid : null;
    }

    /** The message's own event properties from the server first, then what identifies it. */
    private static EventParams messageParams(IMMessage<?> message) {
        // getEventExtra may return null, which paramsOf treats as no base. A message of unknown
        // type sends msg_type as null rather than failing.
        return paramsOf(message.getEventExtra())
                .set("msg_id", message.msgId)
                .set("conv_id", message.convId)
                .set("from_uid", message.fromId)
                .set("msg_type", message.msgType == null ? null : message.msgType.value())
                .set("source", message.source)
                .set("strategy_id", message.getStrategyId());
    }

    /** Package ids joined by commas, or null for no products. */
    private static String packageIds(List<ShopProductInfo> products) {
        // Null and empty lists both give null, so an empty page sends no package_ids; products
        // with ids 101 and 205 would give "101,205".
        if (products == null || products.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (ShopProductInfo product : products) {
            // Each product's package id becomes text in list order, so the joined ids follow the
            // order the page was given.
            ids.add(String.valueOf(product.getPackageId()));
        }
        return TextUtils.join(",", ids);
    }

    // VIP page

    public static void showVipPageEvent(int from, int page, int discount, double originalPrice, double price) {
        // Without a fake video the id is 0, which fakeVideoId turns into null.
        showVipPageEvent(from, page, discount, originalPrice, price, 0L);
    }

    public static void showVipPageEvent(int from, int page, int discount, double originalPrice, double price,
                                        long fakeUid) {
        send("vip_page_show", "from", from, "page", page, "discount", discount, "original_price", originalPrice,
                "price", price, "fake_video_id", fakeVideoId(fakeUid));
    }

    public static void vipCloseEvent(int from, long fakeUid) {
        send("vip_page_close", "from", from, "fake_video_id", fakeVideoId(fakeUid));
    }

    public static void vipExitConfirmShowEvent() {
        send("vip_exit_confirm_show");
    }

    public static void vipExitConfirmCloseEvent() {
        send("vip_exit_confirm_close");
    }

    public static void vipExitConfirmThinkEvent() {
        send("vip_exit_confirm_think");
    }

    public static void vipItemClickEvent(int packageId, int subTime, int from, int discount, double originalPrice,
                                         double price) {
        send("vip_item_click", "package_id", packageId, "sub_time", subTime, "from", from, "discount", discount,
                "original_price", originalPrice, "price", price);
    }

    public static void vipContinueClickEvent(int packageId, int subTime, int channelCount, int from, int discount,
                                             double originalPrice, double price, int channel, long fakeUid,
                                             String payMethodId) {
        // pay_method_id is passed unchanged here, so an empty id is sent as it is, unlike in
        // diamondItemClickEvent.
        send("vip_continue_click", "package_id", packageId, "sub_time", subTime, "channel_count", channelCount,
                "from", from, "discount", discount, "original_price", originalPrice, "price", price,
                "channel", channel, "fake_video_id", fakeVideoId(fakeUid), "pay_method_id", payMethodId);
    }

    /** channels: the channels offered, reported as their ids joined by commas. */
    public static void vipPaymentChannelShowEvent(List<ProductChannels> channels, int from) {
        // A null list is treated like an empty one, and unlike packageIds the property is still
        // set from the joined result rather than left null.
        List<String> ids = new ArrayList<>();
        if (channels != null) {
            for (ProductChannels channel : channels) {
                ids.add(String.valueOf(channel.getChannel()));
            }
        }
        send("vip_payment_channel_show", "channels", TextUtils.join(",", ids), "from", from);
    }

    public static void vipDiamondReceiveEvent(String type, int gold) {
        send("vip_diamond_receive", "type", type, "gold", gold);
    }

    // Diamond shop

    public static void diamondShowEvent(List<ShopProductInfo> products, int discount, String from, int type,
                                        String profileFrom, long fakeUid) {
        // from is a String here but an int in the close event; both are passed through as given.
        send("diamond_page_show", "package_ids", packageIds(products), "discount", discount, "from", from,
                "type", type, "profile_from", profileFrom, "fake_video_id", fakeVideoId(fakeUid));
    }

    public static void diamondWindowCloseEvent(List<ShopProductInfo> products, int from, int type, long fakeUid) {
        send("diamond_page_close", "package_ids", packageIds(products), "from", from, "type", type,
                "fake_video_id", fakeVideoId(fakeUid));
    }

    public static void diamondItemClickEvent(int type, String packageId, int from, String profileFrom,
                                             String channel, String discount, long fakeUid, String payMethodId) {
        // An empty pay method id is sent as null, the same as a missing one.
        send("diamond_item_click", "type", type, "package_id", packageId, "from", from, "profile_from", profileFrom,
                "channel", channel, "discount", discount, "fake_video_id", fakeVideoId(fakeUid),
                "pay_method_id", TextUtils.isEmpty(payMethodId) ? null : payMethodId);
    }

    public static void diamondLimitedPayEvent(String productId, String from, String type) {
        send("diamond_limited_pay", "product_id", productId, "from", from, "type", type);
    }

    public static void diamondFirstBannerShowEvent(int dataType, int from, String status) {
        send("diamond_first_banner_show", "type", dataType, "from", from, "status", status);
    }

    public static void diamondFirstBannerClickEvent(int dataType, int from) {
        send("diamond_first_banner_click", "type", dataType, "from", from);
    }

    public static void diamondFirstBannerSuccessEvent(int from, int dataType, int gold) {
        send("diamond_first_banner_success", "from", from, "type", dataType, "gold", gold);
    }

    // Google Play purchases

    public static void gpPurchaseShowEvent(int from, int type, String profileFrom, String productId, String result,
                                           String msg) {
        send("gp_purchase_show", "from", from, "type", type, "profile_from", profileFrom, "product_id", productId,
                "result", result, "msg", msg);
    }

    public static void gpPurchaseStatusEvent(int from, int type, String productId, String status, String profileFrom,
                                             String result, String msg) {
        send("gp_purchase_status", "from", from, "type", type, "product_id", productId, "status", status,
                "profile_from", profileFrom, "result", result, "msg", msg);
    }

    public static void gpPurchaseCancelEvent(int from, int type, String productId, String profileFrom) {
        send("gp_purchase_cancel", "from", from, "type", type, "product_id", productId, "profile_from", profileFrom);
    }

    // Free diamonds

    public static void freeDiamondPopupShowEvent(long gold, String popupType, int showCount, int enabledAd) {
        // gold is a long in the free diamond events but an int in the VIP and banner events; each
        // is passed as given.
        send("free_diamond_popup_show", "gold", gold, "popup_type", popupType, "show_count", showCount,
                "enabled_ad", enabledAd);
    }

    /** clickType: "0" closed, "1" claimed, "2" claimed through a rewarded video. */
    public static void freeDiamondPopupClickEvent(long gold, String clickType, String popupType, int showCount,
                                                  int enabledAd) {
        send("free_diamond_popup_click", "gold", gold, "click_type", clickType, "popup_type", popupType,
                "show_count", showCount, "enabled_ad", enabledAd);
    }

    /** limited is "1" when the server refused the claim for the daily limit. */
    public static void freeDiamondPopupResultEvent(long gold, String result, String limited, String popupType,
                                                   int showCount, String source, int enabledAd) {
        send("free_diamond_popup_result", "gold", gold, "result", result, "limited", limited,
                "popup_type", popupType, "show_count", showCount, "source", source, "enabled_ad", enabledAd);
    }

    public static void freeDiamondRvLoadSuccessEvent() {
        send("free_diamond_rv_load_success");
    }

    public static void freeDiamondRvPlayCompleteEvent() {
        send("free_diamond_rv_play_complete");
    }

    /** result "1" when the request succeeded; reason tells why no award came ("0" when one came). */
    public static void freeCoinConfigPullResultEvent(String result, String hasData, String reason) {
        send("free_coin_config_pull_result", "result", result, "has_data", hasData, "reason", reason);
    }

    // Cards and home

    public static void cardTabShowEvent() {
        send("card_tab_show");
    }

    public static void homeCardShowEvent() {
        send("home_card_show");
    }

    public static void cardReportClickEvent(VideoCallExposureParams exposureParams, String toUid) {
        // Starts from the card's exposure properties and sets to_uid after them.
        sendWith(paramsOf(exposureParams), "card_report_click", "to_uid", toUid);
    }

    public static void cardReceiveEvent(VideoCallExposureParams exposureParams, String toUid, String status,
                                        int cardFeatureType, int cardMediaType) {
        // The card's exposure properties come first; the receive status and the card's feature and
        // media types are set after them.
        sendWith(paramsOf(exposureParams), "card_receive", "to_uid", toUid, "status", status,
                "card_feature_type", cardFeatureType, "card_media_type", cardMediaType);
    }

    public static void sendHomePageClick(String homeStyle, String button) {
        send("home_page_click", "home_style", homeStyle, "button", button);
    }

    /** params: the call's properties, with the user's action set by the caller. */
    public static void videoCallReceiveClickEvent(JSONObject params) {
        // The JSON object goes to AnalyticsManager as it is, bypassing EventParams and the pair
        // handling of sendWith.
        AnalyticsManager.getInstance().sendEvent("video_call_receive_click", params);
    }

    // Sign-up

    public static void loginProfileInfoShowEvent(int avatar, int name, int birthday, int gender, int accountType) {
        send("login_profile_info_show", "avatar", avatar, "name", name, "birthday", birthday, "gender", gender,
                "account_type", accountType);
    }

    public static void loginProfilePhotoClick(int hasPhoto) {
        send("login_profile_photo_click", "has_photo", hasPhoto);
    }

    public static void loginEmailEnterShowEvent() {
        send("login_email_enter_show");
    }

    // Messages

    public static void sendMessageReceiveEvent(IMMessage<?> message) {
        // Receipt and exposure events carry only the message's base properties.
        sendWith(messageParams(message), "im_msg_receive");
    }

    public static void sendMessageReceiveExposeEvent(IMMessage<?> message) {
        sendWith(messageParams(message), "im_msg_receive_expose");
    }

    /** Sent when the message leaves, with the reply round and the screen its conversation was opened from. */
    public static void sendMessageSentEvent(IMMessage<?> message) {
        // reply_round_count and conversation_from are set after the base properties, from the
        // message as it is at the time of the call.
        sendWith(messageParams(message), "im_msg_send", "reply_round_count", message.replyRoundCount,
                "conversation_from", message.conversationFrom);
    }

    /** result: "1" delivered, "0" failed, "0-1" failed for want of diamonds, "0-2" any other end. */
    public static void sendMessageSentResultEvent(IMMessage<?> message, String result) {
        // result is set alongside the same two send properties, so the result event carries the
        // same msg_id as its send event.
        sendWith(messageParams(message), "im_msg_send_result", "result", result,
                "reply_round_count", message.replyRoundCount, "conversation_from", message.conversationFrom);
    }

    /** A message of an IM strategy: the event is named by the caller (receive, show, tip show, tip click). */
    public static void sendIMStrategySystemEvent(String event, IMMessage<?> message) {
        // The caller names the event; its properties are the message's base properties alone.
        sendWith(messageParams(message), event);
    }

    /** A strategy call offered through IM. */
    public static void sendIMStrategySystemEvent(String event, IMMediaCallConnectInfo info) {
        // Without call info the event is still sent, only with no properties.
        if (info == null) {
            send(event);
            return;
        }
        // The four properties are read from the call info as the server's call request filled it.
        send(event, "from_uid", info.fromUin, "call_type", info.callType, "room_id", info.roomId,
                "source", info.source);
    }

    public static void sendIMStrategyAnswerEvent(IMMessage<?> message) {
        sendWith(messageParams(message), "im_system_message_answer");
    }

    // Pushes and system messages

    public static void sendPushEvent(String event, int classify, String content, long templateId) {
        // The shorter form passes no notice, so notify_id and extra are left out.
        sendPushEvent(event, classify, content, templateId, null);
    }

    /** event: push_receive, push_show or push_click; info adds the notice's id and extra. */
    public static void sendPushEvent(String event, int classify, String content, long templateId,
                                     SingleNotifyInfo info) {
        // Each notice property is null-checked on its own, so a missing notice still sends
        // classify, content and template_id.
        send(event, "classify", classify, "content", content, "template_id", templateId,
                "notify_id", info == null ? null : info.notifyId, "extra", info == null ? null : info.extra);
    }

    public static void receiveSystemMessageEvent(long notifyId, String classify, String status, String extra,
                                                 String templateId) {
        // notify_id is a long and template_id a String here, while push events send template_id as
        // a long.
        send("receive_system_message", "notify_id", notifyId, "classify", classify, "status", status,
                "extra", extra, "template_id", templateId);
    }

    /** action: "0" the in-app banner showed, "1" it was clicked; page: the screen it showed on. */
    public static void systemMessageTipEvent(String action, String page) {
        send("system_message_tip", "action", action, "page", page);
    }

    /** type: "1" the system conversation, "0" the official one. */
    public static void systemMessageTabClickEvent(String type) {
        send("system_message_tab_click", "type", type);
    }
}
