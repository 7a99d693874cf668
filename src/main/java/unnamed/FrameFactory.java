/*
 * Builds the protobuf frames the client sends to the chat server. Each public method fills one
 * request message, serializes it to bytes and passes it to newFrameBuilder. That method wraps the
 * bytes in a PbFrame.Frame with a command code, clock-based timestamp and seq, the sender's id and
 * user type, and a CRC32 of the body. Chat messages take a longer path: newMsgBuilder fills the
 * common header fields and createMsgBuilder adds the content chosen by message type. Several
 * builders read shared state at build time: the logged-in user from ChatStateManager, foreground
 * state and clock from ChatConstants.appState, and the app package name. The class holds no
 * fields, so every frame is built fresh from its arguments and that state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.mediacall.IMPartyUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.android.im.model.newmsg.MsgContactEntity;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgHideCamera;
import com.android.im.model.newmsg.MsgLocationEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgSayHiEntity;
import com.android.im.model.newmsg.MsgTextEntity;
import com.android.im.model.newmsg.MsgVideoEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbOnlineStatus;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 帧工厂
 */
public class FrameFactory {

    /**
     * Fills the login handshake request from handshakeInfo and the foreground state at build time.
     * The locale field joins locale and localeSuffix with a colon: locale "en" with suffix "IN"
     * gives "en:IN", while a suffix that isEmptyString reports empty sends "en" alone.
     * handshakeInfo is dereferenced without a null check, so callers must pass a non-null value.
     */
    public static PbFrame.Frame createHandshakeFrame(HandshakeInfo handshakeInfo) {
        PbHandShake.C2SHandshakeReq.Builder builder = PbHandShake.C2SHandshakeReq.newBuilder()
                .setToken(handshakeInfo.token)
                .setRandom(handshakeInfo.random)
                .setTimestamp(handshakeInfo.timestamp)
                .setDeviceId(handshakeInfo.deviceId)
                .setDeviceToken(handshakeInfo.deviceToken)
                .setOs(handshakeInfo.os)
                .setAppVersion(handshakeInfo.appVersion)
                .setLang(handshakeInfo.lang)
                .setTz(handshakeInfo.tz)
                .setLocale(CheckUtils.isEmptyString(handshakeInfo.localeSuffix) ? handshakeInfo.locale : (handshakeInfo.locale + ":" + handshakeInfo.localeSuffix))
                .setVersionCode(handshakeInfo.versionCode)
                .setXiaomiToken(handshakeInfo.xiaomiToken)
                .setHuaweiToken(handshakeInfo.huaweiToken)
                .setPlatform(1)
                .setPosition(
                        ChatConstants.appState.isAppForeground() ? PbHandShake.OnlineStatus.kOnlineStatusForeground : PbHandShake.OnlineStatus.kOnlineStatusBackground
                );
        // The digest is optional and is set only when present and non-empty. ByteString.copyFrom
        // copies the array, so later changes to it don't reach the frame.
        byte[] digest = handshakeInfo.digest;
        if (digest != null && digest.length > 0) {
            builder.setDigest(ByteString.copyFrom(digest));
        }

        // The two-argument newFrameBuilder targets the frame at the current user's own id.
        return newFrameBuilder(
                257,
                builder.build().toByteString()
        ).build();
    }

    /**
     * Sends only the updatable part of the handshake (language, locale, device and push tokens),
     * using the same locale joining rule as the full handshake. Returns null for a null
     * handshakeInfo, so callers must check before sending.
     */
    public static PbFrame.Frame createHandshakeUpdateFrame(HandshakeInfo handshakeInfo) {
        if (CheckUtils.isNull(handshakeInfo)) {
            return null;
        }
        return newFrameBuilder(
                289,
                PbHandShake.C2SUpdateHandshakeInfoReq.newBuilder()
                        .setLang(handshakeInfo.lang)
                        .setLocale(CheckUtils.isEmptyString(handshakeInfo.localeSuffix) ? handshakeInfo.locale : (handshakeInfo.locale + ":" + handshakeInfo.localeSuffix))
                        .setDeviceId(handshakeInfo.deviceId)
                        .setDeviceToken(handshakeInfo.deviceToken)
                        .setXiaomiToken(handshakeInfo.xiaomiToken)
                        .setHuaweiToken(handshakeInfo.huaweiToken)
                        .build()
                        .toByteString()
        ).build();
    }

    /**
     * The heartbeat carries the foreground or background state as read from appState at the moment
     * the frame is built.
     */
    public static PbFrame.Frame createHeartbeatFrame() {
        return newFrameBuilder(
                259,
                PbHandShake.C2SHeartbeatReport.newBuilder()
                        .setStatus(
                                ChatConstants.appState.isAppForeground() ? PbHandShake.OnlineStatus.kOnlineStatusForeground : PbHandShake.OnlineStatus.kOnlineStatusBackground
                        )
                        .build()
                        .toByteString()
        ).build();
    }

    /**
     * Unlike the heartbeat, this status comes from the caller's flag rather than from appState.
     */
    public static PbFrame.Frame createAppForegroundMessage(boolean foreground) {
        return newFrameBuilder(
                273,
                PbHandShake.C2SOnlineStatusReport.newBuilder()
                        .setStatus(foreground ? PbHandShake.OnlineStatus.kOnlineStatusForeground : PbHandShake.OnlineStatus.kOnlineStatusBackground)
                        .build()
                        .toByteString()
        ).build();
    }

    /**
     * Reports one status value for a batch of messages in a single frame. Each message contributes
     * its msgId, seq and numeric talk type, while the current user's uid, fromId as chat partner,
     * and status are the same for every entry. An empty list serializes to an empty body, which
     * newFrameBuilder attaches only when notEmptyByteString accepts it.
     */
    public static PbFrame.Frame createMsgStatusReportFrame(List<IMMessage> statusList, int status, long fromId) {
        List<PbMessage.SingleMsgStatus> msgList = new ArrayList<>();
        PbMessage.SingleMsgStatus singleMsg;
        for (IMMessage status1 : statusList) {
            singleMsg = PbMessage.SingleMsgStatus.newBuilder()
                    .setUin(ChatStateManager.getInstance().getUser().getUid())
                    .setChatUin(fromId)
                    .setStatus(status)
                    .setMsgId(status1.msgId)
                    .setSeq(status1.seq)
                    .setTalkType(status1.talkType.value())
                    .build();
            msgList.add(singleMsg);
        }
        return newFrameBuilder(1287,
                PbMessage.C2SMsgStatusReport.newBuilder()
                        .addAllStatusList(msgList)
                        .build()
                        .toByteString()
        ).build();
    }

    /**
     * Returns the bare request rather than a frame, so no frame header or command code is added
     * here.
     */
    public static PbMessage.C2SOfflineMsgStatusReq toC2SOfflineMsgStatusReq(List<Long> user) {
        PbMessage.C2SOfflineMsgStatusReq req = PbMessage.C2SOfflineMsgStatusReq.newBuilder()
                .addAllChatUinList(user)
                .build();
        return req;
    }

    /**
     * Single-message form that delegates to the list version with a one-element list.
     */
    public static PbFrame.Frame createMsgStatusReportFrame(IMMessage status, int value, long chatUin) {
        return createMsgStatusReportFrame(Collections.singletonList(status), value, chatUin);
    }

    /**
     * Builds a chat message frame whose target id is the conversation id, the same value
     * newMsgBuilder puts in toUin.
     */
    public static PbFrame.Frame createMsgFrame(@NonNull IMUser fromUser, @NonNull IMMessage message, @NonNull IMUser toUser) {
        PbMessage.Msg.Builder builder = createMsgBuilder(fromUser, message, toUser);
        return newFrameBuilder(
                1281,
                builder.build().toByteString(), message.convId
        ).build();
    }

    /**
     * Requests offline messages with one partner, starting at cursor seqId, with the count fixed
     * by ChatConstants.MSG_COUNT and direction passed as the constant 1.
     */
    public static PbFrame.Frame createOfflineMsgFrame(@NonNull IMUser user, long friendId, int talkType, long seqId) {
        PbOffline.C2SOfflineMsgReq req = PbOffline.C2SOfflineMsgReq.newBuilder()
                .setUin(user.getUid())
                .setChatUin(friendId)
                .setTalkType(talkType)
                .setCount(ChatConstants.MSG_COUNT)
                .setCurSeq(seqId)
                .setDirection(1)
                .build();
        return newFrameBuilder(
                1297,
                req.toByteString()
        ).build();
    }

    /**
     * Requests page number page of the offline conversation list with the fixed
     * ChatConstants.PAGE_SIZE.
     */
    public static PbFrame.Frame createOfflineConversationReq(@NonNull IMUser user, int page) {
        PbOffline.C2SConversationReq req = PbOffline.C2SConversationReq.newBuilder()
                .setUin(user.getUid())
                .setPageNum(page)
                .setPageSize(ChatConstants.PAGE_SIZE)
                .build();

        return newFrameBuilder(
                1299,
                req.toByteString()
        ).build();
    }

    /**
     * Subscribes to online status for the given uids. The enum type is sent as its numeric value,
     * and pushVisibility goes into the askStatus field.
     */
    public static PbFrame.Frame createSubUserStatus(Iterable<? extends Long> uids,
                                                    PbOnlineStatus.SubOnlineStatusType type,
                                                    int pushVisibility) {
        PbOnlineStatus.SubUserOnlineStatusReq req = PbOnlineStatus.SubUserOnlineStatusReq.newBuilder()
                .addAllUidList(uids)
                .setType(type.getNumber())
                .setAskStatus(pushVisibility)
                .build();
        return newFrameBuilder(
                4608,
                req.toByteString()
        ).build();
    }

    /**
     * Cancels the status subscription for the listed uids.
     */
    public static PbFrame.Frame createCancelSubUserStatus(Iterable<? extends Long> uids) {
        PbOnlineStatus.CancelSubUserOnlineStatusReq req = PbOnlineStatus.CancelSubUserOnlineStatusReq.newBuilder()
                .addAllUidList(uids)
                .build();
        return newFrameBuilder(
                4610,
                req.toByteString()
        ).build();
    }

    /**
     * Typing notice whose frame target is toUin; fromUin and toUin are also repeated inside the
     * payload.
     */
    public static PbFrame.Frame createTypingReq(long fromUin, long toUin) {
        return newFrameBuilder(
                1289,
                PbMessage.MsgTypeTypingReq.newBuilder()
                        .setFromUin(fromUin)
                        .setToUin(toUin)
                        .build()
                        .toByteString(),
                toUin
        ).build();
    }

    /**
     * Extends the common header from newMsgBuilder with both user types, stream, secret, recharge,
     * group and strategy fields, then serializes the type-specific payload into content. Each case
     * casts extensionData to the entity type that msgType implies, so a mismatched entity throws
     * ClassCastException. Message types without a case leave content unset.
     */
    private static PbMessage.Msg.Builder createMsgBuilder(@NonNull IMUser fromUser,
                                                          @NonNull IMMessage IMMessage,
                                                          @NonNull IMUser toUser) {
        PbMessage.Msg.Builder builder = newMsgBuilder(fromUser, IMMessage);
        builder.setFromUsertype(fromUser.getUserType());
        builder.setToUsertype(toUser.getUserType());
        builder.setStreamId(IMMessage.streamId);
        builder.setSecret(IMMessage.secret);
        builder.setRecharge(fromUser.getRecharge());
        builder.setGroupId(IMMessage.getGroupId());
        builder.setStrategyId(IMMessage.getStrategyId());
        switch (IMMessage.msgType) {
            // SAY_HI sends the raw UTF-8 text as content without wrapping it in a Text message,
            // unlike the TEXT group below.
            case SAY_HI:
                builder.setContent(ByteString.copyFromUtf8(((MsgSayHiEntity) IMMessage.extensionData).content));
                break;
            // These four types share the Text payload. The translated original and the mention
            // list are added only when non-empty, while autoTranslate is always copied from the
            // message.
            case TEXT:
            case LIVE_MATCH_PC_NOTIFY:
            case LIVE_MATCH_PC_SUCCESS:
            case LIVE_SUPER_TO_FRIEND_WAITING:
                MsgTextEntity msg = (MsgTextEntity) IMMessage.extensionData;
                PbMessage.Text.Builder tb = PbMessage.Text.newBuilder()
                        .setContent(ByteString.copyFromUtf8(msg.content));
                if (!CheckUtils.isEmptyString(msg.translate_origin_content)) {
                    tb.setTranslateOriginContent(msg.translate_origin_content);
                }
                if (!CheckUtils.isEmptyCollection(msg.atUinListList)) {
                    tb.addAllAtUserList(msg.atUinListList);
                }
                tb.setAutoTranslate(IMMessage.autoTranslate);
                builder.setContent(tb
                        .build()
                        .toByteString());
                break;
            case IMAGE:
                MsgPictureEntity pic = (MsgPictureEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.Picture.newBuilder()
                                .setFid(pic.fileId)
                                .setWidth(pic.width)
                                .setHeigh(pic.heigh)
                                .setType(pic.picType.value())
                                .build()
                                .toByteString()
                );
                break;
            case VOICE:
                MsgVoiceEntity voice = (MsgVoiceEntity) IMMessage.extensionData;
                builder.setContent(PbMessage.Voice.newBuilder()
                        .setFid(voice.fId)
                        .setType(voice.type.value())
                        .setSize(voice.size)
                        .setName(voice.name)
                        .setDuration(voice.duration)
                        .build()
                        .toByteString());
                break;
            case VIDEO:
                MsgVideoEntity video = (MsgVideoEntity) IMMessage.extensionData;
                // The video name is always sent empty, and md5 is encoded as UTF-8 bytes.
                builder.setContent(PbMessage.Video.newBuilder()
                        .setFid(video.fId)
                        .setType(video.type)
                        .setWidth(video.width)
                        .setDuration(video.duration)
                        .setHeigh(video.height)
                        .setMd5(ByteString.copyFromUtf8(video.md5))
                        .setName("")
                        .setSize(video.size)
                        .setThumbFid(video.thumb_fid)
                        .build()
                        .toByteString());
                break;
            case LOCATION:
                MsgLocationEntity location = (MsgLocationEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.LocationInfo.newBuilder()
                                .setLatitude(location.latitude)
                                .setLongitude(location.longitude)
                                .setLocationTitle(location.locationTitle)
                                .setLocationDesc(location.locationDesc)
                                .build()
                                .toByteString()
                );
                break;
            // All three call-ending types share one MediaCallInfo. A null roomId becomes an empty
            // string because generated protobuf setters throw on null, and active is always the
            // constant 1.
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
            case MEDIA_CALL_CANCEL:
                MsgMediaCallEntity entity = (MsgMediaCallEntity) IMMessage.extensionData;
                PbMessage.MediaCallInfo.Builder mediaCallInfo = PbMessage.MediaCallInfo.newBuilder();
                mediaCallInfo.setType(entity.type.value());
                mediaCallInfo.setDuration(entity.duration);
                mediaCallInfo.setRoomId(null != entity.roomId ? entity.roomId : "");
                mediaCallInfo.setSource(entity.source);
                mediaCallInfo.setException(entity.exception);
                mediaCallInfo.setActive(1);
                builder.setContent(mediaCallInfo.build().toByteString());
                break;
            // Both contact types serialize every contact field, whichever type was chosen.
            case CONTACT_WHATSAPP:
            case CONTACT_SNAPCHAT:
                MsgContactEntity contact = (MsgContactEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.Contact.newBuilder()
                                .setWhatsapp(contact.whatsapp)
                                .setFacebook(contact.facebook)
                                .setTwitter(contact.twitter)
                                .setInstagram(contact.instagram)
                                .setPhoneNumber(contact.phoneNumber)
                                .build()
                                .toByteString()
                );
                break;
            case LIVE_HIDE_CAMERA:
                MsgHideCamera hideCamera = (MsgHideCamera) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.HideCamera.newBuilder()
                                .setUid(hideCamera.uid)
                                .setRealRoomId(hideCamera.realRoomId)
                                .setHideCamera(hideCamera.hideCamera)
                                .build()
                                .toByteString()
                );
                break;
            case IMAGE_BURN:
                MsgBurnPicEntity bpic = (MsgBurnPicEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.BurningPicture.newBuilder()
                                .setFid(bpic.fileId)
                                .setName(bpic.name)
                                .setType(bpic.picType.value())
                                .setWidth(bpic.width)
                                .setHeigh(bpic.heigh)
                                .build()
                                .toByteString()
                );
                break;
            // GIFT sends kind and voice on top of the fields it shares with GIFT_REQUEST; both
            // send giftType and scene as numeric values.
            case GIFT:
                MsgGiftEntity gift = (MsgGiftEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.GiftInfo.newBuilder()
                                .setDiamond(gift.diamond)
                                .setGiftId(gift.giftId)
                                .setGiftType(gift.giftType.value())
                                .setName(gift.name)
                                .setImage(gift.image)
                                .setEffect(gift.effect)
                                .setKind(gift.kind)
                                .setVoice(gift.voice)
                                .setScene(gift.scene.value())
                                .build()
                                .toByteString()
                );
                break;
            case GIFT_REQUEST:
                MsgGiftRequestEntity gReq = (MsgGiftRequestEntity) IMMessage.extensionData;
                builder.setContent(
                        PbMessage.GiftRequest.newBuilder()
                                .setDiamond(gReq.diamond)
                                .setGiftId(gReq.giftId)
                                .setGiftType(gReq.giftType.value())
                                .setName(gReq.name)
                                .setImage(gReq.image)
                                .setEffect(gReq.effect)
                                .setScene(gReq.scene.value())
                                .build()
                                .toByteString()
                );
                break;
            // Answers are appended in list order, and no answers are added when notEmptyCollection
            // rejects answerList.
            case QUESTION:
                MsgQuestionEntity question = (MsgQuestionEntity) IMMessage.extensionData;
                PbMessage.QuestionInfo.Builder qb = PbMessage.QuestionInfo.newBuilder();
                qb.setQuestionId(question.questionId);
                qb.setImage(question.image);
                qb.setText(question.text);
                qb.setScriptMessageId(question.scriptMessageId);
                if (CheckUtils.notEmptyCollection(question.answerList)) {
                    for (int i = 0; i < question.answerList.size(); i++) {
                        MsgAnswerInfo ai = question.answerList.get(i);
                        PbMessage.AnswerInfo.Builder abuilder = PbMessage.AnswerInfo.newBuilder();
                        abuilder.setAnswerId(ai.answerId);
                        abuilder.setText(ai.text);
                        qb.addAnswer(abuilder.build());
                    }
                }
                builder.setContent(qb.build().toByteString());
                break;
        }
        return builder;
    }

    /**
     * Fills the fields every chat message carries. toUin is the conversation id, and a null
     * nickname or avatar becomes an empty string because generated protobuf setters reject null.
     * isVip comes from the passed user, not from the message.
     */
    private static PbMessage.Msg.Builder newMsgBuilder(@NonNull IMUser user, @NonNull IMMessage IMMessage) {
        PbMessage.Msg.Builder builder = PbMessage.Msg.newBuilder()
                .setFromUin(IMMessage.fromId)
                .setToUin(IMMessage.convId)
                .setRelation(IMMessage.relationType.value())
                .setMsgId(IMMessage.msgId)
                .setTimestamp(IMMessage.timestamp)
                .setTtl(IMMessage.ttl)
                .setTalkType(IMMessage.talkType.value())
                .setFromNickname(IMMessage.fromNick == null ? "" : IMMessage.fromNick)
                .setAvatar(IMMessage.avater == null ? "" : IMMessage.avater)
                .setIsVip(user.isVip())
                .setContentType(IMMessage.msgType.value())
                .setSource(IMMessage.source);
        // The sender profile is optional and is attached only when senderInfo is present.
        if (!CheckUtils.isNull(IMMessage.senderInfo)) {
            builder.setSenderInfo(
                    PbMessage.SenderInfo.newBuilder()
                            .setAge(IMMessage.senderInfo.age)
                            .setGender(IMMessage.senderInfo.gender)
                            .setCountry(IMMessage.senderInfo.country)
                            .setCountryIcon(IMMessage.senderInfo.countryIcon)
                            .setLat(IMMessage.senderInfo.latitude)
                            .setLng(IMMessage.senderInfo.longitude)
                            .setLevel(IMMessage.senderInfo.level)
                            .setTimezone(IMMessage.senderInfo.timezone)
                            .setLanguage(IMMessage.senderInfo.language)
                            .build()
            );
        }
        // Chat messages always go out with typing off and a zero typing time. The language is the
        // current language and country from LocaleUtils.
        builder.setTyping(false);
        builder.setTypingTime(0);
        builder.setLang(LocaleUtils.getLanguageAndCountry());
        return builder;
    }

    /**
     * Sends a call request to toUin. roomId defaults to an empty string and realRoomId defaults to
     * roomId. With both null, each field carries an empty string; with roomId "r1" and realRoomId
     * null, both become "r1". A null source is likewise sent as an empty string.
     */
    public static PbFrame.Frame createMediaCallFrame(@NonNull IMUser fromUser,
                                                     long toUin,
                                                     int toUserType,
                                                     @NonNull String commandId,
                                                     String roomId,
                                                     @Nullable String realRoomId,
                                                     @NonNull IMMediaCallType type,
                                                     String source,
                                                     String dataTracking,
                                                     int groupCall,
                                                     @Nullable Iterable<IMPartyUser> partyUser) {
        if (roomId == null)
            roomId = "";
        // This runs after the roomId default, so a null realRoomId inherits the already-defaulted
        // value, never null.
        if (realRoomId == null)
            realRoomId = roomId;
        return newFrameBuilder(
                1792,
                PbMediaCall.C2SMediaCallReq.newBuilder()
                        .setFromUin(fromUser.getUid())
                        .setToUin(toUin)
                        .setCommandId(commandId)
                        .setFromNickname(fromUser.getNickname())
                        .setAvatar(fromUser.getAvatar())
                        .setBirthday(fromUser.getAge())
                        .setCountry(fromUser.getCountry())
                        .setCountryIcon(fromUser.getCountryIcon())
                        .setMediaType(type.value())
                        .setRoomId(roomId)
                        .setUserType(fromUser.getUserType())
                        .setToUserType(toUserType)
                        .setSource(null != source ? source : "")
                        .setGender(fromUser.getGender())
                        .setTranslateLanguage(fromUser.getLanguage())
                        .setRecharge(fromUser.getRecharge())
                        .setDataTracking(dataTracking)
                        .setVideoStartConfirmation(1)
                        .setRealRoomId(realRoomId)
                        .setGroupCall(groupCall)
                        .addAllRoomUsers(buildRoomUsers(partyUser))
                        .build()
                        .toByteString(),
                toUin
        ).build();
    }

    /**
     * Converts party users to room-user records, and a null iterable yields an empty list. Each
     * user is built in its own try, so one that throws is skipped while the rest are kept.
     */
    private static Iterable<PbMediaCall.RoomUserInfo> buildRoomUsers(@Nullable Iterable<IMPartyUser> partyUser) {
        List<PbMediaCall.RoomUserInfo> list = new ArrayList<>();
        if (partyUser != null) {
            for (IMPartyUser user : partyUser) {
                try {
                    list.add(
                            PbMediaCall.RoomUserInfo.newBuilder()
                                    .setUid(user.getUid())
                                    .setGender(user.getGender())
                                    .setAge(user.getAge())
                                    .setCountry(user.getCountry())
                                    .setCountryIcon(user.getCountryIcon())
                                    .setName(user.getName())
                                    .setAvatar(user.getAvatar())
                                    .build()
                    );
                } catch (Exception e) {
                    // The failure is only logged, and the call frame is still built without this
                    // user.
                    AppLog.e("FrameFactory", e.toString());
                }
            }
        }
        return list;
    }

    /**
     * Acknowledges a call notification to toUin. Only source is null-guarded, so commandId and
     * roomId must be non-null for the protobuf setters.
     */
    public static PbFrame.Frame createMediaCallNtyAck(long fromUin,
                                                      long toUin,
                                                      String commandId,
                                                      String roomId,
                                                      @NonNull IMMediaCallType type,
                                                      String source) {
        return newFrameBuilder(
                1795,
                PbMediaCall.C2SMediaCallNtyAck.newBuilder()
                        .setMediaType(type.value())
                        .setFromUin(fromUin)
                        .setToUin(toUin)
                        .setCommandId(commandId)
                        .setRoomId(roomId)
                        .setSource(null != source ? source : "")
                        .setVideoStartConfirmation(1)
                        .build()
                        .toByteString(),
                toUin
        ).build();
    }

    /**
     * Asks call permission as the logged-in user. The sender uid, user type and frame target all
     * come from ChatStateManager, so the frame targets the user's own id rather than a peer.
     */
    public static PbFrame.Frame createMediaCallPermissionFrame(String commandId, String roomId, @NonNull IMMediaCallType type) {
        return newFrameBuilder(
                1797,
                PbMediaCall.C2SMediaCallPermissionReq.newBuilder()
                        .setFromUin(ChatStateManager.getInstance().getUser().getUid())
                        .setCommandId(commandId)
                        .setRoomId(roomId)
                        .setMediaType(type.value())
                        .setUserType(ChatStateManager.getInstance().getUser().getUserType())
                        .build()
                        .toByteString(),
                ChatStateManager.getInstance().getUser().getUid()
        ).build();
    }

    /**
     * Same payload as createMediaCallPermissionFrame; only the command code differs, 1801 instead
     * of 1797.
     */
    public static PbFrame.Frame createMultiMediaCallPermissionFrame(String commandId, String roomId, @NonNull IMMediaCallType type) {
        return newFrameBuilder(
                1801,
                PbMediaCall.C2SMediaCallPermissionReq.newBuilder()
                        .setFromUin(ChatStateManager.getInstance().getUser().getUid())
                        .setCommandId(commandId)
                        .setRoomId(roomId)
                        .setMediaType(type.value())
                        .setUserType(ChatStateManager.getInstance().getUser().getUserType())
                        .build()
                        .toByteString(),
                ChatStateManager.getInstance().getUser().getUid()
        ).build();
    }

    /**
     * Confirms the video start time for a call. The payload names toUin, but the frame target is
     * the sender's own uid.
     */
    public static PbFrame.Frame createMediaCallStartFrame(@NonNull IMUser fromUser,
                                                          long toUin,
                                                          @NonNull String commandId,
                                                          String roomId,
                                                          long videoStartTime) {
        return newFrameBuilder(
                1799,
                PbMediaCall.VideoStartConfirmationReq.newBuilder()
                        .setFromUin(fromUser.getUid())
                        .setToUin(toUin)
                        .setRoomId(roomId)
                        .setVideoStartTime(videoStartTime)
                        .setCommandId(commandId)
                        .build()
                        .toByteString(),
                fromUser.getUid()
        ).build();
    }

    /**
     * Replies to a call notification, and the int value is placed in the mediaType field
     * unchanged.
     */
    public static PbFrame.Frame createMediaCallNotifyRsp(long fromUin,
                                                         long toUin,
                                                         String commandId,
                                                         String roomId,
                                                         int value) {
        return newFrameBuilder(
                1810,
                PbMediaCall.C2SMediaCallNotifyRsp.newBuilder()
                        .setMediaType(value)
                        .setFromUin(fromUin)
                        .setToUin(toUin)
                        .setCommandId(commandId)
                        .setRoomId(roomId)
                        .build()
                        .toByteString(),
                toUin
        ).build();
    }

    /**
     * Sends the faceDiscover flag for realRoomId. toUin is used only as the frame target, and the
     * payload carries fromUin as uid.
     */
    public static PbFrame.Frame createFaceDiscover(long fromUin, long toUin, String realRoomId, boolean faceDiscover) {
        return newFrameBuilder(
                4864,
                PbMessage.FaceDiscoverNotify.newBuilder()
                        .setUid(fromUin)
                        .setRoomId(realRoomId)
                        .setFaceDiscover(faceDiscover)
                        .build()
                        .toByteString(),
                toUin
        ).build();
    }

    /**
     * Wraps a serialized body in the common frame header. The header holds protocol version 3, the
     * command code, the target id, a timestamp and seq from separate System.currentTimeMillis()
     * calls, the send timestamp from appState's clock, the package name and the current user's id.
     * The user type falls back to 1 when no user is logged in.
     */
    private static PbFrame.Frame.Builder newFrameBuilder(int cmd, ByteString body, long targetId) {
        PbFrame.Frame.Builder frameBuilder = PbFrame.Frame.newBuilder()
                .setVersion(3)//协议版本
                .setCmd(cmd)
                .setTimestamp(System.currentTimeMillis())
                .setTargetId(targetId)
                .setSeq(System.currentTimeMillis())
                .setSendTimestamp(ChatConstants.appState.getCurrentTime())
                .setSrvId("0")
                .setExtend(ByteString.copyFromUtf8(""))
                .setPackageName(PackageUtils.getPackageName(ContextHolder.getInstance().getContext()))
                .setFromId(ChatStateManager.getInstance().getUserId())
                .setFromUserType(ChatStateManager.getInstance().getUser() != null ? ChatStateManager.getInstance().getUser().getUserType() : 1);
        // The body and its CRC32 are attached together, and only when notEmptyByteString accepts
        // the body, so an empty payload produces a frame with neither.
        if (CheckUtils.notEmptyByteString(body)) {
            frameBuilder.setBody(body);
            frameBuilder.setCrc(CrcUtils.crc32(body.toByteArray()));
        }
        return frameBuilder;
    }

    /**
     * Targets the sender's own user id. Handshake, heartbeat, status and offline frames use this
     * form.
     */
    private static PbFrame.Frame.Builder newFrameBuilder(int cmd, ByteString body) {
        return newFrameBuilder(cmd, body, ChatStateManager.getInstance().getUserId());
    }
}
