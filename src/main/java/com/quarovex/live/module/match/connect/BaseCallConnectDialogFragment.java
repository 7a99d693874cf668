/*
 * Runs the waiting stage of a one-to-one video call as a dialog. It plays a sound from creation,
 * listens for call-state messages through a MediaCallHandler registered with ChatStateManager, and
 * starts a stream preload through ZgPreloadHelper, which reports back via the ZgPreloadListener
 * callbacks. The live screen opens only after both publishSuccess and connected are true and the
 * call is not finished, either at once or after remote playback starts or a capped wait. Every
 * error, decline, cancel or timeout goes through exit, which shows a toast and schedules a close
 * action on the shared handler. onDestroyView releases the sound, unregisters listeners, stops an
 * unused preload and sends the analytics events.
 */
package com.quarovex.live.module.match.connect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.quarovex.live.module.match.party.VideoCallPartyFragment;
import com.quarovex.live.module.pay.TransparentDialogActivity;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppLog;
import unnamed.AdCounter;
import unnamed.ChatStateManager;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.LogUtil;
import unnamed.MediaCallHandler;
import unnamed.ZgPreloadListener;
import unnamed.ZgPreloadHelper;
import unnamed.ServerClock;
import unnamed.SoundPoolManager;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;
import unnamed.VideoCallEvent;

/**
 * VM must be a CallConnectViewModel, whose matchUserLive holds the peer that every call message,
 * analytics event and preload in this class reads.
 */
public abstract class BaseCallConnectDialogFragment<V extends ViewDataBinding, VM extends CallConnectViewModel>
        extends CommonMvvmDialogFragment<V, VM> implements ZgPreloadListener {

    /**
     * Created in initListener and removed from ChatStateManager in onDestroyView; stays null until
     * initListener runs.
     */
    public MediaCallHandler mediaCallListener;
    /**
     * publishSuccess and connected are the two conditions startVideoLiving waits for, liveStarted
     * makes it proceed at most once, and callFinished is set after a cancel or decline is sent so
     * no live screen opens afterwards; exit also clears connected.
     */
    public boolean publishSuccess, connected, liveStarted, callFinished;
    /**
     * Bound to the looper of the thread that constructs the fragment; delayed closes and the
     * stream wait are posted here, and onDestroyView clears every pending callback.
     */
    public Handler handler = new Handler();
    /**
     * Non-null only between scheduling and running, which lets onPreloadPlayComplete run it early
     * and ensures it does not run a second time.
     */
    public Runnable startLivingTask;
    /**
     * Replaced in initView by the source carried in the arguments; its source field is passed with
     * every cancel and decline message.
     */
    public ServerProtocol.LiveVideoType liveVideoType = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
    /**
     * Taken from the server clock when the fragment is constructed and used as the start of the
     * duration in the failure report.
     */
    public long createTime = ServerClock.get().getRealTime();
    /**
     * Stays 0 until onConnectStart is called; sendCallCancelledEvent measures its duration from
     * here.
     */
    public long connectStartTime;
    /**
     * Filled from onPrepared and forced to 2 on a busy error; only reported in analytics.
     */
    public int onlineStatus;
    /**
     * -1 means no failure, and sendCallFailReport sends nothing while it is negative; this class
     * sets 1 for low balance, 2 for busy, 3 for a cancel from the peer, 4 for timeout and 6 for
     * publish failure.
     */
    public int failReason = -1;
    /**
     * Created in onCreate and released in onDestroyView; the pause and resume helpers check it for
     * null.
     */
    public volatile SoundPoolManager soundPoolManager;

    /**
     * Receives this fragment as its listener in preloadZGPublish; its load status, duration and
     * error message feed the analytics events.
     */
    public final ZgPreloadHelper preloadManager = new ZgPreloadHelper();
    /**
     * Starts at 3 and is overwritten by onAccepted or onConnected; preloadCompat returns true only
     * when it is 1 or lower.
     */
    public int protoVersion = 3;
    public boolean enabled = true;
    /**
     * Default used when no arguments arrive; initView overwrites it from the peer data.
     */
    public int friendStatus = 100;

    /**
     * Records whether autoPause has been applied, so the pause and resume helpers each act only
     * once per cycle.
     */
    public boolean soundPaused;

    /**
     * pageNode is also passed on to the recharge dialog and to the container activity intent.
     */
    public BaseCallConnectDialogFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * 子类重写以显示对方用户信息
     */
    public void setUserInfo(IMLiveUserWrapper info) {
    }

    /**
     * Supplies the shared app factory so the ViewModel is created with access to the Application.
     */
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // setUserInfo runs each time initView stores the peer, so subclasses can fill in the
        // peer's details.
        mViewModel.matchUserLive.observe(this, this::setUserInfo);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each branch that ends the call chooses a toast string and a close action for exit; the
        // close action runs 1.5 seconds later.
        mediaCallListener = new MediaCallHandler() {
            @Override
            public void onError(IMMediaCallErrorInfo errorInfo) {
                AppLog.i("media", "onError" + errorInfo.error.value());
                if (errorInfo.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
                    soundPoolManager.play(2131820572);
                    failReason = 1;
                    // On low balance the delayed action opens the recharge dialog instead of
                    // simply dismissing.
                    exit(BaseCallConnectDialogFragment.this::showGoldEnoughDialog, 2131887725);
                } else if (errorInfo.error == IMMediaCallError.OTHER_BUSY) {
                    failReason = 2;
                    onlineStatus = 2;
                    soundPoolManager.play(2131820572);
                    AppLog.i("media call", "finish: onError type = OTHER_BUSY");
                    exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887732);
                } else if (errorInfo.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
                    soundPoolManager.play(2131820572);
                    AppLog.i("media call", "finish: onError type = MEDIA_CALL_CANCEL");
                    exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887736);
                } else if (errorInfo.error == IMMediaCallError.CONNECT_TIMEOUT) {
                    AppLog.i("media call", "finish: onError type = " + errorInfo.error);
                    failReason = 4;
                    // The timeout message depends on which side placed the call.
                    if (isUserCall()) {
                        exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887739);
                    } else {
                        exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887736);
                    }
                } else if (errorInfo.error == IMMediaCallError.MEDIA_CALL_END) {
                    // The message depends on whether the call had already connected; exit then
                    // clears connected.
                    int resId = 2131887739;
                    if (connected) {
                        resId = 2131887737;
                    }
                    exit(BaseCallConnectDialogFragment.this::dismissDialog, resId);
                } else {
                    AppLog.i("media call", "finish: onError type = " + errorInfo.error);
                    // Any other error uses the default message from the one-argument exit.
                    exit(BaseCallConnectDialogFragment.this::dismissDialog);
                }
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo finishInfo) {
                IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
                // Messages are ignored until the peer is known, and only those sent from the
                // peer's uid are handled.
                if (imUser == null) return;
                boolean isVideoCallMsg = finishInfo.fromUid == imUser.getImUser().getUid();
                if (isVideoCallMsg) {
                    AppLog.i("media chatting", "onFinished");
                    if (finishInfo.msgType == IMMediaCallMsgType.DECLINE_BY) {
                        soundPoolManager.play(2131820572);
                        AppLog.i("media call", "finish: onFinished type = DECLINE_BY");
                        exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887739);
                    } else if (finishInfo.msgType == IMMediaCallMsgType.CANCEL
                            || finishInfo.msgType == IMMediaCallMsgType.CANCEL_BY) {
                        soundPoolManager.play(2131820572);
                        AppLog.i("media call", "finish: onFinished type = CANCEL|CANCEL_BY");
                        failReason = 3;
                        if (finishInfo.msgType == IMMediaCallMsgType.CANCEL) {
                            exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887744);
                        } else {
                            exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887736);
                        }
                    } else if (finishInfo.msgType == IMMediaCallMsgType.END) {
                        AppLog.i("media call", "finish: onFinished type = END");
                        exit(BaseCallConnectDialogFragment.this::dismissDialog, 2131887737);
                    }
                }
            }

            @Override
            public void onAccepted(IMMediaCallAcceptedInfo acceptedInfo) {
                AppLog.i("media chatting", "onAccepted");
                // Only an acceptance addressed to the local user counts; others are ignored.
                boolean isVideoCallMsg = acceptedInfo.toUid == LocalDataSourceImpl.getInstance().getUserInfo().getUid();
                if (isVideoCallMsg) {
                    protoVersion = acceptedInfo.protoVersion;
                    connected = true;
                    onUserConnected();
                    // Drops any pending showHungTask from TaskExecutor's UI queue, so the hang-up
                    // button does not appear after acceptance.
                    TaskExecutor.removeUICallback(showHungTask);
                }
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo connectInfo) {
                AppLog.i("media chatting", "onConnected");
                // Unlike onAccepted, no uid check is made here before the call is marked
                // connected.
                protoVersion = connectInfo.protoVersion;
                connected = true;
                onUserConnected();
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo permissionInfo) {
                AppLog.i("media chatting", "onPermission" + permissionInfo.leftTime);
                // Only the low-balance error ends the call here; failReason is not set on this
                // path.
                if (permissionInfo.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
                    soundPoolManager.play(2131820572);
                    exit(BaseCallConnectDialogFragment.this::showGoldEnoughDialog, 2131887725);
                }
            }

            @Override
            public void onPrepared(IMMediaCallPreparedInfo preparedInfo) {
                super.onPrepared(preparedInfo);
                onlineStatus = preparedInfo.onlineStatus;
            }

            @Override
            public void onPermission(IMMultiMediaCallPermissionInfo permissionInfo) {
            }
        };
        // Registered globally, so it must be removed in onDestroyView or it would keep receiving
        // call events for a dead view.
        ChatStateManager.getInstance().addMediaCallHandler(mediaCallListener);

        // On returning to the foreground the sound resumes, and on going to the background it
        // pauses, unless the user config allows call sound in the background, in which case it is
        // left running.
        EventBus2.getDefault().register(this, "token_app_back", () -> {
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

    /**
     * Only pauses if the sound is not already paused and exists, so repeated background events
     * have no extra effect.
     */
    public void pauseMediaCallSound() {
        if (!soundPaused && soundPoolManager != null) {
            soundPoolManager.autoPause();
            soundPaused = true;
        }
    }

    /**
     * Mirrors the pause helper; resumes only what it paused.
     */
    public void resumeMediaCallSound() {
        if (soundPaused && soundPoolManager != null) {
            soundPoolManager.autoResume();
            soundPaused = false;
        }
    }

    public boolean isBackgroundCallSound() {
        return mViewModel.getUserConfig().isBackgroundCallSound();
    }

    /**
     * Picks the recharge dialog's resource id from the tracker's from value: 9 gives 14, 10 gives
     * 15, 8 gives 16, and anything else, or a null tracker, gives 19. For example, from 10 opens
     * it with 15, then the dialog is dismissed.
     */
    private void showGoldEnoughDialog() {
        VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();

        int resourceId = 19;

        if (trackerInfo != null) {
            if (trackerInfo.from == 9) {
                resourceId = 14;
            } else if (trackerInfo.from == 10) {
                resourceId = 15;
            } else if (trackerInfo.from == 8){
                resourceId = 16;
            } else {
                resourceId = 19;
            }
        }

        TransparentDialogActivity.start(getContext(), 0, resourceId, "-1", pageNode);
        dismissDialog();
    }

    /**
     * Tells the peer the call is cancelled when the peer is known, schedules the default-message
     * close, and marks the call finished so startVideoLiving cannot proceed.
     */
    private void finishByZGError() {
        IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
        if (imUser != null)
            LiveMessageSender.getInstance().cancelMediaCall(imUser.getImUser().getUid(), imUser.getImUser(),
                    IMMediaCallType.VIDEO, imUser.getRoomId(), liveVideoType.source);
        exit(this::dismissDialog, 2131887728);
        callFinished = true;
    }

    /**
     * Sends nothing unless a preload was started. Status values in this class are 1 when the live
     * screen opens, 0 on publish timeout, 3 on publish failure and 2 when the view dies before
     * going live; any exception is logged.
     */
    private void sendVideoConnectResult(String status) {
        if (preloadStarted) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("reason_char", preloadManager.getLoadStatusFormat());
                properties.put("duration", preloadManager.getLoadDuration());
                properties.put("status", status);
                properties.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
                IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
                properties.put("to_uid", imUser.getImUser().getUid());
                properties.put("room_id", imUser.getRoomId());
                properties.put("real_room_id", mViewModel.matchUserLive.getValue().getRealRoomId());
                if (preloadManager.getErrorMessage() != null) {
                    properties.put("message", preloadManager.getErrorMessage().toString());
                }
                AnalyticsManager.getInstance().sendEvent("video_connect_result", properties);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Shows the subclass's hang-up button; onAccepted removes it from TaskExecutor's UI queue.
     */
    public Runnable showHungTask = new Runnable() {
        @Override
        public void run() {
            showHungButton();
        }
    };

    /**
     * Reads the serialized peer from the bundle_data argument and stores it in the ViewModel,
     * which also triggers setUserInfo through the observer.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            IMLiveUserWrapper liveInfo = (IMLiveUserWrapper) arguments.getSerializable("bundle_data");
            if (liveInfo != null) {
                mViewModel.setMatchUserLive(liveInfo);
                liveVideoType = liveInfo.getSource();
                friendStatus = liveInfo.getFriendStatus();
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Marks the start point for the duration in the cancelled event.
     */
    public void onConnectStart() {
        connectStartTime = ServerClock.get().getRealTime();
    }

    /**
     * Records a timeout and ends the call; onDestroyView removes it so it cannot fire after
     * teardown.
     */
    public Runnable timeoutTask = () -> {
        failReason = 4;
        cancelAndFinish();
    };

    /**
     * Proceeds only when the call is not finished, publishing succeeded, the call is connected and
     * live has not started. For example, if publish success arrives first, connected is still
     * false and nothing happens; the later onAccepted call runs this again and it proceeds.
     */
    private void startVideoLiving() {
        if (!callFinished && publishSuccess && connected && !liveStarted) {
            liveStarted = true;
            startLivingTask = () -> {
                IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
                if (imUser != null) {
                    try {
                        VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();
                        Bundle bundle = VideoCallPartyFragment.createBundle(imUser, isUserCall(), trackerInfo);
                        startContainerActivity(VideoCallPartyFragment.class.getCanonicalName(), bundle);
                        sendVideoConnectResult("1");
                    } catch (Exception e) {
                        // If building the bundle or launching fails, the host activity is
                        // finished; the dialog is still dismissed below.
                        mActivity.finish();
                    }
                }
                dismissDialog();
                // Cleared so onPreloadPlayComplete does not run it a second time.
                startLivingTask = null;
            };
            // If the remote stream already plays, the live screen opens at once.
            if (preloadManager.isPlaySuccess()) {
                startLivingTask.run();
            } else {
                // 等待拉流播放，最多 3 秒
                long delay = Math.min(3000L, mViewModel.getUserConfig().getWaitingStreamPlayTime() * 1000);
                handler.postDelayed(startLivingTask, delay);
            }
        }
    }

    private void onUserConnected() {
        startVideoLiving();
    }

    @Override
    public void onPreloadPublishTimeOut() {
        // Publish timeout reports status 0 without setting failReason, then cancels and closes.
        sendVideoConnectResult("0");
        finishByZGError();
    }

    @Override
    public void onPreloadPublishFailure() {
        failReason = 6;
        sendVideoConnectResult("3");
        LogUtil.i(BaseDialogFragment.TAG, "onPreloadPublishFailure");
        finishByZGError();
    }

    /**
     * Publish success is one of the two conditions; startVideoLiving opens the live screen only if
     * connected is already true.
     */
    @Override
    public void onPreloadPublishSuccess(long duration) {
        LogUtil.i(BaseDialogFragment.TAG, "onPreloadPublishSuccess");
        publishSuccess = true;
        startVideoLiving();
    }

    @Override
    public void onPreloadPlayComplete() {
        LogUtil.i(BaseDialogFragment.TAG, "onPreloadPlayComplete");
        // If the live screen is waiting on the delayed post, that post is removed and the task
        // runs now, so it runs once.
        if (startLivingTask != null) {
            handler.removeCallbacks(startLivingTask);
            startLivingTask.run();
        }
    }

    @Override
    public boolean preloadCompat() {
        // Reports compatibility mode to the preload helper when the peer's protocol version is 1
        // or lower.
        return protoVersion <= 1;
    }

    /**
     * Always plays the sound and schedules a close; the cancel message is sent and the call marked
     * finished only when isCancel is true and the peer is known.
     */
    public void cancelSimulationCall(boolean isCancel) {
        soundPoolManager.play(2131820572);
        exit(this::dismissDialog, 2131887744);
        if (isCancel) {
            IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
            if (imUser == null) return;
            LiveMessageSender.getInstance().cancelMediaCall(imUser.getImUser().getUid(), imUser.getImUser(),
                    IMMediaCallType.VIDEO, imUser.getRoomId(), liveVideoType.source);
            callFinished = true;
        }
    }

    /**
     * Ends the call, then picks the toast by direction: the caller sees one message, the receiver
     * another.
     */
    public void cancelAndFinish() {
        soundPoolManager.play(2131820572);
        endCall();
        if (isUserCall())
            exit(this::dismissDialog, 2131887744);
        else
            exit(this::dismissDialog, 2131887738);
    }

    /**
     * The caller cancels and the receiver declines; nothing is sent, and callFinished is not set,
     * when the peer is unknown.
     */
    public void endCall() {
        IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
        if (imUser == null) return;
        if (isUserCall()) {
            LiveMessageSender.getInstance().cancelMediaCall(imUser.getImUser().getUid(), imUser.getImUser(),
                    IMMediaCallType.VIDEO, imUser.getRoomId(), liveVideoType.source);
        } else {
            LiveMessageSender.getInstance().declineMediaCall(imUser.getImUser().getUid(), imUser.getImUser(),
                    IMMediaCallType.VIDEO, imUser.getRoomId(), liveVideoType.source);
        }
        callFinished = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sound starts before any view exists, so the pause and resume helpers can find it.
        initSoundPoolManager();
    }

    private void initSoundPoolManager() {
        soundPoolManager = SoundPoolManager.create();
        soundPoolManager.play(2131820548, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disable-scenes are added on resume and removed on pause, so AdCounter's counts stay
        // balanced while this dialog is visible.
        AdCounter.getInstance().addFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().increaseSimulationCallDisableScene(getClass());
        resumeMediaCallSound();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().removeFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().decreaseSimulationCallDisableScene(getClass());
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters: the fail report and connect result read the peer and preload
        // state before the final clear of the handler, which also drops any pending exit callback
        // and startLivingTask.
        super.onDestroyView();
        resetSoundAndVibrator();
        handler.removeCallbacks(timeoutTask);

        if (mediaCallListener != null)
            ChatStateManager.getInstance().removeMediaCallHandler(mediaCallListener);

        sendCallFailReport();

        // A preload that never led to a live screen is stopped here; once live starts, the stream
        // is left running.
        if (preloadStarted && !liveStarted) {
            preloadManager.stopPreload(String.valueOf(mViewModel.matchUserLive.getValue().getImUser().getUid()));
        }

        // Status 2 is reported only when the preload ran for less than 60 seconds.
        if (preloadStarted && !liveStarted)
            if (preloadManager.getLoadDuration() < 60 * 1000)
                sendVideoConnectResult("2");

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void resetSoundAndVibrator() {
        if (soundPoolManager != null) {
            soundPoolManager.release();
        }
    }

    public abstract void showHungButton();

    /**
     * Uses the default toast string for ends with no specific message.
     */
    private void exit(Runnable callback) {
        exit(callback, 2131887728);
    }

    /**
     * Shows the toast at once, runs the callback 1500 ms later on the handler, and clears
     * connected so a later startVideoLiving call does nothing.
     */
    public void exit(Runnable callback, @StringRes int msg) {
        AppLog.i("media call", "exit msg = " + msg);
        ToastUtil.showShort(VideoChatApp.get(), msg);
        handler.postDelayed(callback, 1500);
        connected = false;
    }

    /**
     * Builds the common call event and adds the time since onConnectStart, the call direction (1
     * for caller, 2 for receiver) and the online status; any failure, such as a missing peer, is
     * logged.
     */
    public void sendCallCancelledEvent() {
        try {
            IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();

            VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();
            JSONObject properties = new VideoCallEvent(String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()), mViewModel.getGold(), getCallSource(), String.valueOf(trackerInfo.profileFrom),
                    trackerInfo.callPrice, trackerInfo.priceType, mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(), mViewModel.matchUserLive.getValue().getRealRoomId());
            properties.put("duration", ServerClock.get().getRealTime() - connectStartTime);
            properties.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
            properties.put("online_status", String.valueOf(onlineStatus));
            AnalyticsManager.getInstance().sendEvent("video_call_cancelled", properties);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Sent only when some path set failReason; duration is measured from fragment construction and
     * the stream status comes from the preload helper.
     */
    public void sendCallFailReport() {
        try {
            if (failReason < 0) return;

            IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();

            VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();
            JSONObject properties = new VideoCallEvent(String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()), mViewModel.getGold(), getCallSource(), String.valueOf(trackerInfo.profileFrom),
                    trackerInfo.callPrice, trackerInfo.priceType, mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(), mViewModel.matchUserLive.getValue().getRealRoomId());
            properties.put("reason_char", String.valueOf(failReason));
            properties.put("duration", ServerClock.get().getRealTime() - createTime);
            properties.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
            properties.put("online_status", String.valueOf(onlineStatus));
            properties.put("stream_status", preloadManager.getLoadStatusFormat());
            AnalyticsManager.getInstance().sendEvent("video_connect_failed", properties);
        } catch (Exception e) {
            LogUtil.d(AnalyticsManager.TAG, e);
        }
    }

    /**
     * Opens the container activity that hosts the named fragment, passing the bundle when present
     * and the page node for tracking.
     */
    public void startContainerActivity(String fragmentName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", fragmentName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
    }

    /**
     * Set once preloadZGPublish starts a preload; it gates the connect-result event and the stop
     * in onDestroyView.
     */
    public boolean preloadStarted;

    /**
     * Does nothing if already started; the listener is set before the preload starts so no
     * callback is missed, and then a start event with the IM connecting duration is sent.
     */
    public void preloadZGPublish() {
        if (preloadStarted) return;
        IMLiveUserWrapper imUser = mViewModel.matchUserLive.getValue();
        BaseUserInfoEntity userInfo = mViewModel.getUserInfo();
        preloadManager.setPreloadListener(this);
        preloadManager.startPreload(imUser.getRealRoomId(),
                String.valueOf(userInfo.getUid()), String.valueOf(imUser.getImUser().getUid()));

        preloadStarted = true;

        try {
            IMUser from = mViewModel.matchUserLive.getValue().getImUser();
            VideoCallTrackerInfo trackerInfo = getVideoCallTrackerInfo();
            JSONObject properties = new VideoCallEvent(String.valueOf(from.getUid()),
                    String.valueOf(from.getUserType()), mViewModel.getGold(), getCallSource(), String.valueOf(trackerInfo.profileFrom),
                    trackerInfo.callPrice, trackerInfo.priceType, mViewModel.matchUserLive.getValue().getRoomId(), mViewModel.matchUserLive.getValue().getVideoCallExposureParams(), mViewModel.matchUserLive.getValue().getRealRoomId());
            properties.put("duration", getIMConnectingDuration());
            AnalyticsManager.getInstance().sendEvent("video_connect_start", properties);
        } catch (Exception e) {
            LogUtil.d(e);
        }
    }

    @Override
    public abstract String getClassName();

    /**
     * True when this side placed the call; it chooses the toast messages, cancel versus decline,
     * and call_type 1 versus 2.
     */
    public abstract boolean isUserCall();

    /**
     * Must not return null; the analytics builders read its fields directly.
     */
    @NonNull
    public abstract VideoCallTrackerInfo getVideoCallTrackerInfo();

    public abstract String getCallSource();

    /**
     * Reported as the duration of the connect-start event.
     */
    public abstract long getIMConnectingDuration();
}
