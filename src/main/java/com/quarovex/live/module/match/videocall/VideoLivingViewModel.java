/*
 * Handles the room side of a live page and passes results to it through LiveData fields.
 * setMatchUserLive chooses the path: a user with a video URL only publishes videoUrl, while any
 * other user leads to entering the engine room with roomCallback attached and a stream timeout
 * armed. roomCallback reacts only to the matched user's stream, checked by isOtherStream, and
 * turns engine events into liveStatus and connectStatus values, which autoDisconnectVideoChat
 * turns into an immediate or delayed end. Sent gifts pass from liveVideoMsgHandler into
 * pendingGiftMessages and wait there until commandHandler hears a command for the same msgId. Most
 * requests read liveUser and do nothing while it is null. onCreate must run before the room
 * callbacks and IM listeners fire, because they use liveReportEvent, and destroyInternal undoes
 * what onCreate and setMatchUserLive registered.
 */
package com.quarovex.live.module.match.videocall;

import android.app.Application;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendGuideEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.MatchPCRequest;
import com.quarovex.live.data.source.http.request.PostFriendRequest;
import com.quarovex.live.data.source.http.request.ReportGuideRequest;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.MatchPCResponse;
import com.quarovex.live.data.source.http.response.PostFriendResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.VideoCallStartResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.ChatStateManager;
import unnamed.CheckUtils;
import unnamed.CommandListener;
import unnamed.EventBus2;
import unnamed.FaceDiscoverHandler;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LiveReportEvent;
import unnamed.LiveReportListener;
import unnamed.LiveVideoMessageListener;
import unnamed.ServerClock;
import unnamed.VideoRecordSession;

/**
 * The live room of a random match, a matched robot's video or a video call. A real user is met in
 * the engine room of the match: this user publishes the local view and plays the other's stream
 * into the remote view, and the room's events reach liveStatus (2 playing, 3 the other left, 4
 * the room could not be entered, 5 the connection was lost, 9 kicked out, 10 no stream came) and
 * connectStatus (1 good, 0 broken, -1 lost). A robot's video is handed to the page through
 * videoUrl. Gifts, face notices and live reports of the room arrive over IM.
 */
public class VideoLivingViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = VideoLivingViewModel.class.getSimpleName();
    /** The commodity type of the video call price. */
    private static final int CALL_PRICE_TYPE = 2;
    /** How long a broken connection may last before the call ends. */
    private static final long DISCONNECT_GRACE = 10_000L;
    /** How long the room may stay without the other user's stream. */
    private static final long STREAM_TIMEOUT = 10_000L;
    /**
     * Most entries insertVideoCallHistory keeps, counting the newest one it puts first.
     */
    private static final int HISTORY_SIZE = 50;
    /**
     * Cache key under which insertVideoCallHistory reads and saves the history list.
     */
    private static final String HISTORY_KEY = "random_match_history";

    /**
     * Built without a looper argument, so it runs tasks on the thread that built the view model;
     * it carries disconnectTask and streamTimeoutTask, and destroyInternal clears both.
     */
    public final android.os.Handler handler = new android.os.Handler();

    /**
     * The matched user; most methods below read it first and return early when it is null.
     */
    public MutableLiveData<IMLiveUserWrapper> liveUser = new MutableLiveData<>();
    public LiveData<Integer> goldBalance;
    public MutableLiveData<Integer> liveStatus = new MutableLiveData<>();
    /**
     * Starts at -2, a value no room callback sets, so an observer can tell that no connection
     * report has come yet.
     */
    public MutableLiveData<Integer> connectStatus = new MutableLiveData<>(-2);
    public SingleLiveEvent<String> videoUrl = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> giftMessage = new SingleLiveEvent<>();
    public MutableLiveData<Integer> blurStatus = new MutableLiveData<>();
    /**
     * Stays -1 until the first face notice about the matched user arrives.
     */
    public MutableLiveData<Integer> faceStatus = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> hasFace = new MutableLiveData<>();
    public SingleLiveEvent<SingleNotifyInfo> reportGuideNotify = new SingleLiveEvent<>();
    public SingleLiveEvent<SingleNotifyInfo> warningNotify = new SingleLiveEvent<>();
    /**
     * Stays -1 until requestCallPrice gets a successful, non-empty result.
     */
    public MutableLiveData<Integer> callPrice = new MutableLiveData<>(-1);
    public SingleLiveEvent<MatchPCResponse> matchPcResult = new SingleLiveEvent<>();
    /**
     * RUNNING blocks a second requestMatchTransformPC; TransformCallback moves it through its
     * other states.
     */
    public MutableLiveData<LoadStatus> matchPcLoadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public SingleLiveEvent<Boolean> matchPcGoldNotEnough = new SingleLiveEvent<>();
    public SingleLiveEvent<MatchPCResponse> superToFriendResult = new SingleLiveEvent<>();
    public MutableLiveData<LoadStatus> superToFriendLoadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public SingleLiveEvent<Boolean> superToFriendGoldNotEnough = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> addFriendGuideMessage = new SingleLiveEvent<>();
    public SingleLiveEvent<LanguageResponse> giftGuide = new SingleLiveEvent<>();
    /**
     * Holds only the first start response for the current room; see setVideoCallStartResponse.
     */
    public MutableLiveData<VideoCallStartResponse> videoCallStartResponse = new MutableLiveData<>();

    /**
     * Null until onCreate; sysNotifyHandler and the quality callbacks call it without a null
     * check.
     */
    public LiveReportEvent liveReportEvent;
    /**
     * Its ordinal goes into the call price request and it is given to each recording session;
     * onSwitchToPCVideoCall replaces it.
     */
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH;
    /**
     * Recording sessions started for this room; destroyInternal destroys each one and empties the
     * list.
     */
    public final ArrayList<VideoRecordSession> recordSessions = new ArrayList<>();
    /** Outgoing gifts keyed by msgId, held until the server confirms them. */
    public final java.util.Map<String, IMMessage> pendingGiftMessages = new java.util.HashMap<>();
    /**
     * Set by the first destroyInternal; it also stops late config replies from starting a
     * recording.
     */
    public boolean destroyed;
    public boolean disableFriendGuide;
    /**
     * Set as the guide is published, so checkFriendGuide publishes it at most once per view model.
     */
    public boolean friendGuideShown;
    /**
     * Read once in onCreate; when true, quality reports are also sent on EventBus2.
     */
    public boolean testUser;
    /**
     * Set only on the real-user path of setMatchUserLive, for the stream-added callback to play
     * into.
     */
    private TextureView remoteView;

    /**
     * Posted by autoDisconnectVideoChat for a connection that is not good; ends the call with 5
     * unless a later status cancels it.
     */
    private final Runnable disconnectTask = () -> liveStatus.setValue(5);
    /**
     * Posted by setMatchUserLive and removed when the matched user's stream is added; without
     * that, liveStatus becomes 10 after STREAM_TIMEOUT.
     */
    private final Runnable streamTimeoutTask = () -> liveStatus.setValue(10);

    public VideoLivingViewModel(@NonNull Application application) {
        super(application);
        // Without a repository the balance is an empty LiveData that nothing here ever fills.
        goldBalance = new MutableLiveData<>();
    }

    public VideoLivingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // The balance follows the repository's live asset data.
        goldBalance = repository.getLiveUserAsset();
    }

    /**
     * Gifts this user sent are published once the server confirms them; an insufficient balance
     * drops them.
     */
    public final CommandListener commandHandler = new CommandListener() {
        @Override
        public void onSimpleCommand(CmdType cmdType, Object data) {
            // The msgId comes from an IMMessage or from a plain String; any other data leaves it
            // null and nothing happens.
            String msgId = null;
            if (data instanceof IMMessage) {
                msgId = ((IMMessage) data).msgId;
            } else if (data instanceof String) {
                msgId = (String) data;
            }
            // The pending gift is removed for any command carrying its msgId, so a command other
            // than GIFT_SENT_SUCCESS drops it without it ever being shown.
            IMMessage message = msgId == null ? null : pendingGiftMessages.remove(msgId);
            if (message != null && cmdType == CmdType.GIFT_SENT_SUCCESS) {
                giftMessage.setValue(message);
            }
        }
    };

    /** Received gifts are published at once; sent ones wait for commandHandler. */
    public final LiveVideoMessageListener liveVideoMsgHandler = message -> {
        // Only gift messages pass; null and all other types are ignored.
        if (!CheckUtils.notNull(message) || message.msgType != ChatType.GIFT) {
            return;
        }
        if (message.direction == ChatDirection.RECV) {
            giftMessage.setValue(message);
        } else {
            // Keyed by msgId, so a second sent gift with the same msgId replaces the first one
            // while it waits.
            pendingGiftMessages.put(message.msgId, message);
        }
    };

    /** Face notices of the other user: 1 a face is seen, 0 none. */
    public final FaceDiscoverHandler faceDiscoverHandler = info -> {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // Notices about anyone but the matched user are ignored.
        if (wrapper != null && wrapper.getImUser() != null && wrapper.getImUser().getUid() == info.uid) {
            faceStatus.setValue(info.faceDiscover ? 1 : 0);
            hasFace.setValue(info.faceDiscover);
        }
    };

    /** Live reports of the room: classify 190 asks to report the user, 191 warns this user. */
    public final LiveReportListener sysNotifyHandler = notifyInfos -> {
        // The batch is handled in order; classify values other than 190 and 191 are skipped.
        for (SingleNotifyInfo info : notifyInfos) {
            if (info.classify == 190) {
                reportGuideNotify.setValue(info);
            } else if (info.classify == 191) {
                warningNotify.setValue(info);
                // Marks the warning on the live report; this needs liveReportEvent from onCreate.
                liveReportEvent.setWarning(2);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Every registration here is undone in destroyInternal.
        ChatStateManager.getInstance().addCommandHandler(commandHandler);
        ChatStateManager.getInstance().addLiveVideoMsgHandler(liveVideoMsgHandler);
        ChatStateManager.getInstance().addFaceDiscoverHandler(faceDiscoverHandler);
        ChatStateManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
        // The report starts from the gold balance at this moment; the switch methods below reset
        // that start balance later.
        liveReportEvent = new LiveReportEvent(getGold());
        // Looked up once here, not for each quality update.
        testUser = isTestUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chat is marked attached only while the page is resumed; onPause clears it again.
        mModel.setChatAttach(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page may call destroyInternal sooner; the destroyed flag makes this call do nothing
        // then.
        destroyInternal();
    }

    /** Leaves the room and drops every handler; safe to call more than once. */
    public void destroyInternal() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // Sessions are destroyed before the list is emptied, so each one is stopped once.
        for (VideoRecordSession session : recordSessions) {
            session.destroy();
        }
        recordSessions.clear();
        ChatStateManager.getInstance().removeCommandHandler(commandHandler);
        ChatStateManager.getInstance().removeLiveVideoMsgHandler(liveVideoMsgHandler);
        ChatStateManager.getInstance().removeFaceDiscoverHandler(faceDiscoverHandler);
        ChatStateManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);
        // The callback is detached before the room is left, so later engine events no longer reach
        // roomCallback.
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(null);
        ZGBaseHelper.sharedInstance().quitVideoCommunication();
        // Drops any pending disconnect or stream-timeout task, so neither can set liveStatus after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public LiveReportEvent getLiveReportEvent() {
        return liveReportEvent;
    }

    public void setSource(ServerProtocol.LiveVideoType source) {
        // A null source keeps the current one.
        if (source != null) {
            this.source = source;
        }
    }

    /**
     * A robot with a video plays it; a real user is met in the engine room of the match, the local
     * camera published into local and the other's stream played into remote.
     */
    public void setMatchUserLive(IMLiveUserWrapper wrapper, TextureView remote, TextureView local) {
        // Set first, because isOtherStream, blur, the timeout path and all later requests read
        // liveUser.
        liveUser.setValue(wrapper);
        if (isBlurEffect()) {
            blurStatus.setValue(1);
        }
        // A non-empty video URL means a robot: the URL is published and no room is entered, so no
        // stream timeout is armed.
        if (!TextUtils.isEmpty(wrapper.getVideo())) {
            videoUrl.setValue(wrapper.getVideo());
            return;
        }
        remoteView = remote;
        // The real room id wins when non-empty: realRoomId "" and roomId "r1" enter "r1". The
        // config and friend requests send getRoomId, while reportGuide sends getRealRoomId.
        String roomId = TextUtils.isEmpty(wrapper.getRealRoomId()) ? wrapper.getRoomId() : wrapper.getRealRoomId();
        // The callback is attached before entering, so events from the start of the session are
        // not lost.
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(roomCallback);
        ZGBaseHelper.sharedInstance().startVideoCommunication(roomId, local, String.valueOf(getUserInfo().getUid()));
        // If the matched user's stream is not added within STREAM_TIMEOUT, streamTimeoutTask sets
        // liveStatus to 10.
        handler.postDelayed(streamTimeoutTask, STREAM_TIMEOUT);
    }

    /**
     * A stream belongs to the matched user when its id is that user's uid in decimal: uid 123
     * matches "123" and nothing else.
     */
    private boolean isOtherStream(String streamId) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        return wrapper != null && wrapper.getImUser() != null
                && TextUtils.equals(streamId, String.valueOf(wrapper.getImUser().getUid()));
    }

    private final ZGBaseHelper.ZGVideoCommunicationHelperCallback roomCallback = new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
        @Override
        public void onPlayStateUpdate(int errorCode, String streamId) {
            // Only a zero error code on the matched user's stream counts as good; other play
            // errors change nothing.
            if (isOtherStream(streamId) && errorCode == 0) {
                connectStatus.setValue(1);
            }
        }

        @Override
        public void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo) {
            // Streams of anyone else in the room are not played.
            if (!isOtherStream(streamInfo.streamID)) {
                return;
            }
            AppLog.i(TAG, "stream added:" + streamInfo.streamID);
            // The timeout is cancelled before playing, so a stream that arrives in time never
            // yields status 10.
            handler.removeCallbacks(streamTimeoutTask);
            ZGBaseHelper.sharedInstance().startPlayingStream(streamInfo.streamID, remoteView);
            // Runs on each add of the matched user's stream, so a stream added again asks for the
            // config again.
            getLiveVideoConfig();
        }

        @Override
        public void onPublishStreamSuccess() {
        }

        @Override
        public void onPublishStreamFailed(int errorCode) {
            AppLog.w(TAG, "publish failed:" + errorCode);
            // A failed publish uses the same code 4 as a failed room login.
            liveStatus.setValue(4);
        }

        @Override
        public void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo) {
            if (isOtherStream(streamInfo.streamID)) {
                AppLog.i(TAG, "stream removed:" + streamInfo.streamID);
                // Only the matched user's stream leaving means the other user left.
                liveStatus.setValue(3);
            }
        }

        @Override
        public void onLoginCompletion() {
        }

        @Override
        public void onLoginRoomFailed(int errorCode) {
            AppLog.w(TAG, "login room failed:" + errorCode);
            // The room could not be entered; the page decides what 4 leads to.
            liveStatus.setValue(4);
        }

        @Override
        public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
            // Quality always goes into the live report; test users also broadcast it by its class.
            liveReportEvent.onPlayQualityUpdate(quality);
            if (testUser) {
                EventBus2.getDefault().send(quality, ZegoPlayStreamQuality.class);
            }
        }

        @Override
        public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
            liveReportEvent.onPublishQualityUpdate(quality);
            if (testUser) {
                EventBus2.getDefault().send(quality, ZegoPublishStreamQuality.class);
            }
        }

        @Override
        public void onKickOut(int reasonCode, String roomID, String customReason) {
            // Any kick-out reason maps to 9.
            liveStatus.setValue(9);
        }

        @Override
        public void onDisconnect(int errorCode) {
            // Lost connection; autoDisconnectVideoChat ends the call at once on -1.
            connectStatus.setValue(-1);
        }

        @Override
        public void onReconnect(int errorCode) {
            // A reconnect counts as good again and so cancels a pending grace end.
            connectStatus.setValue(1);
        }

        @Override
        public void onTempBroken(int errorCode) {
            // A temporary break starts the DISCONNECT_GRACE countdown in autoDisconnectVideoChat.
            connectStatus.setValue(0);
        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamId) {
            if (isOtherStream(streamId)) {
                // The first rendered frame of the matched user's video is what marks the call as
                // playing.
                liveStatus.setValue(2);
            }
        }
    };

    /**
     * A connection that is not good ends the call after a grace period; a good one before that
     * keeps it. A matched robot plays a video and has no connection to lose.
     */
    public void autoDisconnectVideoChat(LivingType livingType, int status, long liveTime) {
        // A robot room returns before any task is touched.
        if (livingType == LivingType.ROBOTO) {
            return;
        }
        // Each call first cancels the pending end, so the latest status decides: 0 at 0 s plans an
        // end at 10 s, then 1 at 4 s cancels it, and -1 ends the call at once.
        handler.removeCallbacks(disconnectTask);
        if (status == -1) {
            liveStatus.setValue(5);
        } else if (status != 1) {
            handler.postDelayed(disconnectTask, DISCONNECT_GRACE);
        }
    }

    /** Starts the moderation recording of the other user's stream when the room's config asks. */
    private void getLiveVideoConfig() {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper == null) {
            return;
        }
        // The callback keeps this wrapper, so the recording targets the user matched when the
        // request was sent.
        mModel.getLiveVideoConfig("V1", wrapper.getRoomId(), String.valueOf(wrapper.getImUser().getUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<LiveVideoConfigResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> response) {
                        LiveVideoConfigResponse config = response.getData();
                        // Replies after destroy are dropped, and a recording starts only when the
                        // config has an enabled videoRecord block.
                        if (!destroyed && config != null && config.getVideoRecord() != null && config.getVideoRecord().isEnable()) {
                            VideoRecordSession session = new VideoRecordSession(config.getVideoRecord(), wrapper.getRoomId(),
                                    wrapper.getImUser().getUid(), source);
                            session.start();
                            // Kept in the list so destroyInternal can stop it.
                            recordSessions.add(session);
                        }
                    }
                });
    }

    /** Keeps only the first response for the current room; the source is only logged. */
    public void setVideoCallStartResponse(VideoCallStartResponse data, String from) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // The response must name the current room and none may be stored yet: with room "r1", a
        // response for "r2" or a second one for "r1" is ignored.
        if (wrapper != null && TextUtils.equals(wrapper.getRoomId(), data.getRoomId())
                && videoCallStartResponse.getValue() == null) {
            videoCallStartResponse.setValue(data);
        }
        AppLog.i(TAG, "video call start, source:" + from);
    }

    public void setFriendStatus(int status) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper != null) {
            wrapper.setFriendStatus(status);
            // The same object is set again so observers are told that the friend status changed.
            liveUser.setValue(wrapper);
        }
    }

    public void setLiveRelationCreate(int relation) {
        liveReportEvent.setRelation_create(relation);
    }

    public void setDisableFriendGuide(boolean disable) {
        disableFriendGuide = disable;
    }

    /**
     * Adding friends is off when the switch is off or the config's scenes leave out this kind of
     * call ("1" random and robot, "2" video call).
     */
    public boolean isFriendFunctionDisable(LivingType livingType) {
        UserConfigResponse config = getUserConfig();
        // Any switch value other than 1 turns the feature off, whatever the scenes.
        if (config.getVideoAddFriendSwitch() != 1) {
            return true;
        }
        String scenes = config.getVideoAddFriendScene();
        String scene = livingType == LivingType.VIDEO_CALL ? "2" : "1";
        // Empty scenes allow every kind of call; otherwise this is a substring test, so "1,2"
        // allows both and "1" turns off video calls.
        return !TextUtils.isEmpty(scenes) && !scenes.contains(scene);
    }

    /** type 0 asks the other user, 1 accepts the other's request. */
    public void postFriendRequest(int type, String fromType, String from) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper == null) {
            return;
        }
        mModel.postFriend("V1", new PostFriendRequest(wrapper.getImUser().getUid(), type, fromType, from, wrapper.getRoomId()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<PostFriendResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<PostFriendResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<PostFriendResponse>> call, BaseResponse<PostFriendResponse> response) {
                        // Only a successful accept makes the users friends here; a sent request
                        // leaves the status unchanged.
                        if (response.isSuccess() && type == 1) {
                            setFriendStatus(1);
                        }
                    }
                });
    }

    /**
     * Once the call has lasted the configured time, the friend guide is shown once, unless the
     * users are friends, adding friends is off here or a friend request came first.
     */
    public void checkFriendGuide(long liveTime, LivingType livingType) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // The cheap local checks come before the guide config is read.
        if (friendGuideShown || disableFriendGuide || wrapper == null || wrapper.getFriendStatus() == 1
                || isFriendFunctionDisable(livingType)) {
            return;
        }
        UserConfigResponse.FriendGuide guide = mModel.getLiveFriendGuide();
        // The duration is in seconds and liveTime in ms: a duration of 30 waits until liveTime
        // reaches 30000. A missing guide or a duration of 0 or less never shows it.
        if (guide == null || guide.getDuration() <= 0 || liveTime < guide.getDuration() * 1000L) {
            return;
        }
        // Set before publishing so later ticks return at the first check.
        friendGuideShown = true;
        IMMessage message = new IMMessage();
        // The guide appears as a message from the other user in that user's conversation.
        message.fromId = wrapper.getImUser().getUid();
        message.convId = wrapper.getImUser().getUid();
        message.fromNick = wrapper.getImUser().getNickname();
        message.timestamp = ServerClock.get().getRealTime();
        message.extensionData = new MsgAddFriendGuideEntity(guide.getGuideMessage(getApplication()));
        addFriendGuideMessage.setValue(message);
    }

    public void requestCallPrice() {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper == null) {
            return;
        }
        // Asks for the price of commodity type CALL_PRICE_TYPE for this user, with the ordinal of
        // the current source.
        mModel.getMediaCallPrice("V1", CALL_PRICE_TYPE, wrapper.getImUser().getUid(), source.ordinal())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        // Missing data gives a null result; the first commodity's value becomes
                        // the price, and a failed or empty reply leaves callPrice unchanged.
                        List<CommodityResponse.Data> result = response.getData() == null ? null : response.getData().getResult();
                        if (response.isSuccess() && result != null && !result.isEmpty()) {
                            callPrice.setValue(result.get(0).getValue());
                        }
                    }
                });
    }

    /** Turns a random match into a private call with the matched anchor. */
    public void requestMatchTransformPC() {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // A request already running blocks another one, which stops double taps.
        if (wrapper == null || matchPcLoadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        // A match transform sends no autoTransform value.
        mModel.requestMatchTransformPC("V1", new MatchPCRequest(wrapper.getRoomId(), wrapper.getImUser().getUid(), null))
                .bindUntilDestroy(this)
                .enqueue(new TransformCallback(matchPcResult, matchPcLoadStatus, matchPcGoldNotEnough));
    }

    /** Turns a super call into a friend call; autoTransform "1" asks on its own, "2" on a tap. */
    public void requestSuperTransformFriend(String autoTransform, VideoCallTrackerInfo trackerInfo) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // Same guard as the match transform, on its own status field.
        if (wrapper == null || superToFriendLoadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        mModel.requestSuperTransformFriend("V1", new MatchPCRequest(wrapper.getRoomId(), wrapper.getImUser().getUid(), autoTransform))
                .bindUntilDestroy(this)
                .enqueue(new TransformCallback(superToFriendResult, superToFriendLoadStatus, superToFriendGoldNotEnough));
    }

    /** A transform reply: the result on success, a short balance on 20000, a failure else. */
    private class TransformCallback extends HttpCallback<BaseResponse<MatchPCResponse>> {
        private final MutableLiveData<MatchPCResponse> result;
        private final MutableLiveData<LoadStatus> status;
        private final MutableLiveData<Boolean> goldNotEnough;

        TransformCallback(MutableLiveData<MatchPCResponse> result, MutableLiveData<LoadStatus> status,
                MutableLiveData<Boolean> goldNotEnough) {
            this.result = result;
            this.status = status;
            this.goldNotEnough = goldNotEnough;
        }

        @Override
        public void onStart(HttpCall<BaseResponse<MatchPCResponse>> call) {
            // Set at start, so the RUNNING guard of the caller holds until a reply arrives.
            status.setValue(LoadStatus.RUNNING);
        }

        @Override
        public void onSuccess(HttpCall<BaseResponse<MatchPCResponse>> call, BaseResponse<MatchPCResponse> response) {
            if (response.isSuccess() && response.getData() != null) {
                status.setValue(LoadStatus.SUCCESS);
                result.setValue(response.getData());
                // After a successful transform this sends the token_get_user_gold event with no
                // payload.
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            } else if (response.getCode() == 20000) {
                // Code 20000 resets the status to IDLE rather than FAILURE and raises
                // goldNotEnough instead.
                status.setValue(LoadStatus.IDLE);
                goldNotEnough.setValue(true);
            } else {
                status.setValue(LoadStatus.FAILURE);
            }
        }

        @Override
        public void onError(HttpCall<BaseResponse<MatchPCResponse>> call, HttpError error) {
            // Network errors only mark a failure; goldNotEnough is not raised.
            status.setValue(LoadStatus.FAILURE);
        }
    }

    /** Shows, in the room's messages, that the friend call waits for the other user. */
    public void sendLiveSuperToFriendWaitingMsg(boolean autoTransform) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper == null) {
            return;
        }
        IMMessage message = new IMMessage();
        message.convId = wrapper.getImUser().getUid();
        message.fromId = wrapper.getImUser().getUid();
        message.msgType = ChatType.LIVE_SUPER_TO_FRIEND_WAITING;
        // Shown as received from the other user and handed to the local live message dispatcher.
        message.direction = ChatDirection.RECV;
        message.timestamp = ServerClock.get().getRealTime();
        // Asking on its own and asking on a tap use different texts, each with the other user's
        // nickname.
        message.content = getApplication().getString(autoTransform ? R.string.live_super_to_friend_waiting_auto
                : R.string.live_super_to_friend_waiting, wrapper.getImUser().getNickname());
        ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
    }

    /** A random match that became a private call counts its diamonds from now on. */
    public void onSwitchToPCVideoCall() {
        // Later price requests and recordings then use the normal call source.
        source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
        // The report's start balance moves to now; onSwitchToFriendCall does the same without
        // changing the source.
        liveReportEvent.setStartGold(getGold());
    }

    public void onSwitchToFriendCall() {
        liveReportEvent.setStartGold(getGold());
    }

    /**
     * Face detection runs where the config enables it for the call's scene: "1" random, "2" a
     * friend call (price type 1), "3" any other video call.
     */
    public boolean checkFaceDetectEnable(LivingType livingType, VideoCallTrackerInfo trackerInfo) {
        UserConfigResponse config = getUserConfig();
        // The master switch off, or a robot room, ends the check before any scene is looked at.
        if (!config.isFaceDetectEnable() || livingType == LivingType.ROBOTO) {
            return false;
        }
        String scene;
        if (livingType == LivingType.RANDOM) {
            scene = "1";
        } else {
            // A call with price type 1 is scene "2"; a call with no tracker info, or another price
            // type, is "3".
            scene = trackerInfo != null && trackerInfo.priceType == 1 ? "2" : "3";
        }
        String scenes = config.getFaceDetectScene();
        // Empty scenes allow every scene; "1,3" allows random matches and other calls but not
        // friend calls.
        return TextUtils.isEmpty(scenes) || scenes.contains(scene);
    }

    public boolean isBlurEffect() {
        return mModel.isBlurEffect();
    }

    public String getWhetherTheButtonDisplayed() {
        return getUserConfig().getWhetherTheButtonDisplayed();
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }

    /** Incoming calls may ring during a random match only when the config's call notice is "1". */
    public boolean isEnableMediaCallPassive() {
        // Any value other than "1", null included, keeps incoming calls from ringing.
        return "1".equals(getUserConfig().getCallNotification());
    }

    public boolean isRechargeSwitchDuringCall() {
        UserConfigResponse config = getUserConfig();
        // Both the switch and the balance must agree: with a threshold of 100, a balance of 100
        // allows it and 101 does not.
        return config.getRechargeSwitchDuringCall() && mModel.getUserAsset() <= config.getDetermineNumberCoinsDuring();
    }

    public void checkGiftGuide(String userId) {
        LanguageResponse response = mModel.getGiftGuideLanguage(userId);
        if (response != null) {
            // The config gives seconds and the page waits milliseconds.
            response.setTime(getUserConfig().getGiftGuideTime() * 1000);
            giftGuide.setValue(response);
        }
    }

    public void addShowedGiftGuide() {
        mModel.addShowedGiftGuide(getUserConfig().getGiftBubbleLogo());
    }

    public void reportGuide(boolean isNewGuide) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        if (wrapper == null) {
            return;
        }
        // The result is not used; only the request is sent.
        mModel.reportGuide("V1", new ReportGuideRequest(isNewGuide, wrapper.getRealRoomId()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<EmptyResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                    }
                });
    }

    /**
     * Keeps the people met in random matches, newest first: robots always, real users once their
     * video played.
     */
    public void insertVideoCallHistory(boolean videoSuccess, boolean roboto, RandomMatchEntity entity) {
        IMLiveUserWrapper wrapper = liveUser.getValue();
        // Robots are recorded even without video; a real user needs videoSuccess.
        if (entity == null || wrapper == null || !(videoSuccess || roboto)) {
            return;
        }
        List<IMLiveUserWrapper> history = mModel.getCacheList(HISTORY_KEY, IMLiveUserWrapper.class);
        ArrayList<IMLiveUserWrapper> list = new ArrayList<>();
        // The current user goes first, so the list is kept newest first.
        list.add(wrapper);
        if (history != null) {
            for (IMLiveUserWrapper item : history) {
                // Stops once HISTORY_SIZE entries are taken, counting the current user.
                if (list.size() >= HISTORY_SIZE) {
                    break;
                }
                // Older entries for the same uid are dropped, so history B, A, C with A matched
                // again becomes A, B, C; entries without an IM user are kept.
                if (item.getImUser() == null || item.getImUser().getUid() != wrapper.getImUser().getUid()) {
                    list.add(item);
                }
            }
        }
        // The new list replaces the whole cached list under the same key.
        mModel.saveCache(HISTORY_KEY, list);
    }

    public void updateLastRandomMatchTime() {
        // Stored on the server clock like the other times of this page.
        mModel.setLastRandomMatchTime(ServerClock.get().getRealTime());
    }

    public void setHasRandomMatch(boolean hasRandomMatch) {
        mModel.setHasRandomMatch(hasRandomMatch);
    }
}
