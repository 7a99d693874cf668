package com.android.im.model.newmsg;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.RelationType;
import com.android.im.model.message.TalkType;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatConstants;
import unnamed.CheckUtils;
import unnamed.MessagePo;
import com.google.gson.reflect.TypeToken;

/**
 * Chat message model that is converted to and from MessagePo for storage. Transient fields are
 * left out of Java serialization and only survive through MessagePo where they are mapped
 * explicitly.
 */
public class IMMessage<T extends MsgExtensionData> implements Serializable {

    public static final int OPERATOR = 1;
    public static final int IM_STRATEGY = 2;
    public static final int REAL_USER = 0;

    public String msgId;
    public long fromId;
    public long convId;
    public String content;
    public ChatStatus status;
    public RelationType relationType;
    public TalkType talkType;
    public String fromNick;
    public String avater;
    public long seq;
    public long timestamp;
    public int ttl;
    public ChatType msgType;
    public ChatDirection direction;
    //不一定有
    public MsgSenderInfo senderInfo;
    //不同类型消息具有不同的扩展内容
    public T extensionData;

    //消息发送类型
    public int fromUserType;
    public int toUserType;

    //正在输入标识
    public boolean typing;
    //正在输入时间
    public int typingTime;
    //用户语言
    public String lang;
    //当前消息翻译的状态
    public int tranlateState;
    //对文字消息内容进行翻译
    public String tranlatedContent;
    //消息翻译区域展开标识
    public int translateViewExpand;

    public transient IMMessage answerEventMessage;

    public transient String conversationFrom;
    public int from = -1;

    public long cookie;

    public int localId;

    //删除标识
    public boolean deleted = false;
    //阅后即焚
    public boolean secret;
    //是否需要充值
    public int recharge = -1;
    //IM策略的id
    public String strategyId;
    public transient boolean hasExposure;
    //用户是否是VIP
    public boolean isVip;
    //用户是否联系暴露
    public transient boolean contactExposure;
    public boolean strategyEnd;

    public transient int replyRoundCount;
    public transient Map<String, String> eventExtra;
    public transient IMUser imUser;

    public String preMsgId;
    public int streamId;
    public List<IMMessage> previousMessages;

    public int source;

    public int autoTranslate;

    //额外存储的字段，目前为json，手动转map
    public String extra;

    public static final Gson gson = new Gson();

    public boolean isSystem;

    //阅后即焚默认值
    public boolean burnReadied;

    public String groupId;

    public boolean offline;

    /**
     * Returns a new empty map on every call, built from none of the message's state.
     */
    public HashMap<String, String> get() {
        HashMap<String, String> map = new HashMap<>();
        return map;
    }

    /**
     * Stored ints are turned into enums through valueOf. extensionData is built only for the types
     * listed below; any other type leaves it null. senderInfo is always allocated here, even when
     * the stored sender fields are empty.
     */
    public static IMMessage parseFromMessagePO(MessagePo messagePO) {
        IMMessage message = new IMMessage();
        message.msgId = messagePO.getMsgId();
        message.convId = messagePO.getConvId();
        message.fromId = messagePO.getFromId();
        message.msgType = ChatType.valueOf(messagePO.getMsgType());
        message.direction = ChatDirection.valueOf(messagePO.getDirection());
        message.status = ChatStatus.valueOf(messagePO.getStatus());
        message.relationType = RelationType.valueOf(messagePO.getRelationType());
        message.talkType = TalkType.valueOf(messagePO.getTalkType());
        message.fromNick = messagePO.getFromNickName();
        message.avater = messagePO.getAvater();
        message.timestamp = messagePO.getTimestamp();
        message.ttl = messagePO.getTtl();
        message.content = messagePO.getContent();
        message.seq = messagePO.getSeq();

        //senderInfo
        MsgSenderInfo msgSenderInfo = new MsgSenderInfo();
        msgSenderInfo.latitude = messagePO.getLat();
        msgSenderInfo.longitude = messagePO.getLng();
        msgSenderInfo.level = messagePO.getLevel();
        msgSenderInfo.gender = messagePO.getGender();
        msgSenderInfo.age = messagePO.getAge();
        msgSenderInfo.country = messagePO.getCountry();
        msgSenderInfo.countryIcon = messagePO.getCountryIcon();
        msgSenderInfo.timezone = messagePO.getTimeZone();
        // This reads the same stored column as message.lang below, because MessagePo keeps a
        // single language value.
        msgSenderInfo.language = messagePO.getLang();
        message.senderInfo = msgSenderInfo;

        //extensionData
        if (ChatType.TEXT.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgTextEntity(messagePO);
        } else if (ChatType.IMAGE.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgPictureEntity(messagePO);
        } else if (ChatType.VOICE.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgVoiceEntity(messagePO);
        } else if (ChatType.VIDEO.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgVideoEntity(messagePO);
        } else if (ChatType.LOCATION.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgLocationEntity(messagePO);
        } else if (ChatType.IMAGE_BURN.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgBurnPicEntity(messagePO);
        } else if (ChatType.CONTACT_WHATSAPP.value() == messagePO.getMsgType() || ChatType.CONTACT_SNAPCHAT.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgContactEntity(messagePO);
        } else if (ChatType.MEDIA_CALL_CANCEL.value() == messagePO.getMsgType() || ChatType.MEDIA_CALL_DECLINE.value() == messagePO.getMsgType() || ChatType.MEDIA_CALL_END.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgMediaCallEntity(messagePO);
        } else if (ChatType.SAY_HI.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgSayHiEntity(messagePO);
        } else if (ChatType.QUESTION.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgQuestionEntity(messagePO);
        } else if (ChatType.GUIDANCE.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgGuideEntity(messagePO);
        } else if (ChatType.TYPING_TEXT.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgTextTypingEntity(messagePO);
        } else if (ChatType.LIKE.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgLikeEntity(messagePO);
        } else if (ChatType.GIFT.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgGiftEntity(messagePO);
        } else if (ChatType.GIFT_REQUEST.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgGiftRequestEntity(messagePO);
        } else if (ChatType.TIPS.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgTipsEntity(messagePO);
        } else if (ChatType.ADD_FRIEND.value() == messagePO.getMsgType()) {
            message.extensionData = new MsgAddFriendEntity(messagePO);
        }

        message.fromUserType = messagePO.getFromUserType();
        message.toUserType = messagePO.getToUserType();

        message.typing = messagePO.getTyping();
        message.typingTime = messagePO.getTypingTime();
        message.lang = messagePO.getLang();
        message.tranlateState = messagePO.getTranslateState();
        message.tranlatedContent = messagePO.getTranslatedContent();
        message.cookie = messagePO.getCookie();
        message.localId = messagePO.getLocalId();
        message.secret = messagePO.getSecret();
        message.source = messagePO.getSource();
        // hasExposure is transient, but it is persisted through the strategy-expose flag on
        // MessagePo.
        message.hasExposure = messagePO.isImStrategyExpose();
        message.strategyId = messagePO.getStrategyId();
        message.extra = messagePO.getExtra();
        message.isSystem = messagePO.getIsSystem();
        message.burnReadied = messagePO.isBurnReadied();
        return message;
    }

    @Nullable
    public Map<String, String> getEventExtra() {
        // Parses extra lazily and caches the result. Null or empty extra returns null. A parse
        // failure also leaves null and is retried on the next call. Once cached, later direct
        // changes to extra are not seen unless setEventExtra is used.
        if (eventExtra == null && !TextUtils.isEmpty(extra)) {
            try {
                eventExtra = gson.fromJson(extra, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception ignore) {

            }
        }
        return eventExtra;
    }

    public String getGroupId() {
        // Null is turned into "" so callers need no null check.
        return groupId == null ? "" : groupId;
    }

    /**
     * Built on first use and cached, so later changes to the message's fields are not reflected in
     * the cached user.
     */
    public IMUser getIMUser() {
        if (imUser == null) {
            imUser = IMUser.parseFromMessage(this);
        }
        return imUser;
    }

    /**
     * Only a GUIDANCE message holding a MsgGuideEntity gives its position. Everything else gives
     * 0, which equals REAL_USER.
     */
    public int getOfficialType() {
        if (msgType == ChatType.GUIDANCE && extensionData instanceof MsgGuideEntity) {
            return ((MsgGuideEntity) extensionData).position;
        }
        return 0;
    }

    public String getStrategyId() {
        return strategyId == null ? "" : strategyId;
    }

    /**
     * msgType must be non-null, because a switch on a null enum throws. Types that are not listed
     * return "".
     */
    public String getTranslateContent() {
        switch (msgType) {
            case TEXT:
            case SAY_HI:
                try {
                    // A null content makes contains() throw; the exception is caught and null
                    // content is returned.
                    if (content.contains(ChatConstants.TEXT_SEPARATOR)) {
                        // Only the first separator splits the text: A<sep>B gives B, and
                        // A<sep>B<sep>C gives B<sep>C. Without a separator the whole content is
                        // returned.
                        return content.substring(content.indexOf(ChatConstants.TEXT_SEPARATOR) + ChatConstants.TEXT_SEPARATOR.length());
                    }
                } catch (Exception e) {
                }
                return content;
            case GUIDANCE:
                return extensionData instanceof MsgGuideEntity ? ((MsgGuideEntity) extensionData).text : "";
            case QUESTION:
                return extensionData instanceof MsgQuestionEntity ? ((MsgQuestionEntity) extensionData).text : "";

        }
        return "";
    }

    public boolean isGifPic() {
        return msgType == ChatType.IMAGE && extensionData instanceof MsgPictureEntity && (((MsgPictureEntity) extensionData).picType == MsgPictureEntity.PicType.GIF);
    }

    /**
     * Only these four types return true; every other type returns false.
     */
    public boolean isReplayMessage() {
        switch (msgType) {
            case TEXT:
            case IMAGE:
            case VOICE:
            case GIFT:
                return true;
            default:
                return false;
        }
    }

    /**
     * This is derived from the official type and does not read the isSystem field.
     */
    public boolean isSystem() {
        return getOfficialType() == OPERATOR;
    }

    /**
     * A non-null map is serialized into extra. Null clears the cache but leaves extra unchanged,
     * so the next getEventExtra parses the old extra again.
     */
    public void setEventExtra(Map<String, String> eventExtra) {
        this.eventExtra = eventExtra;
        if (eventExtra != null) {
            extra = gson.toJson(eventExtra);
        }
    }


    /**
     * status, relationType, talkType, msgType and direction must all be non-null, because value()
     * is called on each one.
     */
    public MessagePo toMessagePO() {
        MessagePo messagePo = new MessagePo();

        messagePo.setMsgId(this.msgId);
        messagePo.setFromId(this.fromId);
        messagePo.setConvId(this.convId);
        messagePo.setContent(this.content);
        messagePo.setStatus(this.status.value());
        messagePo.setRelationType(this.relationType.value());
        messagePo.setTalkType(this.talkType.value());
        messagePo.setFromNickName(this.fromNick);
        messagePo.setAvater(this.avater);
        messagePo.setSeq(this.seq);
        messagePo.setTimestamp(this.timestamp);
        messagePo.setTtl(this.ttl);
        messagePo.setMsgType(this.msgType.value());
        messagePo.setDirection(this.direction.value());

        //senderInfo
        if (senderInfo != null) {
            messagePo.setLat(this.senderInfo.latitude);
            messagePo.setLng(this.senderInfo.longitude);
            messagePo.setLevel(this.senderInfo.level);
            messagePo.setGender(this.senderInfo.gender);
            messagePo.setAge(this.senderInfo.age);
            messagePo.setCountry(this.senderInfo.country);
            messagePo.setCountryIcon(this.senderInfo.countryIcon);
            messagePo.setTimeZone(this.senderInfo.timezone);
            messagePo.setLang(this.senderInfo.language);
        }
        // With no extension entity, the extension column is left unset.
        if (CheckUtils.notNull(extensionData)) {
            messagePo.setExtensionData(extensionData.toExtensionJson());
        }

        messagePo.setFromUserType(this.fromUserType);
        messagePo.setToUserType(this.toUserType);

        messagePo.setTyping(this.typing);
        messagePo.setTypingTime(this.typingTime);
        // The message's own lang is used only when senderInfo gave none.
        if (messagePo.getLang() == null) {
            messagePo.setLang(this.lang);
        }
        messagePo.setTranslateState(this.tranlateState);
        messagePo.setTranslatedContent(this.tranlatedContent);
        messagePo.setLocalId(this.localId);
        messagePo.setCookie(cookie);
        messagePo.setSecret(this.secret);
        messagePo.setSource(source);
        messagePo.setImStrategyExpose(hasExposure);
        messagePo.setStrategyId(this.strategyId);
        messagePo.setExtra(extra);
        // The stored system flag is recomputed from the official type, not taken from the isSystem
        // field.
        messagePo.setIsSystem(getOfficialType() == OPERATOR);
        messagePo.setBurnReadied(burnReadied);
        return messagePo;
    }


    @Override
    public String toString() {
        return "IMMessage{" +
                "msgId='" + msgId + '\'' +
                ", fromId=" + fromId +
                ", convId=" + convId +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", relationType=" + relationType +
                ", talkType=" + talkType +
                ", fromNick='" + fromNick + '\'' +
                ", avater='" + avater + '\'' +
                ", seq=" + seq +
                ", timestamp=" + timestamp +
                ", ttl=" + ttl +
                ", msgType=" + msgType +
                ", direction=" + direction +
                ", senderInfo=" + senderInfo +
                ", extensionData=" + extensionData +

                ", fromUserType=" + fromUserType +
                ", toUserType=" + toUserType +

                ", typing=" + typing +
                ", typingTime=" + typingTime +
                ", long=" + lang +
                ", localId=" + localId +
                ", cookie=" + cookie +
                ", deleted=" + deleted +
                ", secret=" + secret +
                ", recharge=" + recharge +
                ", source=" + source +
                ", hasExposure=" + hasExposure +
                '}';
    }

}
