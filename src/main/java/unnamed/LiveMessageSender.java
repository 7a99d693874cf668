package unnamed;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgHideCamera;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgSayHiEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.proto.PbOnlineStatus;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UploadMediaResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import org.json.JSONObject;

import java.io.File;
import java.util.Collection;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends what the signed-in user says and does over the IM connection: chat messages, gifts, the
 * messages of a video call, call requests and their ends, and the client's reports. Chat messages
 * are also kept and shown at once; video call messages go to the call's handlers at once.
 */
public class LiveMessageSender {

    private static final LiveMessageSender INSTANCE = new LiveMessageSender();
    private static final String SAY_HI_TEXT = "Hi";

    public static LiveMessageSender getInstance() {
        return INSTANCE;
    }

    private ChatStateManager manager() {
        return ChatStateManager.getInstance();
    }

    /**
     * True when no user is signed in to the IM, so nothing can be sent.
     */
    public boolean isNullUser() {
        return manager().getUser() == null;
    }

    public void sendMessage(IMMessage message, IMUser toUser) {
        manager().getMessageDispatcher().dispatchSendingMessage(message, toUser);
        manager().sendMessageFrame(message, toUser);
    }

    /**
     * A picture or voice message. It shows at once (resend skips showing it again); a local file is
     * then uploaded and the message goes with the URL that the backend answers, or fails with the
     * upload. A file id that is already a URL goes as it is.
     */
    public void sendFileMessage(IMMessage message, IMUser toUser, boolean resend) {
        if (resend) {
            message.status = ChatStatus.SENDING;
            manager().getMessageDispatcher().dispatchMessageStatus(message.msgId, -1, ChatStatus.SENDING);
        } else {
            manager().getMessageDispatcher().dispatchSendingMessage(message, toUser);
        }
        MsgExtensionData entity = message.extensionData;
        String path = entity instanceof MsgPictureEntity ? ((MsgPictureEntity) entity).fileId
                : entity instanceof MsgVoiceEntity ? ((MsgVoiceEntity) entity).fId : null;
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            manager().sendMessageFrame(message, toUser);
            return;
        }
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, null));
        DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance())
                .uploadMedia("V1", part).enqueue(new HttpCallback<BaseResponse<UploadMediaResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<UploadMediaResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<UploadMediaResponse>> call,
                                          BaseResponse<UploadMediaResponse> response) {
                        if (!response.isSuccess() || response.getData() == null) {
                            onError(call, new HttpError(response.toString()));
                            return;
                        }
                        if (entity instanceof MsgPictureEntity) {
                            ((MsgPictureEntity) entity).fileId = response.getData().getUrl();
                        } else {
                            ((MsgVoiceEntity) entity).fId = response.getData().getUrl();
                        }
                        MessageManager.getInstance().updateExtension(message);
                        manager().sendMessageFrame(message, toUser);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<UploadMediaResponse>> call, HttpError error) {
                        LogUtil.e("LiveMessageSender", error);
                        message.status = ChatStatus.SEND_FAIL;
                        manager().getMessageDispatcher().dispatchMessageStatus(message.msgId, -1, ChatStatus.SEND_FAIL);
                    }
                });
    }

    public void sendGift(long convId, IMUser toUser, IMGiftBean gift, GiftScene scene) {
        sendMessage(buildGift(convId, gift, scene), toUser);
    }

    /**
     * A gift in a video call; the command handlers hear whether it went through.
     */
    public void sendLiveGift(long uid, IMUser toUser, IMGiftBean gift, GiftScene scene) {
        IMMessage message = buildGift(uid, gift, scene);
        message.streamId = 1;
        sendLive(message, toUser);
    }

    public void sendLiveTextMsg(long uid, IMUser toUser, int streamId, String text, String groupId) {
        IMMessage message = MessageBuilder.newBuilder(uid).buildText(text).build();
        message.streamId = streamId;
        message.groupId = groupId;
        sendLive(message, toUser);
    }

    public void sendLiveImageMsg(long uid, IMUser toUser, int streamId, String url, int width, int height, long size,
                                 String groupId) {
        IMMessage message = MessageBuilder.newBuilder(uid).buildImage(url, width, height, size).build();
        message.streamId = streamId;
        message.groupId = groupId;
        sendLive(message, toUser);
    }

    /**
     * The notice of a match call's price.
     */
    public void sendLiveMatchPCMsg(long uid, IMUser toUser, int streamId, String text) {
        sendLive(buildLiveText(uid, ChatType.LIVE_MATCH_PC_NOTIFY, streamId, text), toUser);
    }

    /**
     * The notice that a match call turned paid, with its price.
     */
    public void sendLiveMatchPCSuccessMsg(long uid, IMUser toUser, int streamId, String price) {
        sendLive(buildLiveText(uid, ChatType.LIVE_MATCH_PC_SUCCESS, streamId, price), toUser);
    }

    /**
     * Tells the party call's room that hideUid turned the camera off or on.
     */
    public void sendLivePartyHideCameraMsg(long uid, IMUser toUser, int streamId, String realRoomId, long hideUid,
                                           boolean hideCamera) {
        MsgHideCamera entity = new MsgHideCamera();
        entity.uid = hideUid;
        entity.realRoomId = realRoomId;
        entity.hideCamera = hideCamera;
        IMMessage message = MessageBuilder.newBuilder(uid).build();
        message.msgType = ChatType.LIVE_HIDE_CAMERA;
        message.content = "";
        message.extensionData = entity;
        message.streamId = streamId;
        sendLive(message, toUser);
    }

    public void sendSayHi(long uid, IMUser toUser, int source) {
        MsgSayHiEntity entity = new MsgSayHiEntity();
        entity.content = SAY_HI_TEXT;
        IMMessage message = MessageBuilder.newBuilder(uid).build();
        message.msgType = ChatType.SAY_HI;
        message.content = SAY_HI_TEXT;
        message.extensionData = entity;
        message.source = source;
        sendMessage(message, toUser);
    }

    public void sendTyping(long convId) {
        manager().send(FrameFactory.createTypingReq(manager().getUserId(), convId));
    }

    public void sendFaceDiscover(long uid, String roomId, boolean faceDiscover) {
        manager().send(FrameFactory.createFaceDiscover(manager().getUserId(), uid, roomId, faceDiscover));
    }

    /**
     * Asks the server to confirm the video's start; the call screen hears the confirmed time.
     */
    public void sendVideoCallStartRequest(long uid, String roomId, long videoStartTime) {
        IMUser me = manager().getUser();
        if (me != null) {
            manager().send(FrameFactory.createMediaCallStartFrame(me, uid, UUID.randomUUID().toString(), roomId,
                    videoStartTime));
        }
    }

    /**
     * Calls uid. The media call handlers hear the callee's ringing, answer or refusal; trackParams
     * go with the request for the server's call reports.
     */
    public void startMediaCall(long uid, IMUser toUser, String roomId, IMMediaCallType type, String source,
                               JSONObject trackParams) {
        IMUser me = manager().getUser();
        if (me == null) {
            return;
        }
        manager().send(FrameFactory.createMediaCallFrame(me, uid, toUser.getUserType(), UUID.randomUUID().toString(),
                roomId, null, type, source, trackParams == null ? "" : trackParams.toString(), 0, null));
    }

    /**
     * Invites uid into the party in realRoomId: a group call request for a room of its own between
     * this user and uid, which the callee answers on its party call screen.
     */
    public void startPartyMediaCall(long uid, IMUser toUser, String realRoomId, IMMediaCallType type) {
        IMUser me = manager().getUser();
        if (me == null) {
            return;
        }
        String roomId = me.getUid() + "_" + uid + "_" + System.currentTimeMillis();
        manager().send(FrameFactory.createMediaCallFrame(me, uid, toUser.getUserType(), UUID.randomUUID().toString(),
                roomId, realRoomId, type, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.source, "", 1, null));
    }

    /**
     * Answers uid's call in roomId; the caller hears it as accepted.
     */
    public void acceptMediaCall(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        if (!isNullUser()) {
            manager().send(FrameFactory.createMediaCallNotifyRsp(manager().getUser().getUid(), uid,
                    UUID.randomUUID().toString(), roomId, type.value()));
            // Answered, this side of the call is connected.
            IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
            info.fromUin = uid;
            info.roomId = roomId;
            MessageDispatcher dispatcher = manager().getMessageDispatcher();
            dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onConnected(info));
        }
    }

    public void startMediaCallPermissionReq(String roomId, IMMediaCallType type) {
        if (!isNullUser()) {
            manager().send(FrameFactory.createMediaCallPermissionFrame(UUID.randomUUID().toString(), roomId, type));
        }
    }

    public void startMultiMediaCallPermissionReq(String realRoomId, IMMediaCallType type) {
        if (!isNullUser()) {
            manager().send(FrameFactory.createMultiMediaCallPermissionFrame(UUID.randomUUID().toString(), realRoomId, type));
        }
    }

    /**
     * Cancels this user's call to uid: the callee hears it, the chat keeps the record and the
     * media call handlers hear CANCEL.
     */
    public void cancelMediaCall(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        IMMessage message = buildCallRecord(uid, type, IMMediaCallMsgType.CANCEL, 0, roomId);
        sendMessage(message, toUser);
        dispatchFinished(uid, IMMediaCallMsgType.CANCEL, roomId);
    }

    /**
     * Tells only the callee; for a diverted call that this side does not show.
     */
    public void cancelMediaCallNoLocal(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        IMMessage message = buildCallRecord(uid, type, IMMediaCallMsgType.CANCEL, 0, roomId);
        manager().sendMessageFrame(message, toUser);
    }

    /**
     * Ends the call on this side only: the record and CANCEL, nothing to the callee.
     */
    public void cancelMediaCallOnlyLocal(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        insertCallRecord(uid, toUser, type, IMMediaCallMsgType.CANCEL, 0, roomId);
        dispatchFinished(uid, IMMediaCallMsgType.CANCEL, roomId);
    }

    /**
     * Refuses uid's call; the caller hears DECLINE_BY.
     */
    public void declineMediaCall(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        sendMessage(buildCallRecord(uid, type, IMMediaCallMsgType.DECLINE_BY, 0, roomId), toUser);
    }

    public void endMediaCall(long uid, IMUser toUser, IMMediaCallType type, int duration, String roomId, String source) {
        sendMessage(buildCallRecord(uid, type, IMMediaCallMsgType.END, duration, roomId), toUser);
    }

    /**
     * An imitated call has no caller on the IM to tell: only the chat keeps the record.
     */
    public void cancelImitateMediaCall(long uid, IMUser toUser, IMMediaCallType type, String roomId, String source) {
        insertCallRecord(uid, toUser, type, IMMediaCallMsgType.CANCEL, 0, roomId);
    }

    public void endImitateMediaCall(long uid, IMUser toUser, IMMediaCallType type, int duration, String roomId,
                                    String source) {
        insertCallRecord(uid, toUser, type, IMMediaCallMsgType.END, duration, roomId);
    }

    /**
     * Puts this user's answer to a question into the chat, without sending it.
     */
    public IMMessage insertQuestionAnswer(long convId, IMUser toUser, String text) {
        IMMessage message = MessageBuilder.newBuilder(convId).buildText(text).build();
        message.status = ChatStatus.SEND_SUCC;
        manager().getMessageDispatcher().dispatchSendingMessage(message, toUser);
        return message;
    }

    /**
     * Puts this user's friend request into the chat with uid; send also tells uid.
     */
    public void insertSendFriendRequest(long uid, IMUser toUser, String text, boolean send) {
        IMMessage message = MessageBuilder.newBuilder(uid).build();
        message.msgType = ChatType.SEND_FRIEND_REQUEST;
        message.content = text;
        if (send) {
            sendMessage(message, toUser);
        } else {
            message.status = ChatStatus.SEND_SUCC;
            manager().getMessageDispatcher().dispatchSendingMessage(message, toUser);
        }
    }

    public void sendAppForegroundChanged(boolean foreground) {
        manager().send(FrameFactory.createAppForegroundMessage(foreground));
    }

    /**
     * Sends the login details again, after the device or language changed.
     */
    public void sendHandshakeUpdate() {
        if (!isNullUser()) {
            manager().send(FrameFactory.createHandshakeUpdateFrame(manager().createHandshakeInfo()));
        }
    }

    /**
     * Tells the sender of a received message its new status, such as read.
     */
    void sendMessageStatus(IMMessage message, ChatStatus status) {
        if (!isNullUser()) {
            manager().send(FrameFactory.createMsgStatusReportFrame(message, status.value(), message.convId));
        }
    }

    /**
     * Asks the server for the online status of uids; askStatus also asks for their status now.
     */
    public void subscribeOnlineStatus(Collection<Long> uids, boolean askStatus) {
        manager().send(FrameFactory.createSubUserStatus(uids,
                PbOnlineStatus.SubOnlineStatusType.kSubOnlineStatusTypeNormal, askStatus ? 1 : 0));
    }

    public void unsubscribeOnlineStatus(Collection<Long> uids) {
        manager().send(FrameFactory.createCancelSubUserStatus(uids));
    }

    private void sendLive(IMMessage message, IMUser toUser) {
        manager().getMessageDispatcher().dispatchLiveMessage(message);
        manager().sendMessageFrame(message, toUser);
    }

    private IMMessage buildGift(long convId, IMGiftBean gift, GiftScene scene) {
        MsgGiftEntity entity = new MsgGiftEntity();
        entity.diamond = gift.getValue();
        entity.giftId = gift.getId();
        entity.giftType = MsgGiftEntity.GiftType.valueOf(gift.getGiftType());
        entity.name = gift.getName();
        entity.image = gift.getImage();
        // A gift without an effect file sends an empty one: the wire field takes no null.
        entity.effect = gift.getAnimation() == null ? "" : gift.getAnimation();
        entity.kind = gift.getKind();
        entity.voice = gift.isVoice();
        entity.scene = scene;
        entity.style = gift.getStyle();
        IMMessage message = MessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.GIFT;
        message.content = gift.getName();
        message.extensionData = entity;
        return message;
    }

    private IMMessage buildLiveText(long uid, ChatType type, int streamId, String text) {
        IMMessage message = MessageBuilder.newBuilder(uid).buildText(text).build();
        message.msgType = type;
        message.streamId = streamId;
        return message;
    }

    /**
     * Call records carry source 0, as the call screens' own records do; the call's source (its
     * LiveVideoType name) goes only in the call request.
     */
    private IMMessage buildCallRecord(long uid, IMMediaCallType type, IMMediaCallMsgType msgType, int duration,
                                      String roomId) {
        return MessageBuilder.newBuilder(uid).buildMediaCall(type, msgType, duration, roomId, false, 0).build();
    }

    private void insertCallRecord(long uid, IMUser toUser, IMMediaCallType type, IMMediaCallMsgType msgType,
                                  int duration, String roomId) {
        IMMessage message = buildCallRecord(uid, type, msgType, duration, roomId);
        message.status = ChatStatus.SEND_SUCC;
        manager().getMessageDispatcher().dispatchSendingMessage(message, toUser);
    }

    private void dispatchFinished(long uid, IMMediaCallMsgType msgType, String roomId) {
        IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
        info.fromUid = uid;
        info.msgType = msgType;
        info.roomId = roomId;
        MessageDispatcher dispatcher = manager().getMessageDispatcher();
        dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onFinished(info));
    }
}
