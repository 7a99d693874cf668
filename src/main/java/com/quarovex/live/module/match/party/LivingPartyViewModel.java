/*
 * Runs one party video-call room: it joins a Zego video room for a matched user, tracks remote
 * streams in roomState, and publishes call progress, gifts, notices and face-presence results
 * through LiveData and SingleLiveEvent fields. Zego stream callbacks drive addStreamView and
 * removeStreamView, which update roomState, notify roomSceneCallback and refresh intimacy over
 * HTTP. IM command, message, face-discover and system-notice handlers are registered in onCreate
 * and removed in destroyInternal, so onCreate must run before any call that touches faceCollector.
 * setLiveRoomCallback must come before setMatchUserLive, because stream callbacks dereference
 * roomSceneCallback without a null check. All delayed work goes through the inherited handler,
 * which destroyInternal clears in one call.
 */
package com.quarovex.live.module.match.party;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgHideCamera;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.request.KitOutRequest;
import com.quarovex.live.data.source.http.request.ReportGuideRequest;
import com.quarovex.live.data.source.http.request.VideoCallStartRequest;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.PartyFriendRelationResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VideoCallStartResponse;
import com.quarovex.live.module.friend.CloseFriend;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import unnamed.IntimacyManager;
import unnamed.AppLog;
import unnamed.CallUser;
import unnamed.CallUserManager;
import unnamed.RoomState;
import unnamed.FURenderer;
import unnamed.FaceCollector;
import unnamed.FaceDiscoverHandler;
import unnamed.LiveRoomCallback;
import unnamed.LiveReportListener;
import unnamed.LogUtil;
import unnamed.HttpCall;
import unnamed.LiveVideoMessageListener;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.HttpCallback;
import unnamed.ToastUtil;
import unnamed.ChatStateManager;
import unnamed.VideoCallSession;
import unnamed.VideoRecordSession;
import unnamed.LiveReportEvent;
import unnamed.ServerClock;
import unnamed.CommandListener;
import unnamed.CheckUtils;

/**
 * Listens to both the renderer's tracking status and the face collector's results, so face
 * presence can come from either the tracking callback or the polling runnable.
 */
public class LivingPartyViewModel extends SuperCallViewModel implements FURenderer.OnTrackingStatusChangedListener, FaceCollector.FaceCollectionListener {

    public static final String TAG = LivingPartyViewModel.class.getSimpleName();
    /**
     * Starts true, so no face-discover message goes out until the collector first reports no face;
     * after that, only changes are sent.
     */
    public boolean hasFaceDetected = true;
    /**
     * Holds outgoing gifts keyed by msgId until commandHandler sees a command for that id; entries
     * for ids that never get a command stay here.
     */
    public final Map<String, IMMessage> pendingGiftMessages = new HashMap<>();
    /**
     * Set at the end of destroyInternal so a second call, for example from onDestroy after a
     * manual call, returns at once.
     */
    public boolean destroyed;
    /**
     * Set by any GIFT_REQUEST message and never cleared in this class.
     */
    public boolean receiveRequestGift;
    /**
     * Filled in onCreate; when true, every play and publish quality sample is also posted on
     * EventBus2.
     */
    public boolean testUser;
    /**
     * Holds 1 or 0 from the remote face-discover flag, and only for uids whose stream is currently
     * playing.
     */
    public MutableLiveData<Integer> faceDiscoverState = new MutableLiveData<>();

    /**
     * Created in onCreate; it is null before that, and onTrackStatusChanged, the first-stream
     * branch and destroyInternal dereference it without a check.
     */
    public FaceCollector faceCollector;

    public LiveRoomCallback roomSceneCallback;

    /**
     * Emits received gifts at once, and emits sent gifts only after their GIFT_SENT_SUCCESS
     * command arrives.
     */
    public SingleLiveEvent<IMMessage> giftReceivedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<LanguageResponse> giftGuideLanguageEvent = new SingleLiveEvent<>();
    /**
     * Keeps the first accepted video-call-start response; a non-null value also stops
     * VideoCallStartRetryTask.
     */
    public MutableLiveData<VideoCallStartResponse> videoCallStartResponseData = new MutableLiveData<>();

    /**
     * Assigned in onCreate from the repository, so it is null until then.
     */
    public LiveData<Integer> liveUserAsset;

    /**
     * liveNotifyEvent receives notices with classify 190, and warningNotifyEvent receives those
     * with classify 191; sysNotifyHandler routes them.
     */
    public SingleLiveEvent<SingleNotifyInfo> liveNotifyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SingleNotifyInfo> warningNotifyEvent = new SingleLiveEvent<>();

    /**
     * Used to turn the play stream ids into uid lists for the intimacy requests.
     */
    public LivePartViewModelUseCase partyUseCase;

    public LivingPartyViewModel(@NonNull Application application) {
        super(application);
        partyUseCase = new LivePartViewModelUseCase();
    }

    public LivingPartyViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        partyUseCase = new LivePartViewModelUseCase();
    }

    /**
     * Integer codes set by the video flow: 1 on start, 2 on the first remote stream, 3 when the
     * last stream leaves, 4 on publish or login failure, 5, 6 and 7 on disconnect, reconnect and
     * temporary break, 9 on kick-out, and 10 when nobody joined within 10 seconds.
     */
    public MutableLiveData<Integer> callState = new MutableLiveData<>(0);

    /**
     * Only ever set to true in this class, by fetchPartyEnable.
     */
    public MutableLiveData<Boolean> privatePartyEnabled = new MutableLiveData<>(false);

    /**
     * Counts relation-fetch retries for the life of the ViewModel; it is never reset, so at most
     * three retries happen in total.
     */
    private int partyRelationRetryCount;

    /**
     * Matches gift commands with pending outgoing gifts: the id comes from an IMMessage or a plain
     * String, and any other payload, or an unknown id, is ignored.
     */
    public final CommandListener commandHandler = new CommandListener() {
        @Override
        public void onSimpleCommand(CmdType cmdType, Object msg) {
            String msgId = null;
            if (msg instanceof IMMessage) {
                msgId = ((IMMessage) msg).msgId;
            } else if (msg instanceof String) {
                msgId = (String) msg;
            }
            if (msgId == null) {
                return;
            }
            IMMessage message = pendingGiftMessages.get(msgId);
            if (message == null) {
                return;
            }

            // Removed before dispatch, so each pending gift is settled once; an
            // INSUFFICIENT_BALANCE command drops the gift after only logging it.
            pendingGiftMessages.remove(msgId);
            if (cmdType == CmdType.GIFT_SENT_SUCCESS) {
                giftReceivedEvent.setValue(message);
            } else if (cmdType == CmdType.INSUFFICIENT_BALANCE) {
                LogUtil.i("insufficient, balance");
            }
        }
    };

    /**
     * Routes live IM messages: gifts go to giftReceivedEvent or the pending map, hide-camera
     * messages update roomState, and gift requests set a flag.
     */
    public final LiveVideoMessageListener liveVideoMsgHandler = message -> {
        if (!CheckUtils.notNull(message)) {
            return;
        }
        ChatType type = message.msgType;
        if (type == ChatType.GIFT) {
            // Received gifts are shown at once; sent gifts wait in pendingGiftMessages for
            // confirmation through commandHandler.
            if (message.direction == ChatDirection.RECV) {
                giftReceivedEvent.setValue(message);
            } else {
                pendingGiftMessages.put(message.msgId, message);
            }
        } else if (type == ChatType.LIVE_HIDE_CAMERA) {
            // The hide-camera flag is applied only when the message names the current real room,
            // and the UI is told only when setUserHideCamera reports a change.
            MsgHideCamera extensionData = (MsgHideCamera) message.extensionData;
            if (TextUtils.equals(this.roomState.realRoomId, extensionData.realRoomId)) {
                if (this.roomState.setUserHideCamera(extensionData.uid, extensionData.hideCamera)) {
                    roomSceneCallback.onHideCameraChanged();
                }
            }
        } else if (type == ChatType.GIFT_REQUEST){
            receiveRequestGift = true;
        }
    };

    public boolean isReceiveRequestGift() {
        return receiveRequestGift;
    }

    /**
     * Ignores face-discover info for a uid with no stream in roomState's play list, so results for
     * users who already left are dropped.
     */
    public final FaceDiscoverHandler faceDiscoverHandler = info -> {
        if (this.roomState.getPlayStreamIds().contains(String.valueOf(info.uid))) {
            faceDiscoverState.setValue(info.faceDiscover ? 1 : 0);
        }
    };

    /**
     * Posted 10 seconds after the video start and cancelled when the first remote stream arrives,
     * so callState becomes 10 only if nobody joined in that time.
     */
    public final Runnable faceCollectTimeoutTask = () -> {
        callState.setValue(10);
    };

    /**
     * Holds the real room id, the play stream ids, the per-user hide-camera flags and the report
     * session lists that destroyInternal tears down.
     */
    public RoomState roomState = new RoomState();

    @Override
    public void onTrackStatusChanged(int type, int status) {
        // A tracking result of this type stops the polling runnable and feeds the collector
        // straight away; a status above 0 counts as a face.
        if (type == 1024) {
            stopAutoCollectFace();
            // 传入人脸检测结果
            faceCollector.addFaceData(status > 0);
            AppLog.i(TAG, "onTrackStatusChanged,type:" + type + ",status:" + status);
        }
    }

    /**
     * Samples the renderer's tracked face count every 200 ms and feeds the collector, for up to 25
     * runs, which is 25 × 200 = 5000 ms of polling.
     */
    public final Runnable faceCollectRunnable = new Runnable() {

        private FURenderer renderer;
        private int collectCount;

        @Override
        public void run() {
            try {
                // Drops any queued copy of this runnable first, so only one run is ever pending.
                handler.removeCallbacks(this);
                // The renderer is looked up lazily and cached once found; until it is available,
                // runs still count toward the 25 but feed nothing.
                if (renderer == null) {
                    renderer = ZGBaseHelper.sharedInstance().getFURenderer();
                }
                if (faceCollector != null && renderer != null) {
                    faceCollector.addFaceData(renderer.getTrackedFaceCount() > 0);
                }
                collectCount++;
                if (collectCount < 25) {
                    handler.postDelayed(this, 200);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    };

    private void startAutoCollectFace() {
        // Removing first keeps repeated starts from queuing parallel runs.
        handler.removeCallbacks(faceCollectRunnable);
        handler.postDelayed(faceCollectRunnable, 200);
    }

    private void stopAutoCollectFace() {
        handler.removeCallbacks(faceCollectRunnable);
    }

    /**
     * Installs the Zego callback before joining, so early stream and login events reach this
     * ViewModel; it then joins with the real room id and own uid, registers this as tracking
     * listener and arms the 10-second timeout.
     */
    private void startVideoCommunication() {
        callState.setValue(1);
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamId) {

            }

            @Override
            public void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo) {
                AppLog.i(TAG, "有人进入房间，拉流id:" + streamInfo.streamID);
                // Someone joined, so the no-user timeout is cancelled.
                handler.removeCallbacks(faceCollectTimeoutTask);
                // 获取建联配置
                getLiveVideoConfig(streamInfo.streamID);
                // Checked before addStreamView adds this stream, so a count of 0 means this is the
                // first remote user; only then does face collection start.
                if (roomState.getUserCount() == 0) {
                    callState.setValue(2);
                    // 开启人脸检测
                    faceCollector.startCollection();
                    // 需要不断主动采集一下人脸识别数据
                    startAutoCollectFace();
                }
                addStreamView(streamInfo.streamID);
                // parseLong needs the stream id to be a numeric uid; any other id throws here and
                // in addStreamView.
                CallUserManager.get().onUserEnter(Long.parseLong(streamInfo.streamID));
            }

            @Override
            public void onPublishStreamSuccess() {

            }

            @Override
            public void onPublishStreamFailed(int i) {
                AppLog.w(TAG, "开启视频通话失败，检查网络");
                callState.setValue(4);
            }

            @Override
            public void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo) {
                AppLog.i(TAG, "有人离开房间，拉流id:" + streamInfo.streamID);
                removeStreamView(streamInfo.streamID);
            }

            @Override
            public void onLoginCompletion() {
            }

            @Override
            public void onLoginRoomFailed(int errorCode) {
                // Error code 12 only changes the log line; both branches set callState to 4.
                if (12 == errorCode) {
                    AppLog.w(TAG, "房间已满人，目前demo只展示12人通讯");
                } else {
                    AppLog.w(TAG, "登录房间失败，请检查网络");
                }
                callState.setValue(4);
            }

            @Override
            public void onPlayQualityUpdate(ZegoPlayStreamQuality zegoPlayQuality) {
                liveReportEvent.onPlayQualityUpdate(zegoPlayQuality);
                // Every quality sample goes to the report event; only test users also broadcast
                // it.
                if (testUser) {
                    EventBus2.getDefault().send(zegoPlayQuality, ZegoPlayStreamQuality.class);
                }
            }

            @Override
            public void onPublishQualityUpdate(ZegoPublishStreamQuality zegoPublishQuality) {
                liveReportEvent.onPublishQualityUpdate(zegoPublishQuality);
                if (testUser) {
                    EventBus2.getDefault().send(zegoPublishQuality, ZegoPublishStreamQuality.class);
                }
            }

            @Override
            public void onKickOut(int reasonCode, String roomID, String customReason) {
                callState.setValue(9);
            }

            @Override
            public void onDisconnect(int errorCode) {
                AppLog.w(TAG, "断开连接");
                callState.setValue(5);
            }
            @Override
            public void onReconnect(int errorCode) {
                AppLog.w(TAG, "重新连接");
                callState.setValue(6);
            }
            @Override
            public void onTempBroken(int errorCode) {
                AppLog.w(TAG, "临时中断，重新连接");
                callState.setValue(7);
            }

            @Override
            public void onRenderRemoteVideoFirstFrame(String streamId) {
                // 首帧回调，表示远端拉流成功
                AppLog.i(TAG, "首帧回调:" + streamId);
            }
        });
        ZGBaseHelper.sharedInstance().startVideoCommunication(roomState.getRealRoomId(), null,
            String.valueOf(mModel.getUserInfo().getUid()));
        ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(this);
        // Fires faceCollectTimeoutTask after 10_000 ms unless a stream arrives first.
        handler.postDelayed(faceCollectTimeoutTask, 10_000);
    }

    /**
     * Tears down in one pass: destroys the report sessions, unregisters the IM handlers so no more
     * messages reach this object, leaves the room, stops face collection, and clears every pending
     * handler task.
     */
    public void destroyInternal() {
        if (destroyed) {
            return;
        }
        Iterator<VideoRecordSession> iterator = roomState.getLiveVideoReportProcessList().iterator();
        while (iterator.hasNext()) {
            VideoRecordSession next = iterator.next();
            next.destroy();
        }
        Iterator<VideoCallSession> iterator1 = roomState.getLiveImageReportProcessList().iterator();
        while (iterator1.hasNext()) {
            VideoCallSession next = iterator1.next();
            next.destroy();
        }
        ChatStateManager.getInstance().removeCommandHandler(commandHandler);
        ChatStateManager.getInstance().removeLiveVideoMsgHandler(liveVideoMsgHandler);
        ChatStateManager.getInstance().removeFaceDiscoverHandler(faceDiscoverHandler);
        roomState.quitVideoCommunication();
        AppLog.i(TAG, "release ZG");
        faceCollector.stopCollection();
        faceCollector.setFaceCollectionListener(null);
        ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(null);
        // Passing null removes all callbacks and messages, which stops the video-start retries,
        // face polling, the timeout task and pending party-relation retries together.
        handler.removeCallbacksAndMessages(null);
        ChatStateManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);
        destroyed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInternal();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chat-attach flag follows the screen: cleared on pause and set again on resume.
        mModel.setChatAttach(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModel.setChatAttach(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These registrations have matching removals in destroyInternal; registering without a
        // later destroy would leave this ViewModel attached to ChatStateManager.
        ChatStateManager.getInstance().addCommandHandler(commandHandler);
        ChatStateManager.getInstance().addLiveVideoMsgHandler(liveVideoMsgHandler);
        ChatStateManager.getInstance().addFaceDiscoverHandler(faceDiscoverHandler);
        faceCollector = new FaceCollector();
        faceCollector.setFaceCollectionListener(this);
        ChatStateManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
        liveUserAsset = ((DataRepository) mModel).getLiveUserAsset();
        // A "token_check_intimacy" event reloads intimacy through getIntimacyByMessage, which also
        // marks intimacyFetched on success.
        EventBus2.getDefault().register(this, "token_check_intimacy", () -> {
            getIntimacyByMessage();
        });
        testUser = isTestUser();
    }

    /**
     * Admits at most four streams and ignores duplicates. With 0 streams, a new one makes 1 and
     * calls onUserEnter; with 1, a new one makes 2 and calls onRoomSceneChanged(false). It then
     * fetches unknown user info and refreshes intimacy.
     */
    private void addStreamView(String streamId) {
        if (roomState.getUserCount() >= 4) {
            AppLog.i(TAG, "room already has 4 person");
            return;
        }
        if (!roomState.addStreamId(streamId)) {
            AppLog.i(TAG, "streamId already enter");
            return;
        }
        if (roomState.getUserCount() > 1) {
            roomSceneCallback.onRoomSceneChanged(false);
        } else {
            roomSceneCallback.onUserEnter(streamId);
        }
        long uid = Long.parseLong(streamId);
        if (!CallUserManager.get().isUserExist(uid)) {
            fetchOtherUserInfo(uid);
        }
        IntimacyManager.setIntimacyFromInterface(true);
        getIntimacy();
    }


    /**
     * Adds the fetched user only if the uid still has a playing stream when the response arrives,
     * so a user who left meanwhile is not re-added; failures are not handled here.
     */
    private void fetchOtherUserInfo(long id) {
        ((DataRepository) mModel)
            .getUserInfo("V1", id)
            .bindUntilDestroy(this)
            .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        IMUser user = IMUserFactory.createIMUser(response.getData());
                        if (roomState.getPlayStreamIds().contains(String.valueOf(id))) {
                            CallUserManager.get().addOtherUser(user);
                            roomSceneCallback.onUserInfoUpdate(String.valueOf(user.getUid()));
                        }
                    }
                }
            });
    }

    //获取视频通话配置
    private void getLiveVideoConfig(String fromUser) {
        // Returns without a request if CallUserManager has no user for this uid at that moment.
        long uid = Long.parseLong(fromUser);
        CallUser user = CallUserManager.get().findCallUserByUid(uid);
        if (user == null) return;
        final IMLiveUserWrapper wrapper = user.liveUser;
        ((DataRepository) mModel)
            .getLiveVideoConfig("V1", wrapper.getRoomId(), String.valueOf(wrapper.getImUser().getUid()))
            .bindUntilDestroy(this)
            .enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<LiveVideoConfigResponse>> call) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> response) {
                    LiveVideoConfigResponse videoConfig = response.getData();
                    if (videoConfig != null) {
                        // A record session starts only when the record config exists and is
                        // enabled, while a call session starts whenever a config is returned; both
                        // go into roomState lists so destroyInternal can destroy them.
                        if (videoConfig.getVideoRecord() != null && videoConfig.getVideoRecord().isEnable()) {
                            VideoRecordSession session
                                = new VideoRecordSession(videoConfig.getVideoRecord(), wrapper.getRoomId(), wrapper.getImUser().getUid(), wrapper.getSource());
                            session.start();
                            roomState.getLiveVideoReportProcessList().add(session);
                        }
                        VideoCallSession videoCallSession
                            = new VideoCallSession(videoConfig, wrapper.getRoomId(), wrapper.getImUser().getUid(), wrapper.getSource());
                        videoCallSession.start();
                        roomState.getLiveImageReportProcessList().add(videoCallSession);
                    }
                }

                @Override
                public void onError(HttpCall<BaseResponse<LiveVideoConfigResponse>> call, HttpError error) {

                }
            });
    }

    @Override
    public void onFaceDetectResult(boolean hasFace) {
        if (roomState.getUserCount() > 1) {
            return;
        }
        CallUser user = CallUserManager.get().findFirstCallUser();
        if (user == null) {
            return;
        }
        final IMLiveUserWrapper wrapper = user.liveUser;
        LogUtil.i(TAG, "onFaceDetectResult,hasFace:" + hasFace);
        if (hasFaceDetected != hasFace) {
            hasFaceDetected = hasFace;
            LiveMessageSender.getInstance().sendFaceDiscover(wrapper.getImUser().getUid(), wrapper.getRoomId(), hasFace);
        }
    }

    /**
     * Looks up the leaving user's nickname for the toast before CallUserManager.onUserLeave runs.
     * With 0 users left, callState becomes 3; with 1, onRoomSceneChanged(true); with 2 or more,
     * onUserLeave. For example, 3 users minus one leaves 2, so onUserLeave is called.
     */
    private void removeStreamView(String streamId) {
        roomState.removeStreamId(streamId);
        if (roomSceneCallback.isUserCall()) {
            CallUser user = CallUserManager.get().findCallUserByUid(Long.parseLong(streamId));
            if (user != null) {
                ToastUtil.showShort(VideoChatApp.get().getString(R.string.live_video_call_leave_toast,
                    user.liveUser.getImUser().getNickname()));
            }
        }
        // 拉流id移除
        roomSceneCallback.onStreamRemove(streamId);
        if (roomState.getUserCount() == 0) {
            callState.setValue(3);
        } else if (roomState.getUserCount() <= 1) {
            roomSceneCallback.onRoomSceneChanged(true);
        } else {
            roomSceneCallback.onUserLeave(streamId);
        }
        long uid = Long.parseLong(streamId);
        CallUserManager.get().onUserLeave(uid);

        IntimacyManager.setIntimacyFromInterface(true);
        getIntimacy();
    }

    /**
     * This and the following getters and setters pass straight through to mModel with no extra
     * logic.
     */
    public int getPartyLayoutType() {
        return mModel.getPartyLayoutType();
    }

    public void setPartyLayoutType(int type) {
        mModel.setPartyLayoutType(type);
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }

    public boolean isBlurEffect() {
        return mModel.isBlurEffect();
    }

    public int getVideoCallPurchaseGuideTime() {
        return mModel.getVideoCallPurchaseGuideTime();
    }

    public void disableLivePartyGuide() {
        mModel.disableLivePartyGuide();
    }

    public boolean isLivePartyGuideEnable() {
        return mModel.isLivePartyGuideEnable();
    }

    /**
     * Routes each notice in the batch by classify: 190 goes to liveNotifyEvent, 191 goes to
     * warningNotifyEvent and sets warning level 2 on the report event, and any other value is
     * ignored.
     */
    public final LiveReportListener sysNotifyHandler = new LiveReportListener() {
        @Override
        public void onLiveReport(List<SingleNotifyInfo> notifyInfos) {
            for (SingleNotifyInfo notifyInfo : notifyInfos) {
                if (notifyInfo.classify == 190) {
                    liveNotifyEvent.setValue(notifyInfo);
                } else if (notifyInfo.classify == 191) {
                    warningNotifyEvent.setValue(notifyInfo);
                    liveReportEvent.setWarning(2);
                }
            }
        }
    };

    public void setLiveRoomCallback(LiveRoomCallback roomSceneCallback) {
        this.roomSceneCallback = roomSceneCallback;
    }

    /**
     * Seeds roomState with the matched user before starting communication, so the room id passed
     * to the video start is already set.
     */
    public void setMatchUserLive(IMLiveUserWrapper wrapper) {
        roomState.onFirstUserEnter(wrapper);
        setMatchUser(wrapper);
        AppLog.i(TAG, "匹配到真人，开启视频聊天");
        startVideoCommunication();
    }

    public SingleLiveEvent<Pair<CloseFriendDetailRespDto, CloseFriend>> closeFriendDetailEvent = new SingleLiveEvent<>();

    public String getWhetherTheButtonDisplayed() {
        return getUserConfig().getWhetherTheButtonDisplayed();
    }

    /**
     * 切换到视频通话刷新金币数据
     */
    public void onSwitchToFriendCall() {
        // Resets the report's starting gold to the current balance, so the call report measures
        // gold from the switch onward.
        liveReportEvent.setStartGold(getGold());
    }

    public SingleLiveEvent<List<CloseFriendItemRespResult>> closeFriendIntimacyEvent = new SingleLiveEvent<>();

    /**
     * Set true only when getIntimacyByMessage gets a result; getIntimacy never changes it.
     */
    public Boolean intimacyFetched = false;

    public void getIntimacy() {
        try {
            // Runs only when the config value is exactly "1"; any other value, or an exception
            // such as a missing config, ends the call silently.
            if (!TextUtils.equals(getUserConfig().getAnchorShowIntimacyEnter(), "1")) return;
            List<Long> uids = partyUseCase.uidConversionTool(roomState.getPlayStreamIds());
            StringBuilder sb = new StringBuilder();
            // Joins the uids with commas: [101, 202] becomes "101,202", and an empty list gives an
            // empty string.
            for (int i = 0; i < uids.size(); i++) {
                sb.append(uids.get(i));
                if (i != uids.size() - 1) sb.append(",");
            }
            ((DataRepository) mModel)
                .getCloseFriendIntimacyList("V1", getUserInfo().getUid(), sb.toString())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendItemRespDto>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendItemRespDto>> call) {

                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CloseFriendItemRespDto>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onSuccess(
                        HttpCall<BaseResponse<CloseFriendItemRespDto>> call,
                        BaseResponse<CloseFriendItemRespDto> response
                    ) {
                        if (response.getData() != null && response.getData().getResult() != null) {
                            closeFriendIntimacyEvent.setValue(response.getData().getResult());
                        }
                    }
                });
        } catch (Exception e) {

        }
    }

    /**
     * Same request as getIntimacy, but it sets the IntimacyManager flag first, even when the
     * config gate returns early, and marks intimacyFetched on success.
     */
    public void getIntimacyByMessage() {
        IntimacyManager.setIntimacyFromInterface(true);
        try {
            if (!TextUtils.equals(getUserConfig().getAnchorShowIntimacyEnter(), "1")) return;
            List<Long> uids = partyUseCase.uidConversionTool(roomState.getPlayStreamIds());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < uids.size(); i++) {
                sb.append(uids.get(i));
                if (i != uids.size() - 1) sb.append(",");
            }
            ((DataRepository) mModel)
                .getCloseFriendIntimacyList("V1", getUserInfo().getUid(), sb.toString())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendItemRespDto>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendItemRespDto>> call) {

                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CloseFriendItemRespDto>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onSuccess(
                        HttpCall<BaseResponse<CloseFriendItemRespDto>> call,
                        BaseResponse<CloseFriendItemRespDto> response
                    ) {
                        if (response.getData() != null && response.getData().getResult() != null) {
                            intimacyFetched = true;
                            closeFriendIntimacyEvent.setValue(response.getData().getResult());
                        }
                    }
                });
        } catch (Exception e) {

        }
    }

    /**
     * A success posts the response data, which may be null, paired with the given friend; an error
     * posts null, so observers must handle a null event.
     */
    public void getCloseFriendDetail(long partnerUid, CloseFriend closeFriend) {
        // 友達のプロフィール取得
        ((DataRepository) mModel)
            .getCloseFriendInfo("V1", getUserInfo().getUid(), partnerUid)
            .bindUntilDestroy(this)
            .enqueue(new HttpCallback<BaseResponse<CloseFriendDetailRespDto>>() {
                @Override
                public void onSuccess(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call, BaseResponse<CloseFriendDetailRespDto> response) {
                    closeFriendDetailEvent.setValue(new Pair<>(response.getData(), closeFriend));
                }

                @Override
                public void onStart(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call) {
                }

                @Override
                public void onError(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call, HttpError error) {
                    closeFriendDetailEvent.setValue(null);
                }
            });
    }

    /**
     * Records the uid only while fewer than 3 entries are stored and the uid is absent, passing a
     * new single-entry map keyed by the uid's string form to the repository.
     */
    public void setIntimacyNum(long uid) {
        if (((DataRepository) mModel).getIntimacyNum() != null && ((DataRepository) mModel).getIntimacyNum().size() >= 3) {
                    return;
        } else if (((DataRepository) mModel).getIntimacyNum() != null && ((DataRepository) mModel).getIntimacyNum().get(String.valueOf(uid)) != null) {
                    return;
        } else{
                    Map mp = new HashMap<String, Long>();
                    mp.put(String.valueOf(uid),uid);
                    ((DataRepository) mModel).setIntimacyNum(mp);
        }
    }

    /**
     * Returns true when the stored map has at least 3 entries or already holds this uid, and false
     * when it is null or neither holds; these are the same conditions that make setIntimacyNum
     * skip.
     */
    public Boolean getIntimacyNumber(Long uid){
        if (((DataRepository) mModel).getIntimacyNum() != null) {
            if (((DataRepository) mModel).getIntimacyNum().size() >= 3) {
                return true;
            } else if (((DataRepository) mModel).getIntimacyNum().get(String.valueOf(uid)) != null) {
                return true;
            } else {
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * 私プラ関連の情報取得
     * @param isMultipleCall 複数通話なら許可
     */
    public void fetchPartyEnable(int relationType, boolean callRequesterIsAnchor, boolean isMultipleCall) {
        // Nothing happens unless the requester is an anchor and private party is enabled in the
        // config; a multiple call enables it at once.
        if (!callRequesterIsAnchor) return;
        if (!getUserConfig().isPrivatePartyEnable()) return;
        if (isMultipleCall) {
            privatePartyEnabled.setValue(true);
        } else {
            if (relationType == 1) {
                // The uid used for the query and the match below is the match user's uid.
                long myUid = this.matchUser.getImUser().getUid();
                ((DataRepository) mModel)
                    .getPartyRelations("V1", String.valueOf(myUid))
                    .bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<PartyFriendRelationResponse>>() {
                        @Override
                        public void onStart(HttpCall<BaseResponse<PartyFriendRelationResponse>> call) {

                        }

                        @Override
                        public void onSuccess(
                            HttpCall<BaseResponse<PartyFriendRelationResponse>> call,
                            BaseResponse<PartyFriendRelationResponse> response
                        ) {
                            if (response == null || response.getData() == null) return;
                            ArrayList<PartyFriendRelationResponse.Data> result = response.getData().getResult();
                            if (result == null || result.size() <= 0) return;
                            // Only the first entry whose friend uid equals that uid is considered;
                            // the party is enabled when that entry has type 1 and is a multiple
                            // call, and the loop stops either way.
                            for (PartyFriendRelationResponse.Data data : result) {
                                if (data.getFriendUid() != myUid) continue;
                                if (data.getType() == 1 && data.isMultipleCall()) {
                                    privatePartyEnabled.setValue(true);
                                }
                                return;
                            }
                        }

                        @Override
                        public void onError(HttpCall<BaseResponse<PartyFriendRelationResponse>> call, HttpError error) {
                            super.onError(call, error);
                            // Retries up to three times, 3 seconds apart, with the same relation
                            // type and callRequesterIsAnchor true, isMultipleCall false.
                            if (partyRelationRetryCount < 3) {
                                handler.postDelayed(() -> fetchPartyEnable(relationType, true, false), 3000L);
                                partyRelationRetryCount++;
                            }
                        }
                    });
            }
        }
    }

    /**
     * Sends the kick-out for this user in the current real room; the response is not used.
     */
    public void kitOutUser(long userId) {
        ((DataRepository) mModel)
            .kitOutLivingUser("V1", new KitOutRequest(roomState.getRealRoomId(), userId))
            .bindUntilDestroy(this)
            .enqueue(new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<Void>> call) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {

                }
            });
    }

    public void sendVideoCallStartRequest() {
        // Each call builds a new task with its own request time and retry count.
        new VideoCallStartRetryTask().run();
    }

    public void setVideoCallStartResponse(VideoCallStartResponse data, String source) {
        // Accepts a response only when a match user exists, the room id matches it, and nothing is
        // stored yet, so the first valid response wins; data must not be null because its room id
        // is read.
        if (matchUser != null && TextUtils.equals(matchUser.getRoomId(), data.getRoomId()) && videoCallStartResponseData.getValue() == null) {
            videoCallStartResponseData.setValue(data);
        }
        AppLog.i(TAG, "send video call success, source:" + source);
    }

    /**
     * Retries the video-call start every 3 seconds until a response is stored, then falls back to
     * a built-in response.
     */
    public final class VideoCallStartRetryTask implements Runnable {

        private final long requestTime;

        private int retryCount;

        public VideoCallStartRetryTask() {
            // Captured once, so every retry sends the same server time.
            this.requestTime = ServerClock.get().getRealTime();
        }

        @Override
        public void run() {
            if (videoCallStartResponseData.getValue() != null) {
                return;
            }
            // Trace with no reply: the sends happen at 0, 3 and 6 seconds, and the run at 9
            // seconds sees a count of 3 and stores a fallback response with 0 and the current room
            // id, tagged TIME_OUT.
            if (retryCount >= 3) {
                // 兜底方案
                setVideoCallStartResponse(new VideoCallStartResponse(0, matchUser.getRoomId()), "TIME_OUT");
                return;
            }
            retryCount++;
            // start video Call
            LiveMessageSender.getInstance().sendVideoCallStartRequest(matchUser.getImUser().getUid(), matchUser.getRoomId(), requestTime);
            ((DataRepository) mModel)
                .sendVideoCallStart("V1", new VideoCallStartRequest(requestTime, matchUser.getRoomId()))
                .bindUntilDestroy(LivingPartyViewModel.this)
                .enqueue(new HttpCallback<BaseResponse<VideoCallStartResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<VideoCallStartResponse>> call) {

                    }

                    @Override
                    public void onSuccess(
                        HttpCall<BaseResponse<VideoCallStartResponse>> call,
                        BaseResponse<VideoCallStartResponse> response
                    ) {
                        if (response.isSuccess()) {
                            setVideoCallStartResponse(response.getData(), "API");
                        }
                    }
                });

            // run next task
            handler.removeCallbacks(this);
            handler.postDelayed(this, 3_000);
            AppLog.i(TAG, "send video call start, requestCount:" + retryCount);
        }
    }

    public void checkGiftGuide(String userId) {
        LanguageResponse response = mModel.getGiftGuideLanguage(userId);
        if (response != null) {
            // The configured guide time is multiplied by 1000 before it is set on the response, so
            // 5 becomes 5000.
            response.setTime(getUserConfig().getGiftGuideTime() * 1000);
            giftGuideLanguageEvent.setValue(response);
        }
    }

    public boolean isRechargeSwitchDuringCall() {
        UserConfigResponse userConfig = mModel.getUserConfig();
        // True only when the switch is on and the balance is at or below the threshold; with a
        // threshold of 100, a balance of 100 gives true and 101 gives false.
        return userConfig.getRechargeSwitchDuringCall() && mModel.getUserAsset() <= userConfig.getDetermineNumberCoinsDuring();
    }

    public void reportGuide(boolean isNewGuide) {
        ((DataRepository) mModel)
            .reportGuide("V1", new ReportGuideRequest(isNewGuide, roomState.getRealRoomId()))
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

    public void addShowedGiftGuide() {
        ((DataRepository) mModel).addShowedGiftGuide(((DataRepository) mModel).getUserConfig().getGiftBubbleLogo());
    }

    public LiveReportEvent getLiveReportEvent() {
        return liveReportEvent;
    }

    public void sendLivePartyHideCameraMsg() {
        // Does nothing unless the room callback reports party mode; the message goes to the first
        // call user with the real room id, own uid and the current hide-camera flag from
        // roomState.
        if (!roomSceneCallback.isPartyEnable()) return;
        CallUser user = CallUserManager.get().findFirstCallUser();
        if (user != null) {
            final IMUser remoteUser = user.liveUser.getImUser();
            LiveMessageSender.getInstance().sendLivePartyHideCameraMsg(
                remoteUser.getUid(), remoteUser, 1, roomState.getRealRoomId(), getUserInfo().getUid(), roomState.isHideCamera());
        }
    }
}
