/*
 * Each connection attempt is a Connection thread that opens the socket, sends the handshake and
 * then reads frames, handing each to handleFrame, which decodes the body and posts the result to
 * the dispatcher's handler lists. Outgoing frames are queued on that connection's single writer
 * thread. Only after the server accepts the handshake does send let frames through and the shared
 * timer start heartbeats; the same timer fails unacknowledged messages and schedules reconnection.
 * Every loss report is checked against the current connection, so a replaced connection never
 * triggers a reconnect. connect must come first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallStartResponse;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.message.RelationType;
import com.android.im.model.message.TalkType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendEntity;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.android.im.model.newmsg.MsgContactEntity;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgHideCamera;
import com.android.im.model.newmsg.MsgLocationEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgSayHiEntity;
import com.android.im.model.newmsg.MsgSenderInfo;
import com.android.im.model.newmsg.MsgTextEntity;
import com.android.im.model.newmsg.MsgVideoEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.utils.json.JsonWrapper;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbNotify;
import com.cloud.im.proto.PbOnlineStatus;
import com.cloud.im.proto.PbPayment;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarovex.live.manager.UserOnlineStatusManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The signed-in user's connection to the IM server. It connects over TCP to the host and port
 * that ChatConstants names, sends frames as their length (4 bytes, big-endian) and bytes, logs in
 * with the handshake, keeps the connection alive with heartbeats, reconnects after a loss, and
 * hands what the server sends to the handlers registered here (through the message dispatcher).
 */
public class ChatStateManager {

    private static final String TAG = "ChatStateManager";
    private static final ChatStateManager INSTANCE = new ChatStateManager();
    /**
     * Milliseconds allowed for the socket to connect; a slower connect throws and counts as a lost
     * connection.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    /**
     * Milliseconds a sent message waits for its acknowledgement in onStatusReport before it is
     * marked failed.
     */
    private static final long ACK_TIMEOUT = 15000;
    /**
     * Cap, in milliseconds, on the doubling reconnect delay.
     */
    private static final long MAX_RECONNECT_DELAY = 30000;
    /**
     * Largest frame body accepted, 4,194,304 bytes; a length prefix above it, or below zero, drops
     * the connection instead of allocating the buffer.
     */
    private static final int MAX_FRAME = 4 * 1024 * 1024;
    /** How long, in milliseconds, a received burn picture shows sharp while held; the protocol carries none. */
    private static final int BURN_PICTURE_DURATION = 5000;

    private final MessageDispatcher dispatcher = new MessageDispatcher();
    /**
     * One thread runs the acknowledgement timeouts, the heartbeat and the reconnect, so none of
     * these runs at the same time as another.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    // Sent messages waiting for the server's acknowledgement, by msgId.
    private final Map<String, IMMessage> pendingMessages = new ConcurrentHashMap<>();
    // The latest send attempt of each pending msgId, so an older attempt's timer leaves it alone.
    private final Map<String, Object> sendAttempts = new ConcurrentHashMap<>();

    /**
     * Read without locking by the connection and timer threads, hence volatile; set only through
     * updateUser.
     */
    private volatile IMUser user;
    private volatile ConnectListener connectListener;
    private volatile AuthListener authListener;
    private volatile Connection connection;
    /**
     * -1 means no chat is on screen; the connection thread reads it to filter typing notices.
     */
    private volatile long currentChattingId = -1;
    /**
     * Set when the server refuses the login; while set, a lost connection is not retried, and
     * startConnection clears it.
     */
    private volatile boolean authFailed;
    /**
     * Grows on each loss and resets to one second on login; read and written only inside
     * synchronized methods, like the two tasks below.
     */
    private long reconnectDelay = 1000;
    private ScheduledFuture<?> reconnectTask;
    private ScheduledFuture<?> heartbeatTask;

    public static ChatStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the user's chat database and connects as user; the listeners follow the connection
     * and the login.
     */
    public synchronized void connect(IMUser user, ConnectListener connectListener, AuthListener authListener) {
        // The listeners are stored before startConnection, because the new connection thread reads
        // them as it runs.
        this.connectListener = connectListener;
        this.authListener = authListener;
        // Done before starting, so the handshake built on the new thread carries this user's
        // token; the nested synchronized call takes the same lock again.
        updateUser(user);
        startConnection();
    }

    /**
     * Takes a new user or token for the next login; checkConnect then logs in with it.
     */
    public synchronized void updateUser(IMUser user) {
        // user must not be null, since its uid selects the database. The token is read only when
        // the next handshake is built, so a connection already logged in keeps its login.
        this.user = user;
        IMDatabaseHolder.open(ContextHolder.getInstance().getContext(), user.getUid());
    }

    /**
     * Connects again at once when there is a user and no live connection.
     */
    public synchronized void checkConnect() {
        // Nothing to log in with before the first connect.
        if (user == null) {
            return;
        }
        // One read of the volatile field, so the check and the decision see the same connection; a
        // connection closed by a loss or a refused login is replaced.
        Connection current = connection;
        if (current == null || current.closed) {
            // When called while a reconnect is scheduled, startConnection cancels that task, so
            // only one new connection is made.
            startConnection();
        }
    }

    public IMUser getUser() {
        return user;
    }

    public long getUserId() {
        IMUser current = user;
        // 0 stands for no user.
        return current == null ? 0 : current.getUid();
    }

    public MessageDispatcher getMessageDispatcher() {
        return dispatcher;
    }

    /**
     * The partner of the chat on screen, -1 when none: its messages count as read and its
     * typing shows.
     */
    public void setCurrentChattingId(long convId) {
        currentChattingId = convId;
    }

    long getCurrentChattingId() {
        return currentChattingId;
    }

    /**
     * Whether notices about uid are held back: true while the chat with uid is on screen.
     */
    public boolean checkBlack(long uid) {
        // Compares only with the on-screen chat; no list of blocked users is kept.
        return uid == currentChattingId;
    }

    /**
     * Sends a failed message again.
     */
    public void reSendMessage(IMMessage message, IMUser toUser) {
        // The status is set and announced as sending before the frame goes out, so a quick failure
        // in sendMessageFrame replaces it with SEND_FAIL afterwards.
        message.status = ChatStatus.SENDING;
        dispatcher.dispatchMessageStatus(message.msgId, -1, ChatStatus.SENDING);
        // A fresh send attempt is recorded, so the timer of any earlier attempt for this msgId no
        // longer fails it.
        sendMessageFrame(message, toUser);
    }

    /**
     * Each add and remove pair works on one of the dispatcher's handler lists; removing a handler
     * that was never added does nothing.
     */
    public void addMessageHandler(MessageHandler handler) {
        add(dispatcher.messageHandlers, handler);
    }

    public void removeMessageHandler(MessageHandler handler) {
        dispatcher.messageHandlers.remove(handler);
    }

    public void addTypingHandler(TypingListener handler) {
        add(dispatcher.typingHandlers, handler);
    }

    public void removeTypingHandler(TypingListener handler) {
        dispatcher.typingHandlers.remove(handler);
    }

    public void addCommandHandler(CommandListener handler) {
        add(dispatcher.commandHandlers, handler);
    }

    public void removeCommandHandler(CommandListener handler) {
        dispatcher.commandHandlers.remove(handler);
    }

    public void addOnlineStatusHandler(OnlineStatusListener handler) {
        add(dispatcher.onlineStatusHandlers, handler);
    }

    public void removeOnlineStatusHandler(OnlineStatusListener handler) {
        dispatcher.onlineStatusHandlers.remove(handler);
    }

    public void addMediaCallHandler(MediaCallHandler handler) {
        add(dispatcher.mediaCallHandlers, handler);
    }

    public void removeMediaCallHandler(MediaCallHandler handler) {
        dispatcher.mediaCallHandlers.remove(handler);
    }

    public void addLiveVideoMsgHandler(LiveVideoMessageListener handler) {
        add(dispatcher.liveVideoMsgHandlers, handler);
    }

    public void removeLiveVideoMsgHandler(LiveVideoMessageListener handler) {
        dispatcher.liveVideoMsgHandlers.remove(handler);
    }

    public void addFaceDiscoverHandler(FaceDiscoverHandler handler) {
        add(dispatcher.faceDiscoverHandlers, handler);
    }

    public void removeFaceDiscoverHandler(FaceDiscoverHandler handler) {
        dispatcher.faceDiscoverHandlers.remove(handler);
    }

    public void addSysNotifyHandler(LiveReportListener handler) {
        add(dispatcher.sysNotifyHandlers, handler);
    }

    public void removeSysNotifyHandler(LiveReportListener handler) {
        dispatcher.sysNotifyHandlers.remove(handler);
    }

    public void addHeartReportHandler(HeartReportHandler handler) {
        add(dispatcher.heartReportHandlers, handler);
    }

    public void removeHeartReportHandler(HeartReportHandler handler) {
        dispatcher.heartReportHandlers.remove(handler);
    }

    public void addEventHandler(EventHandler handler) {
        add(dispatcher.eventHandlers, handler);
    }

    public void removeEventHandler(EventHandler handler) {
        dispatcher.eventHandlers.remove(handler);
    }

    public void addIMDiamondMsgHandler(DiamondMessageHandler handler) {
        add(dispatcher.diamondMsgHandlers, handler);
    }

    public void removeIMDiamondMsgHandler(DiamondMessageHandler handler) {
        dispatcher.diamondMsgHandlers.remove(handler);
    }

    /**
     * Null and already registered handlers are ignored, so adding a handler twice keeps it in the
     * list once.
     */
    private static <T> void add(List<T> handlers, T handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * Sends the frame when logged in; false when it cannot go out now.
     */
    boolean send(PbFrame.Frame frame) {
        // False when the frame is null, there is no connection, the login has not been accepted
        // yet, or the connection refuses it as closed; true only means the frame was queued for
        // the writer thread, not that it reached the server.
        Connection current = connection;
        return frame != null && current != null && current.authed && current.send(frame);
    }

    /**
     * Sends a message and waits for the server's acknowledgement. Without a connection, or without
     * an acknowledgement in time, the message fails.
     */
    void sendMessageFrame(IMMessage message, IMUser toUser) {
        // Read once, since another thread may change the user.
        IMUser me = user;
        // Without a user the message fails at once and is never tracked.
        if (me == null) {
            failMessage(message);
            return;
        }
        // A new token per attempt: if a message is sent at 0 s and again at 5 s, the first timer
        // at 15 s finds the second token in sendAttempts and leaves the message alone, while the
        // second timer at 20 s fails it if no acknowledgement came.
        Object attempt = new Object();
        sendAttempts.put(message.msgId, attempt);
        // Tracked before sending, so an acknowledgement that arrives at once already finds the
        // message.
        pendingMessages.put(message.msgId, message);
        if (!send(FrameFactory.createMsgFrame(me, message, toUser))) {
            // A frame that cannot be queued fails at once; removing with the token leaves a newer
            // attempt's entry in place.
            sendAttempts.remove(message.msgId, attempt);
            failMessage(pendingMessages.remove(message.msgId));
            return;
        }
        // When the acknowledgement came first, onStatusReport has already taken the message out of
        // pendingMessages, so the remove here returns null and failMessage does nothing.
        timer.schedule(() -> {
            if (sendAttempts.remove(message.msgId, attempt)) {
                failMessage(pendingMessages.remove(message.msgId));
            }
        }, ACK_TIMEOUT, TimeUnit.MILLISECONDS);
    }

    /**
     * Does nothing for null, which is what a remove returns when the message was already
     * acknowledged or failed.
     */
    private void failMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        message.status = ChatStatus.SEND_FAIL;
        // Only messages with streamId 0 announce the failure to listeners; for the others just the
        // status field changes, as onStatusReport also leaves positive stream ids unannounced.
        if (message.streamId == 0) {
            dispatcher.dispatchMessageStatus(message.msgId, -1, ChatStatus.SEND_FAIL);
        }
    }

    /**
     * Runs under the lock so a loss report or a login on another thread cannot interleave with the
     * switch to a new connection.
     */
    private synchronized void startConnection() {
        // Cancelled so a scheduled checkConnect does not start yet another connection after this
        // one.
        if (reconnectTask != null) {
            reconnectTask.cancel(false);
            reconnectTask = null;
        }
        Connection old = connection;
        if (old != null) {
            // Closing marks the old connection closed, so its reading thread ends without a loss
            // report, and any report it still makes fails the lost != connection check once it is
            // replaced.
            old.close();
        }
        // The heartbeat task belongs to the old connection.
        if (heartbeatTask != null) {
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }
        // Cleared so a later loss of the new connection is retried.
        authFailed = false;
        // The field is set before start, so the new thread's first loss report matches connection.
        connection = new Connection();
        connection.start();
    }

    private synchronized void onConnectionLost(Connection lost, String reason) {
        // A connection already replaced by startConnection is ignored, so it neither fails the
        // messages pending on the new one nor schedules a reconnect.
        if (lost != connection) {
            return;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }
        // Every message still waiting is failed now instead of at its timeout; iterating over a
        // copy of the keys keeps the loop apart from the removals.
        for (String msgId : new ArrayList<>(pendingMessages.keySet())) {
            failMessage(pendingMessages.remove(msgId));
        }
        AppLog.i(TAG, "connection lost: " + reason);
        ConnectListener listener = connectListener;
        if (listener != null) {
            // Listeners are called through the main handler of TaskExecutor, not on the connection
            // thread.
            TaskExecutor.mainHandler().post(() -> listener.onConnectFailed(reason));
        }
        // No retry after a refused login or without a user.
        if (!authFailed && user != null) {
            // Backoff: the first retry waits 1 s, then 2, 4, 8 and 16 s, then 30 s for each
            // further retry, because 32 s is capped to MAX_RECONNECT_DELAY; a successful login
            // resets it.
            long delay = reconnectDelay;
            reconnectDelay = Math.min(reconnectDelay * 2, MAX_RECONNECT_DELAY);
            // The retry goes through checkConnect, which starts a connection only when there is
            // still a user and the current one is closed.
            reconnectTask = timer.schedule(this::checkConnect, delay, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void onLoggedIn(Connection current) {
        // Back to the shortest delay for the next loss.
        reconnectDelay = 1000;
        // Heartbeats start one interval after login and repeat with that delay between runs; the
        // task is cancelled on a loss and by the next startConnection.
        heartbeatTask = timer.scheduleWithFixedDelay(() -> {
            // With the 30 s interval the limit is 75 s of silence since the last received frame of
            // any kind, two and a half intervals, after which the connection is treated as dead.
            if (System.currentTimeMillis() - current.lastReceived > ChatConstants.HEARTBEAT_INTERVAL * 5 / 2) {
                // Closed before the report, so the reading thread, which fails as the socket
                // closes, sees closed and stays silent.
                current.close();
                onConnectionLost(current, "heartbeat timeout");
            } else {
                // Sent on this very connection rather than through the outer send.
                current.send(FrameFactory.createHeartbeatFrame());
            }
        }, ChatConstants.HEARTBEAT_INTERVAL, ChatConstants.HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /**
     * Built on the connection thread just before the handshake is sent.
     */
    HandshakeInfo createHandshakeInfo() {
        Context context = ContextHolder.getInstance().getContext();
        IMUser me = user;
        HandshakeInfo info = new HandshakeInfo();
        // A missing user or token, Android id or version name is sent as empty text rather than
        // null.
        info.token = me == null || me.getToken() == null ? "" : me.getToken();
        // A new random number for each handshake.
        info.random = new Random().nextLong();
        // Time from the server clock, not the phone's.
        info.timestamp = ChatConstants.appState.getCurrentTime();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.deviceId = androidId == null ? "" : androidId;
        info.os = "Android " + Build.VERSION.RELEASE;
        // If the package lookup fails, it is logged and the version fields stay as HandshakeInfo
        // creates them; the handshake still goes out.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.appVersion = packageInfo.versionName == null ? "" : packageInfo.versionName;
            info.versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        info.lang = Locale.getDefault().getLanguage();
        info.tz = LocaleUtils.getTimeZoneOffset();
        info.locale = Locale.getDefault().toString();
        return info;
    }

    /**
     * Runs on the connection thread for every frame and chooses by cmd how to parse the body. A
     * body that fails to parse, or any exception a branch throws, leaves the read loop, so one bad
     * frame ends the connection and takes the reconnect path.
     */
    private void handleFrame(Connection current, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        switch (frame.getCmd()) {
            case 258:
                onHandshake(current, PbCommon.RspHead.parseFrom(frame.getBody()));
                break;
            case 260:
                // The body is not read for a heart report.
                dispatcher.dispatchHeartReport();
                break;
            case 1281:
                onMessage(frame, PbMessage.Msg.parseFrom(frame.getBody()));
                break;
            case 1287:
                onStatusReport(PbMessage.C2SMsgStatusReport.parseFrom(frame.getBody()));
                break;
            case 1289:
                // A typing notice counts only when it comes from the chat on screen; others are
                // dropped.
                if (PbMessage.MsgTypeTypingReq.parseFrom(frame.getBody()).getFromUin() == currentChattingId) {
                    dispatcher.dispatchTyping();
                }
                break;
            case 1792:
                onCallRequest(frame, PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody()));
                break;
            case 1793:
                PbCommon.RspHead head = PbCommon.RspHead.parseFrom(frame.getBody());
                // A zero code produces no callback.
                if (head.getCode() != 0) {
                    IMMediaCallErrorInfo errorInfo = new IMMediaCallErrorInfo();
                    errorInfo.error = IMMediaCallError.valueOf(head.getCode());
                    dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onError(errorInfo));
                }
                break;
            case 1795:
                IMMediaCallPreparedInfo preparedInfo = new IMMediaCallPreparedInfo();
                preparedInfo.onlineStatus = 1;
                dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onPrepared(preparedInfo));
                break;
            case 1810:
                IMMediaCallAcceptedInfo acceptedInfo = new IMMediaCallAcceptedInfo();
                acceptedInfo.toUid = PbMediaCall.C2SMediaCallNotifyRsp.parseFrom(frame.getBody()).getToUin();
                // The frame's protocol version travels with the accepted call.
                acceptedInfo.protoVersion = frame.getVersion();
                dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onAccepted(acceptedInfo));
                break;
            case 1798:
                IMMediaCallPermissionInfo permissionInfo = IMMediaCallPermissionInfo.parseFromPb(
                        PbMediaCall.S2CMediaCallPermissionRsp.parseFrom(frame.getBody()));
                dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onPermission(permissionInfo));
                break;
            case 1802:
                // The single permission in the body is wrapped as a one-item list, and handlers
                // receive it through the other onPermission overload.
                IMMultiMediaCallPermissionInfo multiInfo = new IMMultiMediaCallPermissionInfo();
                multiInfo.items.add(IMMediaCallPermissionInfo.parseFromPb(
                        PbMediaCall.S2CMediaCallPermissionRsp.parseFrom(frame.getBody())));
                dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onPermission(multiInfo));
                break;
            case 1800:
                PbMediaCall.VideoStartConfirmationReq start = PbMediaCall.VideoStartConfirmationReq.parseFrom(frame.getBody());
                IMMediaCallStartResponse startResponse = new IMMediaCallStartResponse();
                startResponse.roomId = start.getRoomId();
                startResponse.videoStartTime = start.getVideoStartTime();
                dispatcher.post(dispatcher.mediaCallHandlers, h -> {
                    // Only handlers that also implement MediaCallPermissionListener receive the
                    // start response; the rest are skipped.
                    if (h instanceof MediaCallPermissionListener) {
                        ((MediaCallPermissionListener) h).onVideoCallStartResponse(startResponse);
                    }
                });
                break;
            case 4609:
                ArrayList<SubOnlineStatusInfo> statusInfos = new ArrayList<>();
                // Each status pairs a uid with its status value, in the order the server listed
                // them.
                for (PbOnlineStatus.UserOnlineStatus status
                        : PbOnlineStatus.S2CUserOnlineStatusNotify.parseFrom(frame.getBody()).getStatusListList()) {
                    statusInfos.add(new SubOnlineStatusInfo(status.getUid(), status.getStatus()));
                }
                dispatcher.dispatchOnlineStatus(statusInfos);
                break;
            case 4864:
                PbMessage.FaceDiscoverNotify notify = PbMessage.FaceDiscoverNotify.parseFrom(frame.getBody());
                FaceDiscoverInfo faceInfo = new FaceDiscoverInfo();
                faceInfo.uid = notify.getUid();
                faceInfo.faceDiscover = notify.getFaceDiscover();
                dispatcher.dispatchFaceDiscover(faceInfo);
                break;
            case 1537:
                onNotify(frame, PbNotify.S2CNotify.parseFrom(frame.getBody()));
                break;
            default:
                // Unknown commands are logged and skipped; the connection stays up.
                AppLog.w(TAG, "frame not handled: cmd " + frame.getCmd());
                break;
        }
    }

    /**
     * Runs on the connection thread with the server's answer to the handshake.
     */
    private void onHandshake(Connection current, PbCommon.RspHead head) {
        // The listeners are read once, so the main-thread callbacks use the ones set when the
        // answer came.
        AuthListener auth = authListener;
        ConnectListener connect = connectListener;
        if (head.getCode() == 0) {
            // authed is set first, so frames sent from here on pass the authed check in send.
            current.authed = true;
            onLoggedIn(current);
            UserOnlineStatusManager.get().subscribeAgain();
            // On success the auth listener is told first, then the connect listener, in one
            // main-thread task.
            TaskExecutor.mainHandler().post(() -> {
                if (auth != null) {
                    auth.onAuthSuccess();
                }
                if (connect != null) {
                    connect.onConnected();
                }
            });
        } else {
            // Set before close; the read loop then ends without a loss report, so neither a retry
            // nor onConnectFailed follows, and only the auth listener hears of the refusal.
            authFailed = true;
            current.close();
            if (auth != null) {
                TaskExecutor.mainHandler().post(() -> auth.onAuthFailure(head.getCode(), head.getDesc()));
            }
        }
    }

    private void onMessage(PbFrame.Frame frame, PbMessage.Msg msg) throws InvalidProtocolBufferException {
        // Messages flagged as typing are never parsed or stored; they only show typing for the
        // chat on screen.
        if (msg.getTyping()) {
            if (msg.getFromUin() == currentChattingId) {
                dispatcher.dispatchTyping();
            }
            return;
        }
        IMMessage message = parseMessage(msg);
        // The frame's sequence number is kept on the message.
        message.seq = frame.getSeq();
        // A content type this client does not know is dropped here; parseMessage already skipped
        // its content.
        if (message.msgType == null) {
            AppLog.w(TAG, "message of unknown type " + msg.getContentType());
            return;
        }
        switch (message.msgType) {
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                // Cancel, decline and end go to the call handlers, with the room taken from the
                // call entity parseContent built, and still reach the message handlers below.
                IMMediaCallFinishInfo finishInfo = new IMMediaCallFinishInfo();
                finishInfo.fromUid = message.fromId;
                finishInfo.msgType = message.msgType == ChatType.MEDIA_CALL_CANCEL ? IMMediaCallMsgType.CANCEL_BY
                        : message.msgType == ChatType.MEDIA_CALL_DECLINE ? IMMediaCallMsgType.DECLINE_BY
                        : IMMediaCallMsgType.END;
                finishInfo.roomId = ((MsgMediaCallEntity) message.extensionData).roomId;
                dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onFinished(finishInfo));
                break;
            case ADD_FRIEND:
                // The sender's friend type is written as 2 on a request; on agreement 1 is written
                // both to the database and to the in-memory cache.
                IMDatabaseHolder.friendDao.setFriendType(message.fromId, 2);
                break;
            case AGREE_FRIEND:
                IMDatabaseHolder.friendDao.setFriendType(message.fromId, 1);
                FriendTypeCache.get().setFriendType(message.fromId, 1);
                break;
            case GUIDANCE:
                // Guidance also goes to the diamond handlers when its JSON type matches, besides
                // the normal dispatch.
                dispatchDiamondMessage(message);
                break;
            default:
                break;
        }
        // Every message of a known type ends here as a one-item list, whatever special handling
        // came before.
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        dispatcher.dispatchMessage(list);
    }

    private void dispatchDiamondMessage(IMMessage message) {
        // The guide entity comes from the stored-row reader in parseContent's default branch.
        String extra = ((MsgGuideEntity) message.extensionData).extra;
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // The JSON's type field picks one of four handler calls; any other type, or no extra,
        // calls none.
        String type = new JsonWrapper(extra).get("type");
        if ("diamond_countdown".equals(type)) {
            dispatcher.post(dispatcher.diamondMsgHandlers, h -> h.onMessageCountDown(message));
        } else if ("diamond".equals(type)) {
            dispatcher.post(dispatcher.diamondMsgHandlers, h -> h.onMessageReceived(message));
        } else if ("vip_reward".equals(type)) {
            dispatcher.post(dispatcher.diamondMsgHandlers, h -> h.onVipMessageReceived(message));
        } else if ("vip_expired".equals(type)) {
            dispatcher.post(dispatcher.diamondMsgHandlers, h -> h.onVipMessageExpired(message));
        }
    }

    /**
     * Statuses of this user's sent messages: the server's acknowledgements and the receivers' read
     * reports. A sent gift's acknowledgement is also a command: sent, or refused for balance.
     */
    private void onStatusReport(PbMessage.C2SMsgStatusReport report) {
        for (PbMessage.SingleMsgStatus single : report.getStatusListList()) {
            // Each entry is handled on its own; a status value this client does not know is
            // skipped.
            ChatStatus status = ChatStatus.valueOf(single.getStatus());
            if (status == null) {
                continue;
            }
            // Removing the message marks it acknowledged, so its timer in sendMessageFrame later
            // finds nothing to fail.
            IMMessage pending = pendingMessages.remove(single.getMsgId());
            if (pending != null) {
                pending.status = status;
                // For a gift, a SEND_FAIL status is reported as a balance refusal and any other
                // status as a sent gift.
                if (pending.msgType == ChatType.GIFT) {
                    dispatcher.dispatchCommand(status == ChatStatus.SEND_FAIL ? CmdType.INSUFFICIENT_BALANCE
                            : CmdType.GIFT_SENT_SUCCESS, pending);
                }
                // A pending message with a positive streamId gets only its status field set; it is
                // neither stored nor announced.
                if (pending.streamId > 0) {
                    continue;
                }
            }
            // Ids that were not pending, such as read reports or an acknowledgement that came
            // after the timeout, still update the store and the status listeners.
            MessageManager.getInstance().updateStatus(single.getMsgId(), single.getSeq(), status);
            dispatcher.dispatchStatus(single.getMsgId(), status, false);
        }
    }

    /**
     * Someone calls: the handlers hear it and the caller learns that this phone rings.
     */
    private void onCallRequest(PbFrame.Frame frame, PbMediaCall.C2SMediaCallReq req) {
        IMMediaCallConnectInfo info = toConnectInfo(req, frame.getVersion());
        // Calls that arrive as a direct request are marked with callType 1.
        info.callType = 1;
        dispatcher.post(dispatcher.mediaCallHandlers, h -> h.onComingIn(info));
        // The acknowledgement echoes the caller, command id, room and source of the request, with
        // video assumed when the media type was unknown; it goes through send, so it is dropped if
        // the connection closed meanwhile.
        send(FrameFactory.createMediaCallNtyAck(getUserId(), req.getFromUin(), req.getCommandId(), req.getRoomId(),
                info.mediaType == null ? IMMediaCallType.VIDEO : info.mediaType, req.getSource()));
    }

    private void onNotify(PbFrame.Frame frame, PbNotify.S2CNotify notify) throws InvalidProtocolBufferException {
        // The notice list is built for every kind, though payment, message, viewer and call kinds
        // use their own lists instead.
        List<SingleNotifyInfo> infos = new ArrayList<>();
        for (PbNotify.SysNotify pb : notify.getNotifiesList()) {
            SingleNotifyInfo info = new SingleNotifyInfo();
            info.notifyId = pb.getNotifyId();
            info.classify = pb.getClassify();
            info.templateId = pb.getTemplateId();
            info.title = pb.getTitle();
            info.content = pb.getContent();
            info.img = pb.getImg();
            info.jumpLink = pb.getJumpLink();
            info.extra = pb.getExtra();
            infos.add(info);
        }
        switch (notify.getKind()) {
            case kNotifyKindLiveReport:
                // Live reports go to every registered sysNotify handler; the other kinds reach
                // only handlers that are SysNotifyHandler, through postSysNotify.
                dispatcher.post(dispatcher.sysNotifyHandlers, h -> h.onLiveReport(infos));
                break;
            case kNotifyKindPayment:
                List<Payment> payments = new ArrayList<>();
                for (PbPayment.Payment pb : notify.getPaymentsList()) {
                    payments.add(Payment.parseFromPb(pb));
                }
                postSysNotify(h -> h.onPayNotified(payments));
                break;
            case kNotifyKindAdultPicture:
                postSysNotify(h -> h.onAdultPicNotified(infos));
                break;
            case kNotifyKindInstruction:
                postSysNotify(h -> h.onInstructionNotified(infos));
                break;
            case kNotifyKindMessage:
                List<IMMessage> messages = new ArrayList<>();
                for (PbMessage.Msg msg : notify.getMessagesList()) {
                    // Parsed as received messages; unlike onMessage, messages of unknown type are
                    // kept, without content.
                    messages.add(parseMessage(msg));
                }
                postSysNotify(h -> h.onMessagesNotified(messages));
                break;
            case kNotifyKindViewUser:
                List<IMUser> users = new ArrayList<>();
                for (PbNotify.ViewUser view : notify.getUsersList()) {
                    // Each viewer becomes an IMUser with the profile fields and how the view was
                    // triggered.
                    IMUser viewer = new IMUser();
                    viewer.setUid(view.getUser().getUid());
                    viewer.setNickname(view.getUser().getName());
                    viewer.setAvatar(view.getUser().getAvatar());
                    viewer.setAge(view.getUser().getAge());
                    viewer.setGender(view.getUser().getGender());
                    viewer.setCountry(view.getUser().getCountry());
                    viewer.setCountryIcon(view.getUser().getCountryIcon());
                    viewer.setUserType(view.getUserType());
                    viewer.setTriggerSource(view.getTriggerSource());
                    viewer.setTriggerAction(view.getTriggerAction());
                    users.add(viewer);
                }
                postSysNotify(h -> h.onViewUserNotified(users));
                break;
            case kNotifyKindMediaCall:
            case kNotifyKindSimulation:
                List<IMMediaCallConnectInfo> calls = new ArrayList<>();
                for (PbNotify.CallNotify call : notify.getCallsList()) {
                    // Calls of both kinds are converted alike, and the notice's showVideo replaces
                    // the value toConnectInfo sets.
                    IMMediaCallConnectInfo info = toConnectInfo(call.getCall(), frame.getVersion());
                    info.callType = call.getCallType();
                    info.gold = call.getGold();
                    info.showVideo = call.getShowVideo();
                    info.style = call.getStyle();
                    calls.add(info);
                }
                // Only the handler method differs between the two kinds.
                if (notify.getKind() == PbNotify.NotifyKind.kNotifyKindMediaCall) {
                    postSysNotify(h -> h.onMediaCallNotified(calls));
                } else {
                    postSysNotify(h -> h.onSimulationNotified(calls));
                }
                break;
            default:
                // Any other kind, including ones this client does not name, is delivered as system
                // messages.
                postSysNotify(h -> h.onSysMessagesNotified(infos));
                break;
        }
    }

    /**
     * The handler list is typed for LiveReportListener; the call is made only on handlers that
     * also implement SysNotifyHandler, and others are skipped.
     */
    private void postSysNotify(MessageDispatcher.Call<SysNotifyHandler> call) {
        dispatcher.post(dispatcher.sysNotifyHandlers, h -> {
            if (h instanceof SysNotifyHandler) {
                call.on((SysNotifyHandler) h);
            }
        });
    }

    /**
     * Shared by direct call requests and call notices; each caller then sets callType and, for
     * notices, the further call fields.
     */
    private static IMMediaCallConnectInfo toConnectInfo(PbMediaCall.C2SMediaCallReq req, int protoVersion) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.fromUin = req.getFromUin();
        info.fromUserType = req.getUserType();
        info.fromNickname = req.getFromNickname();
        info.avatar = req.getAvatar();
        // age takes the request's birthday field as it comes.
        info.age = req.getBirthday();
        info.country = req.getCountry();
        // Null for a media type this client does not know; onCallRequest then acknowledges as
        // video.
        info.mediaType = IMMediaCallType.valueOf(req.getMediaType());
        info.roomId = req.getRoomId();
        info.realRoomId = req.getRealRoomId();
        info.showVideo = "";
        info.source = req.getSource();
        info.protoVersion = protoVersion;
        info.groupCall = req.getGroupCall();
        return info;
    }

    /**
     * A message from the wire as this user received it: its chat is the sender's.
     */
    static IMMessage parseMessage(PbMessage.Msg msg) throws InvalidProtocolBufferException {
        // Builds the message for received traffic only: direction RECV, status unread, and the
        // conversation keyed by the sender's uid.
        IMMessage message = new IMMessage();
        message.msgId = msg.getMsgId();
        message.fromId = msg.getFromUin();
        message.convId = msg.getFromUin();
        message.status = ChatStatus.RECV_UNREADED;
        message.direction = ChatDirection.RECV;
        message.relationType = RelationType.valueOf(msg.getRelation());
        // Unknown relation and talk values fall back to stranger and single chat, so the default
        // branch of parseContent can read their values.
        if (message.relationType == null) {
            message.relationType = RelationType.STRANGER;
        }
        message.talkType = TalkType.valueOf(msg.getTalkType());
        if (message.talkType == null) {
            message.talkType = TalkType.SINGLE;
        }
        message.timestamp = msg.getTimestamp();
        message.ttl = msg.getTtl();
        message.fromNick = msg.getFromNickname();
        message.avater = msg.getAvatar();
        message.isVip = msg.getIsVip();
        message.msgType = ChatType.valueOf(msg.getContentType());
        message.source = msg.getSource();
        message.lang = msg.getLang();
        message.fromUserType = msg.getFromUsertype();
        message.toUserType = msg.getToUsertype();
        message.streamId = msg.getStreamId();
        message.secret = msg.getSecret();
        message.recharge = msg.getRecharge();
        message.groupId = msg.getGroupId();
        message.strategyId = msg.getStrategyId();
        // Sender details are filled only when the frame has them; otherwise senderInfo stays as
        // IMMessage creates it.
        if (msg.hasSenderInfo()) {
            PbMessage.SenderInfo pb = msg.getSenderInfo();
            MsgSenderInfo senderInfo = new MsgSenderInfo();
            senderInfo.age = pb.getAge();
            senderInfo.gender = pb.getGender();
            senderInfo.country = pb.getCountry();
            senderInfo.countryIcon = pb.getCountryIcon();
            senderInfo.latitude = pb.getLat();
            senderInfo.longitude = pb.getLng();
            senderInfo.level = pb.getLevel();
            senderInfo.timezone = pb.getTimezone();
            senderInfo.language = pb.getLanguage();
            message.senderInfo = senderInfo;
        }
        // A message of unknown type keeps no content or extension data from the wire.
        if (message.msgType != null) {
            parseContent(message, msg);
        }
        return message;
    }

    /**
     * The content as FrameFactory encodes it. Types it does not encode carry UTF-8 text: the
     * message text, or the guide's JSON for a guide.
     */
    private static void parseContent(IMMessage message, PbMessage.Msg msg) throws InvalidProtocolBufferException {
        // Each type reads its own body; an undecodable body throws InvalidProtocolBufferException
        // up to the read loop, which drops the connection.
        switch (message.msgType) {
            case SAY_HI:
                MsgSayHiEntity sayHi = new MsgSayHiEntity();
                // A say-hi body is plain UTF-8 text, not a Text message.
                sayHi.content = msg.getContent().toStringUtf8();
                message.content = sayHi.content;
                message.extensionData = sayHi;
                break;
            case TEXT:
            case LIVE_MATCH_PC_NOTIFY:
            case LIVE_MATCH_PC_SUCCESS:
            case LIVE_SUPER_TO_FRIEND_WAITING:
                PbMessage.Text pbText = PbMessage.Text.parseFrom(msg.getContent());
                MsgTextEntity text = new MsgTextEntity();
                text.content = pbText.getContent().toStringUtf8();
                text.translate_origin_content = pbText.getTranslateOriginContent();
                text.atUinListList = new ArrayList<>(pbText.getAtUserListList());
                // The auto-translate flag is kept on the message itself, not on the text entity.
                message.autoTranslate = pbText.getAutoTranslate();
                message.content = text.content;
                message.extensionData = text;
                break;
            case IMAGE:
                PbMessage.Picture pbPicture = PbMessage.Picture.parseFrom(msg.getContent());
                MsgPictureEntity picture = new MsgPictureEntity();
                picture.fileId = pbPicture.getFid();
                picture.width = pbPicture.getWidth();
                picture.heigh = pbPicture.getHeigh();
                picture.picType = MsgPictureEntity.PicType.valueOf(pbPicture.getType());
                message.extensionData = picture;
                break;
            case VOICE:
                PbMessage.Voice pbVoice = PbMessage.Voice.parseFrom(msg.getContent());
                MsgVoiceEntity voice = new MsgVoiceEntity();
                voice.fId = pbVoice.getFid();
                voice.type = MsgVoiceEntity.VoiceType.valueOf(pbVoice.getType());
                voice.size = pbVoice.getSize();
                voice.name = pbVoice.getName();
                voice.duration = pbVoice.getDuration();
                message.extensionData = voice;
                break;
            case VIDEO:
                PbMessage.Video pbVideo = PbMessage.Video.parseFrom(msg.getContent());
                MsgVideoEntity video = new MsgVideoEntity();
                video.fId = pbVideo.getFid();
                video.type = pbVideo.getType();
                video.width = pbVideo.getWidth();
                video.height = pbVideo.getHeigh();
                video.duration = pbVideo.getDuration();
                video.md5 = pbVideo.getMd5().toStringUtf8();
                video.size = pbVideo.getSize();
                video.thumb_fid = pbVideo.getThumbFid();
                message.extensionData = video;
                break;
            case LOCATION:
                PbMessage.LocationInfo pbLocation = PbMessage.LocationInfo.parseFrom(msg.getContent());
                MsgLocationEntity location = new MsgLocationEntity();
                location.latitude = pbLocation.getLatitude();
                location.longitude = pbLocation.getLongitude();
                location.locationTitle = pbLocation.getLocationTitle();
                location.locationDesc = pbLocation.getLocationDesc();
                message.extensionData = location;
                break;
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                PbMessage.MediaCallInfo pbCall = PbMessage.MediaCallInfo.parseFrom(msg.getContent());
                MsgMediaCallEntity call = new MsgMediaCallEntity();
                call.type = IMMediaCallType.valueOf(pbCall.getType());
                call.duration = pbCall.getDuration();
                call.roomId = pbCall.getRoomId();
                call.source = pbCall.getSource();
                call.exception = pbCall.getException();
                // The list line comes from MEDIA_EXTENSION with no description, so it is the call
                // type's name: [Video call] for video, [Call] otherwise.
                message.content = ChatConstants.MEDIA_EXTENSION.getExtensionContent(call.type, null);
                message.extensionData = call;
                break;
            case CONTACT_WHATSAPP:
            case CONTACT_SNAPCHAT:
                PbMessage.Contact pbContact = PbMessage.Contact.parseFrom(msg.getContent());
                MsgContactEntity contact = new MsgContactEntity();
                contact.whatsapp = pbContact.getWhatsapp();
                contact.facebook = pbContact.getFacebook();
                contact.twitter = pbContact.getTwitter();
                contact.instagram = pbContact.getInstagram();
                contact.phoneNumber = pbContact.getPhoneNumber();
                message.extensionData = contact;
                break;
            case LIVE_HIDE_CAMERA:
                PbMessage.HideCamera pbHide = PbMessage.HideCamera.parseFrom(msg.getContent());
                MsgHideCamera hide = new MsgHideCamera();
                hide.uid = pbHide.getUid();
                hide.realRoomId = pbHide.getRealRoomId();
                hide.hideCamera = pbHide.getHideCamera();
                message.extensionData = hide;
                break;
            case IMAGE_BURN:
                PbMessage.BurningPicture pbBurn = PbMessage.BurningPicture.parseFrom(msg.getContent());
                MsgBurnPicEntity burn = new MsgBurnPicEntity();
                burn.fileId = pbBurn.getFid();
                burn.name = pbBurn.getName();
                burn.picType = MsgPictureEntity.PicType.valueOf(pbBurn.getType());
                burn.width = pbBurn.getWidth();
                burn.heigh = pbBurn.getHeigh();
                // Every received burn picture gets the same display time.
                burn.duration = BURN_PICTURE_DURATION;
                message.extensionData = burn;
                break;
            case GIFT:
                PbMessage.GiftInfo pbGift = PbMessage.GiftInfo.parseFrom(msg.getContent());
                MsgGiftEntity gift = new MsgGiftEntity();
                gift.diamond = pbGift.getDiamond();
                gift.giftId = pbGift.getGiftId();
                gift.giftType = MsgGiftEntity.GiftType.valueOf(pbGift.getGiftType());
                gift.name = pbGift.getName();
                gift.image = pbGift.getImage();
                gift.effect = pbGift.getEffect();
                gift.kind = pbGift.getKind();
                gift.voice = pbGift.getVoice();
                gift.scene = GiftScene.valueOf(pbGift.getScene());
                message.extensionData = gift;
                break;
            case GIFT_REQUEST:
                PbMessage.GiftRequest pbRequest = PbMessage.GiftRequest.parseFrom(msg.getContent());
                MsgGiftRequestEntity request = new MsgGiftRequestEntity();
                request.diamond = pbRequest.getDiamond();
                request.giftId = pbRequest.getGiftId();
                request.giftType = MsgGiftEntity.GiftType.valueOf(pbRequest.getGiftType());
                request.name = pbRequest.getName();
                request.image = pbRequest.getImage();
                request.effect = pbRequest.getEffect();
                request.scene = GiftScene.valueOf(pbRequest.getScene());
                message.extensionData = request;
                break;
            case QUESTION:
                PbMessage.QuestionInfo pbQuestion = PbMessage.QuestionInfo.parseFrom(msg.getContent());
                MsgQuestionEntity question = new MsgQuestionEntity();
                question.questionId = pbQuestion.getQuestionId();
                question.image = pbQuestion.getImage();
                question.text = pbQuestion.getText();
                question.scriptMessageId = pbQuestion.getScriptMessageId();
                question.answerList = new ArrayList<>();
                for (PbMessage.AnswerInfo pbAnswer : pbQuestion.getAnswerList()) {
                    MsgAnswerInfo answer = new MsgAnswerInfo();
                    answer.answerId = pbAnswer.getAnswerId();
                    answer.text = pbAnswer.getText();
                    // Each answer takes the question's script id, not one of its own.
                    answer.scriptMessageId = pbQuestion.getScriptMessageId();
                    question.answerList.add(answer);
                }
                // The question text doubles as the message text.
                message.content = question.text;
                message.extensionData = question;
                break;
            case ADD_FRIEND:
                message.content = msg.getContent().toStringUtf8();
                message.extensionData = new MsgAddFriendEntity(message.content, 0);
                break;
            default:
                // Tips, guides, likes and the friend notices: the IMMessage reading of a stored row.
                MessagePo po = new MessagePo();
                // The body is read as text and handed to the same reader used for stored rows;
                // status, direction, relation and talk type are copied in as a stored row would
                // carry them.
                po.setMsgType(msg.getContentType());
                po.setContent(msg.getContent().toStringUtf8());
                po.setExtensionData(po.getContent());
                po.setStatus(message.status.value());
                po.setDirection(message.direction.value());
                po.setRelationType(message.relationType.value());
                po.setTalkType(message.talkType.value());
                message.extensionData = IMMessage.parseFromMessagePO(po).extensionData;
                // A guide shows its text field; every other type here shows the raw body text.
                message.content = message.extensionData instanceof MsgGuideEntity
                        ? ((MsgGuideEntity) message.extensionData).text : po.getContent();
                break;
        }
    }

    /**
     * One connection: it connects, logs in, then reads frames until it is closed or lost.
     */
    private final class Connection extends Thread {
        /**
         * One socket per attempt; a closed connection is never reused, and startConnection makes a
         * new one.
         */
        private final Socket socket = new Socket();
        /**
         * A single writer thread keeps frames in the order they were queued and never writes two
         * at once.
         */
        private final ExecutorService writer = Executors.newSingleThreadExecutor();
        /**
         * Set on the connection thread once the socket is open; send refuses frames until then.
         */
        private volatile DataOutputStream out;
        volatile boolean closed;
        volatile boolean authed;
        /**
         * Starts at construction, so the heartbeat counts silence from then until the first frame
         * arrives.
         */
        volatile long lastReceived = System.currentTimeMillis();

        Connection() {
            super("im-connection");
            // A daemon thread does not keep the process alive.
            setDaemon(true);
        }

        @Override
        public void run() {
            ConnectListener listener = connectListener;
            if (listener != null) {
                // Connecting is announced on the main thread before the socket opens.
                TaskExecutor.mainHandler().post(listener::onConnecting);
            }
            try {
                // Blocks up to CONNECT_TIMEOUT; host and port are read for each attempt, so a
                // changed system property applies to the next connection.
                socket.connect(new InetSocketAddress(ChatConstants.getHost(), ChatConstants.getPort()), CONNECT_TIMEOUT);
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                // The handshake uses this connection's own send, because the outer send refuses
                // frames until authed is set.
                send(FrameFactory.createHandshakeFrame(createHandshakeInfo()));
                while (!closed) {
                    // Each frame is a 4-byte length followed by that many bytes; readFully waits
                    // for the whole body.
                    int length = in.readInt();
                    // For example, a length of 5,000,000 is over MAX_FRAME and ends the connection
                    // before any buffer is made.
                    if (length < 0 || length > MAX_FRAME) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] bytes = new byte[length];
                    in.readFully(bytes);
                    // Any frame counts as a sign of life for the heartbeat check, not only heart
                    // reports.
                    lastReceived = System.currentTimeMillis();
                    // handleFrame runs on this thread, so the next frame is read only after it
                    // returns.
                    handleFrame(this, PbFrame.Frame.parseFrom(bytes));
                }
            } catch (IOException | RuntimeException e) {
                // When closed was already set, by startConnection, a refused login or the
                // heartbeat, the ending is expected and nothing is reported.
                if (!closed) {
                    close();
                    onConnectionLost(this, e.toString());
                }
            }
        }

        /**
         * Returns false on a closed connection or before the output stream is open.
         */
        boolean send(PbFrame.Frame frame) {
            if (closed || out == null) {
                return false;
            }
            // The frame is serialized on the caller's thread; only the writing happens on the
            // writer thread.
            byte[] bytes = frame.toByteArray();
            try {
                // execute throws when close has shut the writer between the check above and here;
                // the frame is then refused.
                writer.execute(() -> write(bytes));
            } catch (RejectedExecutionException e) {
                // Closed meanwhile.
                return false;
            }
            // True means queued; a write that fails later is reported as a lost connection, not to
            // this caller.
            return true;
        }

        /**
         * Runs on the writer thread; length and bytes are flushed together, so each frame leaves
         * as one unit.
         */
        private void write(byte[] bytes) {
            try {
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // A write failure after close is expected and stays silent; otherwise it closes
                // and reports the loss like a read failure.
                if (!closed) {
                    close();
                    onConnectionLost(this, e.toString());
                }
            }
        }

        void close() {
            // closed is set first, so both threads see it before the socket errors that closing
            // causes.
            closed = true;
            // shutdown lets already queued writes run, but they fail against the closed socket and
            // stay silent; new sends are rejected.
            writer.shutdown();
            try {
                // Closing the socket also ends the reading thread's blocked read.
                socket.close();
            } catch (IOException e) {
                LogUtil.e(TAG, e);
            }
        }
    }
}
