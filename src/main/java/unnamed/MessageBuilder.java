package unnamed;

import android.graphics.BitmapFactory;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.RelationType;
import com.android.im.model.message.TalkType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendGuideEntity;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgSenderInfo;
import com.android.im.model.newmsg.MsgTextEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;

import java.io.File;
import java.util.Collections;
import java.util.UUID;

/**
 * Builds a message of the signed-in user to the conversation convId: a new id, the server's time,
 * the sender's details, status SENDING. A build method sets the type and content.
 */
public class MessageBuilder {

    private final IMMessage message = new IMMessage();

    private MessageBuilder(long convId) {
        IMUser me = ChatStateManager.getInstance().getUser();
        message.msgId = UUID.randomUUID().toString();
        message.convId = convId;
        message.fromId = ChatStateManager.getInstance().getUserId();
        message.timestamp = ChatConstants.appState.getCurrentTime();
        message.status = ChatStatus.SENDING;
        message.direction = ChatDirection.SEND;
        message.talkType = TalkType.SINGLE;
        message.relationType = FriendTypeCache.get().getFriendType(convId) == 1 ? RelationType.FRIEND : RelationType.STRANGER;
        message.lang = LocaleUtils.getLanguageAndCountry();
        if (me != null) {
            message.fromNick = me.getNickname();
            message.avater = me.getAvatar();
            message.fromUserType = me.getUserType();
            message.isVip = me.isVip();
            MsgSenderInfo senderInfo = new MsgSenderInfo();
            senderInfo.age = me.getAge();
            senderInfo.gender = me.getGender();
            senderInfo.country = nonNull(me.getCountry());
            senderInfo.countryIcon = nonNull(me.getCountryIcon());
            senderInfo.timezone = nonNull(me.getTimeZone());
            senderInfo.language = nonNull(me.getLanguage());
            message.senderInfo = senderInfo;
        }
    }

    public static MessageBuilder newBuilder(long convId) {
        return new MessageBuilder(convId);
    }

    public IMMessage build() {
        return message;
    }

    public MessageBuilder buildText(String text) {
        MsgTextEntity entity = new MsgTextEntity();
        entity.content = text;
        return type(ChatType.TEXT, text, entity);
    }

    public MessageBuilder builderStrategyId(String strategyId) {
        message.strategyId = strategyId;
        return this;
    }

    /**
     * A picture from a local file; its size is read from the file.
     */
    public MessageBuilder buildImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        MsgPictureEntity entity = new MsgPictureEntity();
        entity.fileId = path;
        entity.picType = path != null && path.toLowerCase().endsWith(".gif")
                ? MsgPictureEntity.PicType.GIF : MsgPictureEntity.PicType.NORMAL;
        entity.width = Math.max(options.outWidth, 0);
        entity.heigh = Math.max(options.outHeight, 0);
        return type(ChatType.IMAGE, "", entity);
    }

    /**
     * A GIF that is already online at url. The picture entity keeps no byte size.
     */
    public MessageBuilder buildImage(String url, int width, int height, long size) {
        MsgPictureEntity entity = new MsgPictureEntity();
        entity.fileId = url;
        entity.picType = MsgPictureEntity.PicType.GIF;
        entity.width = width;
        entity.heigh = height;
        return type(ChatType.IMAGE, "", entity);
    }

    /**
     * duration in seconds.
     */
    public MessageBuilder buildVoice(String path, int duration) {
        File file = new File(path);
        MsgVoiceEntity entity = new MsgVoiceEntity();
        entity.fId = path;
        entity.type = MsgVoiceEntity.VoiceType.AAC;
        entity.size = file.length();
        entity.name = file.getName();
        entity.duration = duration;
        return type(ChatType.VOICE, "", entity);
    }

    public MessageBuilder buildAgreeFriendRequest(String text) {
        return type(ChatType.AGREE_FRIEND_REQUEST, text, null);
    }

    /**
     * The row that tells the user the free messages are used up; it stays in the local list.
     */
    public MessageBuilder buildMessageSendLimit(String text) {
        message.status = ChatStatus.SEND_SUCC;
        return type(ChatType.MESSAGE_SEND_LIMIT, text, null);
    }

    /**
     * A tip shown in the video call's message list.
     */
    public MessageBuilder builderLiveVideoTips(String text) {
        message.streamId = 1;
        message.status = ChatStatus.SEND_SUCC;
        return type(ChatType.TIPS, text, null);
    }

    /**
     * The video call's guide to turn the call into a friend call; auto is kept in the event extra.
     */
    public MessageBuilder builderLiveSuperToFriendGuide(String title, boolean auto, String avatar) {
        message.streamId = 1;
        message.status = ChatStatus.SEND_SUCC;
        message.avater = avatar;
        message.setEventExtra(Collections.singletonMap("auto", auto ? "1" : "0"));
        return type(ChatType.LIVE_SUPER_TO_FRIEND_GUIDE, title, new MsgAddFriendGuideEntity(title));
    }

    /**
     * A call record. CANCEL and CANCEL_BY give a cancelled call, DECLINE_BY a declined one, END an
     * ended one; duration as the call screen counts it.
     */
    public MessageBuilder buildMediaCall(IMMediaCallType type, IMMediaCallMsgType msgType, int duration,
                                         String roomId, boolean isCallback, int source) {
        MsgMediaCallEntity entity = new MsgMediaCallEntity();
        entity.type = type;
        entity.duration = duration;
        entity.roomId = roomId;
        entity.source = source;
        entity.isCallback = isCallback;
        ChatType chatType;
        switch (msgType) {
            case DECLINE_BY:
                chatType = ChatType.MEDIA_CALL_DECLINE;
                break;
            case END:
                chatType = ChatType.MEDIA_CALL_END;
                break;
            default:
                chatType = ChatType.MEDIA_CALL_CANCEL;
                break;
        }
        return type(chatType, ChatConstants.MEDIA_EXTENSION.getExtensionContent(type, null), entity);
    }

    /**
     * A message of the official account convId to this user, with an optional deep link.
     */
    public MessageBuilder buildOfficialMessage(String text) {
        return buildOfficialMessage(text, null);
    }

    public MessageBuilder buildOfficialMessage(String text, String link) {
        MsgGuideEntity entity = new MsgGuideEntity();
        entity.position = IMMessage.OPERATOR;
        entity.text = text;
        entity.link = link;
        message.fromId = message.convId;
        message.fromNick = null;
        message.avater = null;
        message.senderInfo = null;
        message.direction = ChatDirection.RECV;
        message.status = ChatStatus.RECV_UNREADED;
        message.isSystem = true;
        return type(ChatType.GUIDANCE, text, entity);
    }

    private MessageBuilder type(ChatType type, String content, MsgExtensionData entity) {
        message.msgType = type;
        message.content = content;
        message.extensionData = entity;
        return this;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
