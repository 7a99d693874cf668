package com.quarovex.live.module.match.connect;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.common.architecture.base.BaseFragment;
import com.module.common.analytics.tga.VideoCallExposureParams;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.match.party.VideoCallPartyFragment;
import com.quarovex.live.module.pay.TransparentDialogActivity;

import org.json.JSONObject;

import unnamed.AdCounter;
import unnamed.AppLog;
import unnamed.ZgPreloadListener;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.VideoCallEventParams;
import unnamed.ToastUtil;
import unnamed.ChatStateManager;
import unnamed.TaskExecutor;
import unnamed.SoundPoolManager;
import unnamed.ServerClock;
import unnamed.FeatureSwitchManager;
import unnamed.MediaCallHandler;
import unnamed.ZgPreloadHelper;

public abstract class BaseCallConnectFragment<V extends ViewDataBinding, VM extends CallConnectViewModel>
        extends CommonMvvmFragment<V, VM> implements ZgPreloadListener {
    public Handler mHandler = new Handler();
    public boolean callStarted;
    public long connectStartTime;

    public volatile SoundPoolManager mSoundPoolManager;

    private MediaCallHandler mediaCallHandler;
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
    public boolean streamPreloadCompat = false; //是否需要流对撮

    public boolean callCancelled;
    private boolean connected;
    private boolean streamPrepared;
    public boolean preloadStart;
    public long pageStartTime = ServerClock.get().getRealTime();
    public int closeReason = -1;
    public int userOnlineStatus;
    public int connectUserProtoVersion = 3;
    public boolean lockBack = true;//返回键是否无效，默认锁定

    @Override
    public boolean handleOnBackPressed() {
        // Returns lockBack, which is true by default.
        return lockBack;
    }

    private boolean mMediaCallPause;
    private Runnable mPendingStartCallPage;
    private final ZgPreloadHelper mZgPreloadHelper = new ZgPreloadHelper();
    public boolean isLoadedStrategyVideo;//是否加载过策略视频通话页
    public boolean isAnalogVideoCall;//是否为模拟视频通话
    public int mFriendStatus = 100; //对方身份
    public boolean isPendingHandler;

    public BaseCallConnectFragment(String TAG) {
        super(TAG);
    }

    /**
     * Marks the close as a hang-up before cancelling, so the failure report carries reason 4.
     */
    public Runnable autoHung = () -> {
        closeReason = 4; //挂断
        cancelAndFinish();
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSoundPoolManager();
    }

    public Runnable showBtnRunnable = new Runnable() {
        @Override
        public void run() {
            showHungButton();
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.matchUserLive.observe(this, this::setUserInfo);
        EventBus2.getDefault().register(this, "token_strategy_pay_finish", () -> {
            cancelAndFinish();
            LogUtil.d(BaseFragment.TAG, "退出支付页面");
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        // 初始化媒体通话监听器
        mediaCallHandler = new MediaCallHandler() {
            @Override
            public void onAccepted(IMMediaCallAcceptedInfo info) {
                AppLog.i("media chatting", "onAccepted");
                // 判断是否本人接听操作
                if (info.toUid == LocalDataSourceImpl.getInstance().getUserInfo().getUid()) {
                    connectUserProtoVersion = info.protoVersion;
                    connected = true;
                    onUserConnected();
                    // Removes the pending hang-button task so the button does not appear after the
                    // call is accepted.
                    TaskExecutor.removeUICallback(showBtnRunnable);
                }
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                // 连接初始化通知
                AppLog.i("media chatting", "onConnected");
                connectUserProtoVersion = info.protoVersion;
                connected = true;

                onUserConnected();
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo info) {
                IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
                IMLiveUserWrapper divertUserLive = mViewModel.divertUserLive.getValue();
                // Ignores finish events whose info.fromUid matches neither the matched user nor the
                // diverted user. A null wrapper counts as no match.
                if ((userWrapper == null || info.fromUid != userWrapper.getImUser().getUid()) && (divertUserLive == null || info.fromUid != divertUserLive.getImUser().getUid())) {
                    return;
                }
                AppLog.i("media chatting", "onFinished");
                if (info.msgType == IMMediaCallMsgType.DECLINE_BY) {
                    mSoundPoolManager.play(R.raw.hungup);
                    AppLog.i("media call", "finish: onFinished type = DECLINE_BY");
                    exit(() -> finishActivity(), R.string.OHE_45);
                } else if (info.msgType == IMMediaCallMsgType.CANCEL || info.msgType == IMMediaCallMsgType.CANCEL_BY) {
                    mSoundPoolManager.play(R.raw.hungup);
                    AppLog.i("media call", "finish: onFinished type = CANCEL|CANCEL_BY");
                    closeReason = 3; //cancel
                    if (info.msgType == IMMediaCallMsgType.CANCEL) {
                        exit(() -> finishActivity(), R.string.OHE_85);
                    } else {
                        exit(() -> finishActivity(), R.string.OHE_TO_NOT);
                    }
                } else if (info.msgType == IMMediaCallMsgType.END) {
                    AppLog.i("media call", "finish: onFinished type = END");
                    exit(() -> finishActivity(), R.string.OHE_93);
                }
                //转接用户结束通话时，仅在本地取消与匹配用户的通话
                if (divertUserLive != null && divertUserLive.getImUser() != null && info.fromUid == divertUserLive.getImUser().getUid()) {
                    if (userWrapper != null && userWrapper.getImUser() != null) {
                        LiveMessageSender.getInstance().cancelMediaCallOnlyLocal(userWrapper.getImUser().getUid(), userWrapper.getImUser(), IMMediaCallType.VIDEO, userWrapper.getRoomId(), source.source);
                    }
                }
            }

            @Override
            public void onError(IMMediaCallErrorInfo info) {
                //底层通信异常
                AppLog.i("media", "onError" + info.error.value());
                if (info.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
                    mSoundPoolManager.play(R.raw.hungup);
                    closeReason = 1; //BALANCE
                    exit(() -> showGoldEnoughDialog(), R.string.OHE_88);
                } else if (info.error == IMMediaCallError.OTHER_BUSY) {
                    closeReason = 2; //BUSY
                    userOnlineStatus = 2;
                    mSoundPoolManager.play(R.raw.hungup);
                    AppLog.i("media call", "finish: onError type = OTHER_BUSY");
                    exit(() -> finishActivity(), R.string.OHE_97);
                } else if (info.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
                    mSoundPoolManager.play(R.raw.hungup);
                    AppLog.i("media call", "finish: onError type = MEDIA_CALL_CANCEL");
                    exit(() -> finishActivity(), R.string.OHE_TO_NOT);
                } else if (info.error == IMMediaCallError.CONNECT_TIMEOUT) {
                    AppLog.i("media call", "finish: onError type = " + info.error);
                    closeReason = 4; // 挂断

                    // A timeout shows a different toast depending on whether this side placed the
                    // call or received it.
                    if (isUserCall()) {
                        exit(() -> finishActivity(), R.string.OHE_45);
                    } else {
                        exit(() -> finishActivity(), R.string.OHE_TO_NOT);
                    }
                } else if (info.error == IMMediaCallError.MEDIA_CALL_END) {
                    // The ended text shows only if the peer had connected. Otherwise the declined
                    // text shows.
                    exit(() -> finishActivity(), connected ? R.string.OHE_93 : R.string.OHE_45);
                } else {
                    AppLog.i("media call", "finish: onError type = " + info.error);
                    exit(() -> finishActivity());
                }
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                AppLog.i("media chatting", "onPermission" + info.leftTime);
                if (info.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
                    mSoundPoolManager.play(R.raw.hungup);
                    exit(() -> showGoldEnoughDialog(), R.string.OHE_88);
                }

            }

            @Override
            public void onPrepared(IMMediaCallPreparedInfo info) {
                super.onPrepared(info);
                userOnlineStatus = info.onlineStatus;
            }

            @Override
            public void onPermission(IMMultiMediaCallPermissionInfo info) {

            }
        };
        ChatStateManager.getInstance().addMediaCallHandler(mediaCallHandler);
        EventBus2.getDefault().register(this, "token_app_back", () -> {
            // When background call sound is enabled the dial tone keeps playing in the background.
            // Otherwise it pauses on background and resumes on return.
            if (!isBackgroundCallSound()) {
                resumeMediaCallSound();
            }
        });
        EventBus2.getDefault().register(this, "token_app_background", () -> {
            if (!isBackgroundCallSound()) {
                pauseMediaCallSound();
            }
        });
    }

    public boolean isBackgroundCallSound() {
        return mViewModel.getUserConfig().isBackgroundCallSound();
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        Bundle data = getArguments();
        if (data != null) {
            // The matched user is read from "bundle_data". When it is missing, source and
            // mFriendStatus keep their defaults.
            IMLiveUserWrapper matchUser = (IMLiveUserWrapper) data.getSerializable("bundle_data");
            if (matchUser != null) {
                mViewModel.setMatchUserLive(matchUser);
                source = matchUser.getSource();
                mFriendStatus = matchUser.getFriendStatus();
            }
        }
    }

    private void showGoldEnoughDialog() {
        VideoCallTrackerInfo videoCallTrackerInfo = getVideoCallTrackerInfo();
        int type = 19;
        if (videoCallTrackerInfo != null) {
            int from = videoCallTrackerInfo.from;
            // Maps the tracker source to the recharge dialog type: from 9 gives 14, 10 gives 15, 8
            // gives 16, and anything else, including no tracker info, gives 19.
            if (from == 9) {
                type = 14;
            } else if (from == 10) {
                type = 15;
            } else if (from == 8) {
                type = 16;
            }
        }
        TransparentDialogActivity.start(getContext(), 0, type, "-1", pageNode);
        // The dialog page opens before this activity closes.
        finishActivity();
    }

    private void exit(Runnable runnable) {
        exit(runnable, R.string.OHE_92);
    }

    public void exit(Runnable runnable, @StringRes int id) {
        AppLog.i("media call", "exit msg = " + id);
        ToastUtil.showShort(VideoChatApp.get(), id);
        // The toast shows at once and the action runs 1500 ms later on mHandler. onDestroyView
        // clears mHandler, so an action that is still pending when the view is destroyed never
        // runs. Several exits in a row queue several actions.
        mHandler.postDelayed(runnable, 1500);
    }

    public abstract void showHungButton();

    @NonNull
    public abstract VideoCallTrackerInfo getVideoCallTrackerInfo();

    public void onUserConnected() {
        // In compat mode the call page waits for the stream preload to succeed. Otherwise it tries
        // to open right away.
        if (streamPreloadCompat) {
            preloadZGPublish();
        } else {
            startVideoLiving();
        }
    }

    public void onConnectStart() {
        connectStartTime = ServerClock.get().getRealTime();
    }

    public void sendCallCancelledEvent() {
        try {
            IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();
            com.module.common.analytics.tga.VideoCallTrackerInfo videoCallTrackerInfo = getVideoCallTrackerInfo();
            // The channel is "19" for simulated calls. Otherwise it is sFrom, or the numeric from
            // value when sFrom is empty.
            String channel = isAnalogVideoCall ? "19" : TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
            JSONObject exposureParams = new VideoCallEventParams(
                    String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()),
                    mViewModel.getGold(),
                    channel,
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    videoCallTrackerInfo.callPrice,
                    videoCallTrackerInfo.priceType,
                    mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(),
                    mViewModel.matchUserLive.getValue().getRealRoomId(),
                    mViewModel.matchUserLive.getValue().getParty());
            // Duration is counted from the time stored by onConnectStart.
            exposureParams.put("duration", ServerClock.get().getRealTime() - connectStartTime);
            exposureParams.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
            exposureParams.put("online_status", String.valueOf(userOnlineStatus));
            addExtraVideoParams(exposureParams);
            AnalyticsManager.getInstance().sendEvent("video_call_cancelled", exposureParams);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 发送呼叫异常埋点
     */
    public void sendCallFailReport() {
        try {
            if (callStarted) {
                return;
            }
            // closeReason starts at -1. Only paths that set a reason produce a failure event: 1
            // for balance, 2 for busy, 3 for cancel, 4 for hang-up, 6 for video.
            if (closeReason < 0) {
                return;
            }
            IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();
            com.module.common.analytics.tga.VideoCallTrackerInfo videoCallTrackerInfo = getVideoCallTrackerInfo();
            String channel = isAnalogVideoCall ? "19" : TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
            JSONObject exposureParams = new VideoCallEventParams(
                    String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()),
                    mViewModel.getGold(),
                    channel,
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    videoCallTrackerInfo.callPrice,
                    videoCallTrackerInfo.priceType,
                    mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(),
                    mViewModel.matchUserLive.getValue().getRealRoomId(),
                    mViewModel.matchUserLive.getValue().getParty());
            exposureParams.put("reason_char", String.valueOf(closeReason));
            // Duration here is counted from page creation, not from the connect start.
            exposureParams.put("duration", ServerClock.get().getRealTime() - pageStartTime);
            exposureParams.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
            exposureParams.put("online_status", String.valueOf(userOnlineStatus));
            exposureParams.put("stream_status", mZgPreloadHelper.getLoadStatusFormat());
            addExtraVideoParams(exposureParams);
            AnalyticsManager.getInstance().sendEvent("video_connect_failed", exposureParams);
        } catch (Exception e) {
            LogUtil.d(AnalyticsManager.LOG_TAG, e);
        }
    }

    public void addExtraVideoParams(JSONObject exposureParams) {

    }

    private void sendVideoConnectResult(String status) {
        // Result events are sent only after a preload has started, because the load status and
        // duration come from it.
        if (this.preloadStart) {
            try {

                JSONObject exposureParams = null;
                VideoCallExposureParams trackInfo = mViewModel.matchUserLive.getValue().getVideoCallExposureParams();
                if (trackInfo == null) {
                    exposureParams = new JSONObject();
                } else {
                    exposureParams = new JSONObject(trackInfo);
                }

                exposureParams.put("reason_char", mZgPreloadHelper.getLoadStatusFormat());
                exposureParams.put("duration", mZgPreloadHelper.getLoadDuration());
                exposureParams.put("status", status);
                exposureParams.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
                IMLiveUserWrapper user = mViewModel.matchUserLive.getValue();
                exposureParams.put("to_uid", user.getImUser().getUid());
                exposureParams.put("room_id", user.getRoomId());
                exposureParams.put("real_room_id", mViewModel.matchUserLive.getValue().getRealRoomId());
                exposureParams.put("party", String.valueOf(mViewModel.matchUserLive.getValue().getParty()));
                addExtraVideoParams(exposureParams);
                // The error message is added only when the preload helper recorded one.
                if (mZgPreloadHelper.getErrorMessage() != null) {
                    exposureParams.put("message", mZgPreloadHelper.getErrorMessage().toString());
                }
                AnalyticsManager.getInstance().sendEvent("video_connect_result", exposureParams);
            } catch (Exception exc) {
                LogUtil.e(exc);
            }
        }
    }

    /**
     * 取消媒体通话；挂断
     */
    public void cancelAndFinish() {
        mSoundPoolManager.play(R.raw.hungup);
        // This is posted before the exit task with the same 1500 ms delay. At equal delays the
        // handler keeps posting order, so the cancel or decline is sent before finishActivity
        // runs.
        mHandler.postDelayed(() -> endCall(), 1500);
        if (isUserCall()) {
            exit(() -> finishActivity(), R.string.OHE_85);
        } else {
            exit(() -> finishActivity(), R.string.OHE_70);
        }
    }

    public void cancelSimulationCall(boolean showCancel) {
        mSoundPoolManager.play(R.raw.hungup);
        exit(() -> finishActivity(), R.string.OHE_85);
        mHandler.postDelayed(() -> {
            if (callStarted) {
                return;
            }
            // The remote cancel is sent only when asked for and when the call page has not opened
            // within 1500 ms.
            if (showCancel) {
                IMLiveUserWrapper matchUser = mViewModel.matchUserLive.getValue();
                if (matchUser == null) return;
                LiveMessageSender.getInstance().cancelMediaCall(matchUser.getImUser().getUid(), matchUser.getImUser(), IMMediaCallType.VIDEO, matchUser.getRoomId(), source.source);
            }

        }, 1500);
    }

    /**
     * 结束当前拨号
     */
    public void endCall() {
        // Once the call page has opened, nothing is cancelled. The caller cancels the call, and
        // also cancels the diverted user's call without local effect. The callee declines instead.
        if (callStarted) {
            return;
        }
        IMLiveUserWrapper matchUser = mViewModel.matchUserLive.getValue();
        if (matchUser == null) return;
        if (isUserCall()) {
            LiveMessageSender.getInstance().cancelMediaCall(matchUser.getImUser().getUid(), matchUser.getImUser(), IMMediaCallType.VIDEO, matchUser.getRoomId(), source.source);
            IMLiveUserWrapper divertUserLive = mViewModel.divertUserLive.getValue();
            if (divertUserLive != null) {
                LiveMessageSender.getInstance().cancelMediaCallNoLocal(divertUserLive.getImUser().getUid(), divertUserLive.getImUser(), IMMediaCallType.VIDEO, divertUserLive.getRoomId(), source.source);
            }
        } else {
            LiveMessageSender.getInstance().declineMediaCall(matchUser.getImUser().getUid(), matchUser.getImUser(), IMMediaCallType.VIDEO, matchUser.getRoomId(), source.source);
        }
        // Setting this keeps startVideoLiving from opening the page afterwards.
        callCancelled = true;
    }

    private void initSoundPoolManager() {
        mSoundPoolManager = SoundPoolManager.create();
        // The dial tone loops from creation until release in onDestroyView. onError and onFinished
        // call play on this manager, so it must exist before the listeners are registered.
        mSoundPoolManager.play(R.raw.au_dial, true);
    }

    public abstract boolean isUserCall();

    @Override
    public void onResume() {
        super.onResume();
        // Every increase or add here has a matching decrease or remove in onPause. Keep them
        // paired so the counters stay balanced.
        AdCounter.getInstance().addFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().increaseSimulationCallDisableScene(getClass());
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
        // Resumes a tone paused while the app was in the background.
        resumeMediaCallSound();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().removeFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().decreaseSimulationCallDisableScene(getClass());
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        connected = false;
        resetSoundAndVibrator();
        // Drops a call-page task that has not run yet, so it cannot open the page after the view
        // is gone.
        mHandler.removeCallbacks(mPendingStartCallPage);
        mPendingStartCallPage = null;
        mHandler.removeCallbacks(autoHung);
        if (mediaCallHandler != null) {
            ChatStateManager.getInstance().removeMediaCallHandler(mediaCallHandler);
        }
        // This report goes out before the handler is cleared. It is skipped when the call page was
        // opened or when no close reason was set.
        sendCallFailReport();

        // The stream preload is stopped only when it was started and the call page never took
        // over.
        if (preloadStart && !callStarted) {
            mZgPreloadHelper.stopPreload(String.valueOf(mViewModel.matchUserLive.getValue().getImUser().getUid()));
        }

        if (preloadStart && !callStarted) {
            long loadDuration = mZgPreloadHelper.getLoadDuration();
            // The result "2" is reported only when the preload ran for less than 60000 ms.
            if (loadDuration < 60000) {
                sendVideoConnectResult("2");
            }
        }
        // This drops every task still queued on mHandler, including pending exits and endCall. It
        // must stay after the reports and cleanup above.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void freeCallFail(int closeReason) {
        try {
            JSONObject exposureParams = new JSONObject();
            exposureParams.put("reason_char", closeReason);
            IMLiveUserWrapper user = mViewModel.matchUserLive.getValue();
            exposureParams.put("to_uid", user.getImUser().getUid());
            AnalyticsManager.getInstance().sendEvent("video_connected_unsucc", exposureParams);
        } catch (Exception exc) {
            LogUtil.e(exc);
        }
    }

    public void preloadZGPublish() {
        //开始预加载流
        if (preloadStart) {
            return;
        }
        IMLiveUserWrapper user = mViewModel.divertUserLive.getValue();
        if (user == null) {
            user = mViewModel.matchUserLive.getValue();
        }
        BaseUserInfoEntity userInfo = mViewModel.getUserInfo();
        mZgPreloadHelper.setPreloadListener(this);
        mZgPreloadHelper.startPreload(user.getRealRoomId(), String.valueOf(userInfo.getUid()), String.valueOf(user.getImUser().getUid()));
        preloadStart = true;
        try {
            IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();
            com.module.common.analytics.tga.VideoCallTrackerInfo videoCallTrackerInfo = getVideoCallTrackerInfo();
            String channel = isAnalogVideoCall ? "19" : TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
            JSONObject exposureParams = new VideoCallEventParams(
                    String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()),
                    mViewModel.getGold(),
                    channel,
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    videoCallTrackerInfo.callPrice,
                    videoCallTrackerInfo.priceType,
                    mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(),
                    mViewModel.matchUserLive.getValue().getRealRoomId(),
                    mViewModel.matchUserLive.getValue().getParty());
            exposureParams.put("duration", getIMConnectingDuration());
            addExtraVideoParams(exposureParams);
            AnalyticsManager.getInstance().sendEvent("video_connect_start", exposureParams);
        } catch (Exception e) {
            LogUtil.d(e);
        }
    }

    @Override
    public void onPreloadPlayComplete() {
        LogUtil.i(BaseFragment.TAG, "onPreloadPlayComplete");
        // Play completed before the delay ran out. The queued copy is removed first so that the
        // page does not open twice.
        if (mPendingStartCallPage != null) {
            mHandler.removeCallbacks(mPendingStartCallPage);
            mPendingStartCallPage.run();
        }
    }

    //预加载成功 开始房间连接
    @Override
    public void onPreloadPublishSuccess(long cost) {
        LogUtil.i(BaseFragment.TAG, "onPreloadPublishSuccess");
        streamPrepared = true;
        startVideoLiving();
    }

    //预加载超时失败，结束拨号
    @Override
    public void onPreloadPublishTimeOut() {
        sendVideoConnectResult("0");
        finishByZGError();
    }

    //预加载失败，结束拨号
    @Override
    public void onPreloadPublishFailure() {
        //预加载失败
        closeReason = 6; //视频
        sendVideoConnectResult("3");
        LogUtil.i(BaseFragment.TAG, "onPreloadPublishFailure");
        finishByZGError();
    }

    private void finishByZGError() {
        IMLiveUserWrapper user = mViewModel.matchUserLive.getValue();
        if (user != null) {
            LiveMessageSender.getInstance().cancelMediaCall(user.getImUser().getUid(), user.getImUser(), IMMediaCallType.VIDEO, user.getRoomId(), source.source);
        }
        closeReason = 4; //挂断
        exit(this::finishActivity, R.string.OHE_92);
    }

    @Override
    public boolean preloadCompat() {
        // Compat preload applies only to peers on protocol version 1 or below. The default is 3
        // until onAccepted or onConnected reports the peer's version.
        return connectUserProtoVersion <= 1;
    }

    public void setUserInfo(IMLiveUserWrapper user) {
    }

    public abstract long getIMConnectingDuration();

    /**
     * 开始视频通话界面
     */
    public void startVideoLiving() {
        // Opening the call page needs three things: the peer has connected, the stream is
        // prepared, and the call was not cancelled. Both onUserConnected and
        // onPreloadPublishSuccess call this method, so whichever of the two arrives last is the
        // one that gets through.
        if (callCancelled || !streamPrepared || !connected) {
            return;
        }
        if (callStarted) {
            return;
        }

        // This is set before the page opens so that a second call here returns at once. Delayed
        // endCall and cancelSimulationCall tasks that fire afterwards also see it and skip sending
        // a cancel or decline.
        callStarted = true;
        mPendingStartCallPage = () -> {
            IMLiveUserWrapper userWrapper = mViewModel.divertUserLive.getValue();
            if (userWrapper == null) {
                userWrapper = mViewModel.matchUserLive.getValue();
            }
            if (userWrapper != null) {
                try {
                    VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();
                    if (isAnalogVideoCall) trackerInfo.from = 19;
                    Bundle args = VideoCallPartyFragment.createBundle(userWrapper, isUserCall(), trackerInfo);
                    startContainerActivity(VideoCallPartyFragment.class.getCanonicalName(), args);
                    sendVideoConnectResult("1");
                } catch (Exception e) {
                    AppLog.e(BaseFragment.TAG, e.toString());
                }
            }
            // This runs even when no user is found or the page fails to start, so the dialing
            // screen always closes. Clearing the field stops onPreloadPlayComplete from running
            // the task again.
            finishActivity();
            mPendingStartCallPage = null;
        };
        if (mZgPreloadHelper.isPlaySuccess()) {
            mPendingStartCallPage.run();
        } else {
            //如果播放超过3s没有回调 默认播放成功 防止卡死
            mHandler.postDelayed(mPendingStartCallPage, Math.min(3000, mViewModel.getUserConfig().getWaitingStreamPlayTime() * 1000));
        }
    }

    public void resetSoundAndVibrator() {
        if (mSoundPoolManager != null) mSoundPoolManager.release();
    }

    public void pauseMediaCallSound() {
        // The flag pairs autoPause with autoResume, so repeated background or foreground events do
        // nothing extra.
        if (!mMediaCallPause && mSoundPoolManager != null) {
            mSoundPoolManager.autoPause();
            mMediaCallPause = true;
        }
    }

    public void resumeMediaCallSound() {
        if (mMediaCallPause && mSoundPoolManager != null) {
            mSoundPoolManager.autoResume();
            mMediaCallPause = false;
        }
    }

}
