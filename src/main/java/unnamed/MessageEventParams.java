/*
 * Builds a flat JSON map of analytics parameters describing one IM message: target user, a
 * message-type code, gift details, delivery state, user types, friend status, then any extra event
 * pairs the message carries. Values are put in a fixed order, so later keys, extras included,
 * overwrite earlier ones of the same name. Any exception stops filling and is only logged, leaving
 * a partly filled object instead of failing construction.
 */
package unnamed;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.Map;

import org.json.JSONObject;

public class MessageEventParams extends JSONObject {

    public MessageEventParams(IMMessage<?> message) {
        try {
            LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
            put("to_uid", String.valueOf(message.convId));
            put("msg_type", getMsgType(message));
            put("msg_id", message.msgId);
            put("diamond", localDataSource.getUserAsset());

            if (message.msgType == ChatType.GIFT) {
                // The cast throws if a GIFT message carries other extension data; the outer catch
                // then keeps only the keys already put.
                MsgGiftEntity msgGiftEntity = MsgGiftEntity.class.cast(message.extensionData);
                put("gift_id", String.valueOf(msgGiftEntity.giftId));
                put("amount", msgGiftEntity.diamond);
                put("style", String.valueOf(msgGiftEntity.style));
            }

            put("source", String.valueOf(message.source));
            put("im_policy_id", message.strategyId);
            // Offline recipients are reported as 2, online ones as 1.
            put("im_addressee_status", String.valueOf(message.offline? "2" : "1"));

            // For received messages the other party is the sender, so its type comes from
            // fromUserType.
            if (message.direction == ChatDirection.RECV) {
                put("to_userType", String.valueOf(message.fromUserType));
            } else {
                put("to_userType", String.valueOf(message.toUserType));
            }

            // A null user info throws here, ending the fill before friend_status, from and the
            // extras.
            put("userType", String.valueOf(localDataSource.getUserInfo().getUserType()));
            put("friend_status", String.valueOf(FriendTypeCache.get().getFriendType(message.convId)));
            put("from", message.conversationFrom);
            // Extras get their own catch so a failure reading them keeps every standard key
            // already written.
            try {
                Map<String, String> params = message.getEventExtra();
                if (params != null) {
                    for (String key : params.keySet()) {
                        put(key, params.get(key));
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }

        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Call cards are detected first by their description text, so a media-call entity whose desc
     * matches one of the four published or canceled strings reports 12 whatever its msgType.
     */
    private String getMsgType(IMMessage message) {
        MsgExtensionData extensionData = message.extensionData;
        if (extensionData instanceof MsgMediaCallEntity) {
            MsgMediaCallEntity entity = (MsgMediaCallEntity) extensionData;
            if (VideoChatApp.get().getString(R.string.video_chat_published)
                    .equals(entity.desc)
                    || VideoChatApp.get().getString(R.string.voice_chat_published)
                    .equals(entity.desc)
                    || VideoChatApp.get().getString(R.string.video_chat_canceled)
                    .equals(entity.desc)
                    || VideoChatApp.get().getString(R.string.voice_chat_canceled)
                    .equals(entity.desc)) {
                return "12";//视频附件的卡片-12
            }
        }
        // Otherwise the code follows msgType, for example MEDIA_CALL_DECLINE gives 8-2 and
        // CONTACT_SNAPCHAT gives 9-2.
        if(message.msgType == ChatType.TEXT) {
            return "1";
        } else if (message.msgType == ChatType.IMAGE) {
            return "2";
        } else if (message.msgType == ChatType.VOICE) {
            return "3";
        } else if (message.msgType == ChatType.GIFT) {
            return "4";
        } else if (message.msgType == ChatType.GIFT_REQUEST) {
            return "5";
        } else if (message.msgType == ChatType.QUESTION) {
            return "6";
        } else if (message.msgType == ChatType.SAY_HI) {
            return "7";
        } else if (message.msgType == ChatType.MEDIA_CALL_CANCEL) {
            return "8-1";
        } else if (message.msgType == ChatType.MEDIA_CALL_DECLINE) {
            return "8-2";
        } else if (message.msgType == ChatType.MEDIA_CALL_END) {
            return "8-3";
        } else if (message.msgType == ChatType.CONTACT_WHATSAPP) {
            return "9-1";
        } else if (message.msgType == ChatType.CONTACT_SNAPCHAT) {
            return "9-2";
        } else if (message.msgType == ChatType.LOCATION) {
            return "10";
        } else if (message.msgType == ChatType.IMAGE_BURN) {
            return "11";
        }
        // Any unlisted type, including a call entity with another description and no listed
        // msgType, reports -1.
        return "-1";
    }
}
