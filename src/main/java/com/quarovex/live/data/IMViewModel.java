/*
 * Bridges the app to the IM connection. connectIM builds the signed-in user, connects, and adds
 * handlers for calls, system notices, messages, commands, online status, heartbeats and IM events;
 * onDestroy removes those handlers. An incoming real or simulated call opens a full-screen call
 * page when the app is in the foreground. In the background it loads the caller's avatar, posts a
 * notification and rings through a main-thread Handler, and a timeout message on that Handler ends
 * the ring. Connect and auth listeners keep two status fields that gate the welcome message and
 * are forwarded to one UI listener. Server writes run as tasks on a cached thread pool, and most
 * paths also send analytics events.
 */
package com.quarovex.live.data;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.receiver.NetStatusReceiver;
import com.android.security.SecurityKeyProvider;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.db.entity.PushToken;
import com.quarovex.live.data.eventbus.AddFriendResultEvent;
import com.quarovex.live.data.eventbus.FetchUserInfoWithActionEvent;
import com.quarovex.live.data.im.IMSFuncAppImpl;
import com.quarovex.live.data.im.IMStatusViewManager;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.im.listener.FriendAgreeListener;
import com.quarovex.live.data.im.listener.FriendRequestListener;
import com.quarovex.live.data.im.task.AutoSignInTask;
import com.quarovex.live.data.im.task.BlockUserTask;
import com.quarovex.live.data.im.task.CollectFriendTask;
import com.quarovex.live.data.im.task.DeleteFriendTask;
import com.quarovex.live.data.im.task.FeedExposureTask;
import com.quarovex.live.data.im.task.FeedbackTask;
import com.quarovex.live.data.im.task.HeartMatchLikeTask;
import com.quarovex.live.data.im.task.NotifyStatusTask;
import com.quarovex.live.data.im.task.PreloadGiftTask;
import com.quarovex.live.data.im.task.PushSettingTask;
import com.quarovex.live.data.im.task.RateReportTask;
import com.quarovex.live.data.im.task.ReminderFriendTask;
import com.quarovex.live.data.im.task.ReportUserTask;
import com.quarovex.live.data.im.task.UnlockDreamLoverTask;
import com.quarovex.live.data.im.task.UpdateCommodityPriceTask;
import com.quarovex.live.data.im.task.UpdateLanguageTask;
import com.quarovex.live.data.im.task.UploadLiveLogTask;
import com.quarovex.live.data.source.LocalDataSource;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.AddFriendRequest;
import com.quarovex.live.data.source.http.request.EvaluationRequest;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.request.NotifyStatusRequest;
import com.quarovex.live.data.source.http.request.PushSettingRequest;
import com.quarovex.live.data.source.http.request.PushTokenRequest;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.data.source.http.request.UpdateUserInfoRequest;
import com.quarovex.live.data.source.http.response.AddFriendResponse;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.manager.UserOnlineStatusManager;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.live.groupmatch.GroupMatchLivingFragment;
import com.quarovex.live.module.match.analog.FriendAnalogCallFragment;
import com.quarovex.live.module.match.analog.ImitateAnalogCallFragment;
import com.quarovex.live.module.match.analog.SuperAnalogCallFragment;
import com.quarovex.live.module.match.connect.PassiveFragment;
import com.quarovex.live.module.match.connect.PassivePartyFragment;
import com.quarovex.live.module.match.heart.HeartMatchFragment;
import com.quarovex.live.module.match.party.LivingPartyFragment;
import com.quarovex.live.module.match.videocall.VideoLivingFragment;
import com.quarovex.live.module.message.OfficialMessageActivity;
import com.quarovex.live.module.message.recevier.MessageBroadcastReceiver;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.safedk.android.utils.Logger;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AdLimitManager;
import unnamed.AdsVipHelper;
import unnamed.AdCounter;
import unnamed.AppLog;
import unnamed.AnalyticsManager;
import unnamed.AuthListener;
import unnamed.CallEventParams;
import unnamed.CallNotificationBuilder;
import unnamed.CardEventTracker;
import unnamed.ChatStateManager;
import unnamed.ChatConstants;
import unnamed.CheckUtils;
import unnamed.CircleCropTransform;
import unnamed.CommandHandler;
import unnamed.CommandHandlerAdapter;
import unnamed.ConnectListener;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtil;
import unnamed.EventBus2;
import unnamed.EventHandler;
import unnamed.EventTracker;
import unnamed.FeatureSwitchManager;
import unnamed.HeartReportHandler;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ImEvent;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.LiveMessageSender;
import unnamed.LogUtil;
import unnamed.LvptEntry;
import unnamed.MediaCallHandler;
import unnamed.MediaCallHandlerAdapter;
import unnamed.MessageBuilder;
import unnamed.MessageHandler;
import unnamed.NotificationHelper;
import unnamed.NotificationPermission;
import unnamed.NumberUtils;
import unnamed.OnlineStatusHandler;
import unnamed.ParamBuilder;
import unnamed.Payment;
import unnamed.PreloadManager;
import unnamed.PreloadResult;
import unnamed.PushManager;
import unnamed.PushTokenFetcher;
import unnamed.RefreshEvent;
import unnamed.ServerClock;
import unnamed.SoundPoolManager;
import unnamed.SysNotifyHandler;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;
import unnamed.VipFeatureUtils;
import unnamed.WindowManager2;
import unnamed.AwardEvent;

/**
 * mModel is the DataRepository that is handed as the single execute argument to the background
 * tasks below, and it is read for config, login and VIP state.
 */
public class IMViewModel extends BaseViewModel<DataRepository> {
    private static final String TAG = IMViewModel.class.getSimpleName();
    /**
     * Message codes for mHandler. RING_START carries the ring length in milliseconds in arg1, and
     * RING_TIMEOUT ends the ring.
     */
    private static final int RING_START = 1;
    private static final int RING_END = 2;
    private static final int RING_TIMEOUT = 3;

    /**
     * Last state reported by imsConnectListener. The tips methods read it together with
     * mAuthStatus, so the welcome check waits for both to succeed.
     */
    private ConnectStatus mConnectStatus = ConnectStatus.IDLE;
    private AuthStatus mAuthStatus = AuthStatus.IDLE;
    /**
     * Starts as IDLE because mConnectStatus is declared and initialised first. It records the
     * state the tips methods last acted on, so a repeated callback with the same state is ignored.
     */
    private ConnectStatus mLastConnectTipsStatus = mConnectStatus;
    /**
     * -1 matches neither 0 nor 1, so the first checkNotifyStatusReport always sends a report. The
     * value changes only inside the NotifyStatusTask callback.
     */
    private int mNotifyStatus = -1;
    private LocalDataSource mLocalDataSource;
    /**
     * A cached pool gives each task an idle thread or a new one, with no cap on how many tasks run
     * at once.
     */
    private Executor mExecutor;
    /**
     * Call waiting behind a background notification. sendMediaCall sets it, stopRing(true) clears
     * it, and onAppForeground replays it if it is still set.
     */
    private IMMediaCallConnectInfo mConnectInfo;

    private boolean isShowSimulationCall;

    /**
     * Copied from the user config at the end of connectIM and false until then. When it is false,
     * RING_START still schedules its timeout but plays no sound.
     */
    private boolean backgroundRingingReceived;

    /**
     * Single UI listener. setImStatusListener replaces it, and each connect and auth callback
     * forwards to it only when it is non-null.
     */
    private IMStatusListener imStatusListener;
    private FriendRequestListener friendRequestListener;
    private FriendAgreeListener friendAgreeListener;
    private long mLastMomentsUpdateTime = -1;

    public IMViewModel(@NonNull Application application) {
        this(application, null);
    }

    /**
     * Java runs the field initialisers, including mHandler and the IM handler objects, before this
     * body. They therefore already exist when the receivers and the event subscription below are
     * registered.
     */
    public IMViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

        // 动态注册网络变化广播
        if (Build.VERSION.SDK_INT >= 24){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            NetStatusReceiver mNetChangeReceiver = new NetStatusReceiver();
            application.registerReceiver(mNetChangeReceiver, intentFilter);
        }

        mLocalDataSource = LocalDataSourceImpl.getInstance();
        mExecutor = Executors.newCachedThreadPool();

        // The PushToken subscription lets a newly stored token trigger a resend without waiting
        // for the next IM connect.
        registerEvent();
        registerBroadcast();
    }

    /**
     * Main-looper Handler, so ring start and ring timeout always run on the UI thread, even when
     * startRing is called from another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RING_START:
                    try {
                        // Clears any earlier ring and its pending timeout first but keeps the
                        // notification. Back-to-back calls therefore never stack two sounds or two
                        // timeouts.
                        stopRing(false);
                        if (backgroundRingingReceived) {
                            if (mSoundPoolManager == null) {
                                mSoundPoolManager = SoundPoolManager.create();
                            }

                            // Looping play. It lasts until the RING_TIMEOUT below, or any stopRing
                            // call, releases the pool.
                            mSoundPoolManager.play(R.raw.call_ringing, true);
                        }

                        // 铃声在 arg1 毫秒后停止
                        Message m = Message.obtain();
                        m.what = RING_TIMEOUT;
                        // Example: sendMediaCall with bgRingTime 60 calls startRing(60000).
                        // RING_TIMEOUT then fires 60000 ms later, and stopRing() also cancels the
                        // call notification and forgets mConnectInfo.
                        mHandler.sendMessageDelayed(m, msg.arg1);
                    } catch (Exception e) {
                        LogUtil.e();
                    }
                    break;

                case RING_TIMEOUT:
                    // A full stop that also cancels the notification, unlike the partial stop at
                    // the start of RING_START.
                    stopRing();
                    break;
            }
        }
    };

    private SoundPoolManager mSoundPoolManager;

    public enum AuthStatus {
        /// 空闲
        IDLE,
        /// 连接失败
        FAIL,
        /// 连接成功
        SUCCESS
    }

    public enum ConnectStatus {
        /// 空闲
        IDLE,
        /// 正在连接...
        CONNECTING,
        /// 连接失败
        FAIL,
        /// 连接成功
        CONNECTED
    }

    /**
     * One combined type, so a single object receives both the connect callbacks and the auth
     * callbacks forwarded below.
     */
    public interface IMStatusListener extends ConnectListener, AuthListener { }

    /**
     * Adds user as a friend through the server. style 1 is the charged add (the charge-active
     * path), 0 the free one; from 1 answers the user's own request, 0 asks first; source is where
     * it was tapped ("3" the messages tab, "0" the chat) or the gifts sent before it. The server
     * takes only the uid. AddFriendResultEvent tells the result: friends (1), or else the request
     * still waiting (2) or none known (-2).
     */
    public void addFriend(IMUser user, int style, int from, String source) {
        addFriend(user, style, from, source, String.valueOf(user.getUserType()));
    }

    /**
     * style, source and userType appear only in the log line. from is also used to pick the
     * failure result code.
     */
    public void addFriend(IMUser user, int style, int from, String source, String userType) {
        AppLog.i(TAG, "addFriend:" + user.getUid() + ",style:" + style + ",from:" + from + ",source:" + source
                + ",userType:" + userType);
        mModel.addFriend("V1", new AddFriendRequest(user.getUid())).enqueue(new HttpCallback<BaseResponse<AddFriendResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<AddFriendResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AddFriendResponse>> call, BaseResponse<AddFriendResponse> response) {
                sendResult(response.isSuccess());
            }

            @Override
            public void onError(HttpCall<BaseResponse<AddFriendResponse>> call, HttpError error) {
                sendResult(false);
            }

            private void sendResult(boolean success) {
                // A success sends code 1. A failure sends 2 when from is 1 and -2 otherwise, and
                // this holds both for HTTP errors and for a response that reports no success.
                EventBus2.getDefault().send(new AddFriendResultEvent(user.getUid(), success, success ? 1 : from == 1 ? 2 : -2),
                        AddFriendResultEvent.class);
            }
        });
    }

    /**
     * Counter per conversation that starts at 1 on the first call. eventHandler stamps it on each
     * sent message of that conversation; for example, two calls for convId 42 give the next
     * message sent in 42 a replyRoundCount of 2.
     */
    public void addMessageReplyRoundCount(long convId) {
        Integer preRoundCount = messageReplyRoundCount.get(convId);
        if (preRoundCount == null) {
            messageReplyRoundCount.put(convId, 1);
        } else {
            messageReplyRoundCount.put(convId, preRoundCount + 1);
        }
    }

    /**
     * Like the other task wrappers below, this passes the repository to a task on mExecutor and
     * returns at once. Any result comes only through the task itself.
     */
    public void autoSignIn() {
        new AutoSignInTask().executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    public void blockUser(final IMUser user) {
        new BlockUserTask(user).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    public void collectFriend(long uid, int isCollect) {
        new CollectFriendTask(uid, isCollect)
                .executeOnExecutor(mExecutor, new DataRepository[]{ mModel });
    }

    /// 连接IM
    public void connectIM() {
        // Without stored user info there is no uid or token to connect with. In that case nothing
        // below is set up, including the handlers.
        final UserInfoEntity userInfo = mLocalDataSource.getUserInfo();
        if (userInfo == null) {
            AppLog.w(TAG, "连接IM失败,未登录，没有用户信息");
            return;
        }

        AnalyticsManager.getInstance().login(String.valueOf(userInfo.getUid()));

        /// 设置基本信息
        ChatConstants.Setter setter = ChatConstants.newSetter();
        setter.setApiUrl("https://api.service.example/");
        setter.setIMSFuncImpl(IMSFuncAppImpl.getInstance());
        // The config gives the renew interval in seconds and the IM settings take milliseconds, so
        // 30 becomes 30000.
        setter.setMediaCallPermissionInterval(mModel.getAppConfig().getRenewRoomTimeInterval() * 1000);

        // The IM user carries the stored access token and the VIP flag read from the repository.
        IMUser user = IMUserFactory.createIMUser(userInfo, userInfo.getAccessToken());
        user.setVip(mModel.isVipUser());
        user.setRecharge(user.getRecharge());

        // 连接IM
        ChatStateManager.getInstance().connect(user, imsConnectListener, imsAuthListener);
        EventBus2.getDefault().sendNoMsg("token_get_user_gold");

        // 公共数据预加载
        updateCommodityPrice();
        // The price and gift preloads run on mExecutor and do not wait for the connection.
        preloadGiftTask();

        // ZegoSdk初始化
        initZegoSdk(userInfo);

        // Ad limits are tied to the signed-in uid before any call or message handler is added.
        AdLimitManager.get().setUserId(userInfo.getUid());

        ChatStateManager.getInstance().addMediaCallHandler(mediaCallHandler);
        ChatStateManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
        ChatStateManager.getInstance().addMessageHandler(messageHandler);
        ChatStateManager.getInstance().addCommandHandler(commandHandler);
        ChatStateManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
        ChatStateManager.getInstance().addHeartReportHandler(heartReportHandler);
        ChatStateManager.getInstance().addEventHandler(eventHandler);

        // 清楚所有的onlinestatus
        UserOnlineStatusManager.get().unSubscribeAll();
        // All online-status subscriptions from a previous session have just been dropped, so the
        // new connection starts with none. The app then reports itself as being in the foreground.
        LiveMessageSender.getInstance().sendAppForegroundChanged(true);

        PushTokenFetcher.fetchPushToken();
        checkNotifyStatusReport();

       // Read last, so a call that rings before this line uses the previous value, which is false
       // on a fresh instance.
       backgroundRingingReceived = mLocalDataSource.getUserConfig().isBackgroundRingingReceived();

    }

    public void deleteFriend(long uid) {
        new DeleteFriendTask(uid).executeOnExecutor(mExecutor, new DataRepository[]{ mModel });
    }

    public AuthStatus getAuthStatus() {
        return mAuthStatus;
    }

    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    /**
     * Handles a real incoming call from the IM handler, from the system notice handler and from
     * onAppForeground. callType 3 is treated as a non-video call: it is tracked as a strategy
     * message, and it is blocked by the simulation switch rather than the media-call switch.
     */
    public void handleMediaCall(IMMediaCallConnectInfo mediaCallConnectInfo) {
        boolean isVideoCall = false;
        if (mediaCallConnectInfo != null) {
            isVideoCall = mediaCallConnectInfo.callType != 3;
            if (mediaCallConnectInfo.callType == 3) {
                CardEventTracker.sendIMStrategySystemEvent("im_receive_system_message", mediaCallConnectInfo);
            }
        }

        // Blocked case: the refusal is logged with a reason code and nothing is shown.
        // preloadImitate may still cache a callType 3 call for later.
        if ((AdCounter.getInstance().isMediaCallDisable() && isVideoCall)
                || (AdCounter.getInstance().isSimulationCallDisable() && !isVideoCall)) {
            try {
                JSONObject param = new JSONObject();
                param.put("to_uid", String.valueOf(mediaCallConnectInfo.fromUin));
                param.put("to_userType", mediaCallConnectInfo.fromUserType == 2 ? "2" : "0");
                // Reason codes in priority order: "4" when simulation calls are off, "2" when the
                // blocking scene is one of the three living fragments, "3" for the heart match
                // page, and "0" otherwise.
                if (AdCounter.getInstance().isSimulationCallDisable()) {
                    param.put("reason_char", "4");
                } else if (VideoLivingFragment.class.getName().equals(AdCounter.getInstance().getMediaCallDisableTopScene())) {
                    param.put("reason_char", "2");
                } else if (LivingPartyFragment.class.getName().equals(AdCounter.getInstance().getMediaCallDisableTopScene())) {
                    param.put("reason_char", "2");
                } else if (GroupMatchLivingFragment.class.getName().equals(AdCounter.getInstance().getMediaCallDisableTopScene())) {
                    param.put("reason_char", "2");
                } else if (HeartMatchFragment.class.getName().equals(AdCounter.getInstance().getMediaCallDisableTopScene())) {
                    param.put("reason_char", "3");
                } else {
                    param.put("reason_char", "0");
                }
                param.put("receive_type", "2");
                AnalyticsManager.getInstance().sendEvent("video_call_refuse", param);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            preloadImitate(mediaCallConnectInfo);
            return;
        }

        // A background call rings for 60 seconds. source stays 2 only when the app is in the
        // background.
        int bgRingTime = 60;
        int source = 2;
        if (ActivityTracker.getInstance().isAppForeground()) {
            // A full-screen page opens unless a high-priority page or the pay scene is on top.
            if (!AdCounter.getInstance().hasHighPriorityPage() && !AdCounter.getInstance().isInPayScene()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_data",
                        IMUserFactory.createLiveWrapperUser(mediaCallConnectInfo,
                                ServerProtocol.LiveVideoType.valueOf(mediaCallConnectInfo.source)));
                bundle.putSerializable("bundle_media_call_info", mediaCallConnectInfo);
                bundle.putSerializable("bundle_video_call_tracker", new VideoCallTrackerInfo(12,
                        (int) mediaCallConnectInfo.gold, mediaCallConnectInfo.callType));
                Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                // Fragment choice: callType 3 opens ImitateAnalogCallFragment, a group call opens
                // PassivePartyFragment, and anything else opens PassiveFragment. source then
                // becomes 12.
                startActivitySafely(topActivity, new Intent(topActivity,
                        CommonContainerActivity.class)
                        .putExtra("fragment", mediaCallConnectInfo.callType == 3 ? ImitateAnalogCallFragment.class.getCanonicalName() : mediaCallConnectInfo.isGroupCall() ? PassivePartyFragment.class.getCanonicalName() : PassiveFragment.class.getCanonicalName())
                        .putExtra("bundle", bundle));
                source = 12;
            } else {
                // 高优先级页面或支付场景, 出通知
                CallNotificationBuilder notificationBuilder =
                        CallNotificationBuilder.build(ActivityTracker.getInstance().getTopActivity(), mediaCallConnectInfo);
                // The notification is silent during a video chat scene and lasts 60000 ms. source
                // becomes 11.
                notificationBuilder.setShouldPlaySound(!AdCounter.getInstance().isInVideoChatScene());
                notificationBuilder.setDurationTime(60000L);
                notificationBuilder.showNotification();
                    source = 11;
            }
        } else {
            // In the background the avatar is loaded first. The notification and the 60-second
            // ring follow through sendMediaCall.
            prepareMediaCall(false, mediaCallConnectInfo, bgRingTime);
        }

        // The receive event is sent on every path that was not blocked. receive_type "1" marks a
        // real call, and type is "1" only when a preview video URL is present.
        try {
            CallEventParams param = new CallEventParams(
                    String.valueOf(mediaCallConnectInfo.fromUin),
                    String.valueOf(mediaCallConnectInfo.fromUserType),
                    mModel.getUserAsset(),
                    String.valueOf(source),
                    null,
                    (int) mediaCallConnectInfo.gold,
                    mediaCallConnectInfo.callType,
                    mediaCallConnectInfo.roomId,
                    null,
                    mediaCallConnectInfo.realRoomId,
                    mediaCallConnectInfo.getGroupCall()
            );
            param.put("receive_type", "1");
            param.put("type", TextUtils.isEmpty(mediaCallConnectInfo.showVideo)? "0" : "1");
            param.put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
            AnalyticsManager.getInstance().sendEvent("video_call_receive", param);
        } catch (Exception e) {
            LogUtil.d(AnalyticsManager.TAG, e);
        }
    }

    /**
     * synchronized, so concurrent simulated-call notices pass through the checks and the launch
     * one at a time. callType defaults to 3 when no info is given.
     */
    public synchronized void handleSimulationCall(IMMediaCallConnectInfo mediaCallConnectInfo) {
        int callType = 3;
        if (mediaCallConnectInfo != null) {
            callType = mediaCallConnectInfo.callType;
        }
        if (callType == 3) {
            CardEventTracker.sendIMStrategySystemEvent("im_receive_system_message", mediaCallConnectInfo);
        }

        // Any of these conditions refuses the call with reason "4" and receive_type "1" and calls
        // preloadImitate, so nothing rings or opens.
        if (AdCounter.getInstance().isInVideoChatScene()
                || AdCounter.getInstance().isSimulationCallDisable()
                || AdCounter.getInstance().isMediaCallDisable()
                || !mModel.isUserLogin()) {
            try {
                JSONObject param = new JSONObject();
                param.put("to_uid", String.valueOf(mediaCallConnectInfo.fromUin));
                param.put("to_userType", mediaCallConnectInfo.fromUserType == 2 ? "2" : "0");
                param.put("reason_char", "4");
                param.put("receive_type", "1");
                AnalyticsManager.getInstance().sendEvent("video_call_refuse", param);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            preloadImitate(mediaCallConnectInfo);
            return;
        }

        int style = mediaCallConnectInfo.style;
        int bgRingTime = 10;
        // The expected form is two comma-separated numbers, the second being the ring seconds.
        // "5,15" gives bgRingTime 15; an empty value, a single item or a non-numeric second item
        // keeps 10.
        String simulateCallRingTime = mModel.getUserConfig().getSimulateCallRingTime();
        if (!TextUtils.isEmpty(simulateCallRingTime)) {
            String[] items = simulateCallRingTime.split(",");
            if (items != null && items.length > 1 && NumberUtils.isNumeric(items[1])) {
                int minute = Integer.parseInt(items[0]);
                bgRingTime = Integer.parseInt(items[1]);
            }
        }
        // 电话模拟型
        int source = 19;
        if (ActivityTracker.getInstance().isAppForeground()) {
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            // When another floating window is showing, the call is dropped with no page and no
            // receive event.
            if (WindowManager2.getInstance().hasShowingWindow()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_data",
                    IMUserFactory.createLiveWrapperUser(mediaCallConnectInfo,
                            ServerProtocol.LiveVideoType.valueOf(mediaCallConnectInfo.source)));
            bundle.putSerializable("bundle_media_call_info", mediaCallConnectInfo);
            Intent intent = new Intent(topActivity, CommonContainerActivity.class);
            intent.putExtra("bundle", bundle);
            // callType 2 opens SuperAnalogCallFragment, callType 3 opens
            // ImitateAnalogCallFragment, and any other type opens FriendAnalogCallFragment.
            if (callType == 2) {
                intent.putExtra("fragment", SuperAnalogCallFragment.class.getCanonicalName());
            } else if (callType == 3) {

                if (!TextUtils.isEmpty(mediaCallConnectInfo.showVideo)) {
                    // With a preview video, the page opens only from the preload callback, which
                    // ignores the status it is given. The receive event is sent inside that
                    // callback, and the method returns so the event is not sent a second time.
                    PreloadManager.getInstance().addPreloadTask(mediaCallConnectInfo.showVideo,
                            1048576,
                            (PreloadResult result, LoadStatus status) -> {
                                intent.putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName());
                                startActivitySafely(topActivity, intent);
                                topActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                // 电话模拟型
                                try {
                                    CallEventParams param = new CallEventParams(String.valueOf(mediaCallConnectInfo.fromUin),
                                            String.valueOf(mediaCallConnectInfo.fromUserType),
                                            mModel.getUserAsset(),
                                            String.valueOf(19),
                                            null,
                                            (int) mediaCallConnectInfo.gold,
                                            mediaCallConnectInfo.callType,
                                            mediaCallConnectInfo.roomId,
                                            null,
                                            mediaCallConnectInfo.realRoomId,
                                            mediaCallConnectInfo.getGroupCall());
                                    param.put("receive_type", "0");
                                    param.put("type", TextUtils.isEmpty(mediaCallConnectInfo.showVideo) ? "0" : "1");
                                    param.put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
                                    AnalyticsManager.getInstance().sendEvent("video_call_receive", param);
                                } catch (Exception e) {
                                    LogUtil.d(AnalyticsManager.TAG, e);
                                }
                            }
                    );
                    return;
                } else {
                    intent.putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName());
                }

            }else {
                intent.putExtra("fragment", FriendAnalogCallFragment.class.getCanonicalName());
            }
            startActivitySafely(topActivity, intent);
            // A fade animation replaces the default transition for the launched call page.
            topActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Background: the same avatar, notification and ring path as real calls, ringing for
            // bgRingTime seconds, which is 10 unless configured.
            prepareMediaCall(true, mediaCallConnectInfo, bgRingTime);
        }

        // receive_type "0" marks a simulated call, and source is always 19 here.
        try {
            CallEventParams param = new CallEventParams(String.valueOf(mediaCallConnectInfo.fromUin),
                    String.valueOf(mediaCallConnectInfo.fromUserType),
                    mModel.getUserAsset(),
                    String.valueOf(source),
                    null,
                    (int) mediaCallConnectInfo.gold,
                    mediaCallConnectInfo.callType,
                    mediaCallConnectInfo.roomId,
                    null,
                    mediaCallConnectInfo.realRoomId,
                    mediaCallConnectInfo.getGroupCall());
            param.put("receive_type", "0");
            param.put("type", TextUtils.isEmpty(mediaCallConnectInfo.showVideo) ? "0" : "1");
            param.put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
            AnalyticsManager.getInstance().sendEvent("video_call_receive", param);
        } catch (Exception e) {
            LogUtil.d(AnalyticsManager.TAG, e);
        }

    }
    /**
     * Caches a blocked callType 3 call in FeatureSwitchManager, but only in the foreground and
     * only while its lock is off. With a preview video, the lock and loaded flags are set once the
     * preload callback runs. Without one, only loaded is set and the lock stays off, so a later
     * blocked call can replace the cached info.
     */
    private void preloadImitate(IMMediaCallConnectInfo mediaCallConnectInfo) {

        LogUtil.d(TAG, "preload imitate");
        if (ActivityTracker.getInstance().isAppForeground() && mediaCallConnectInfo!=null && mediaCallConnectInfo.callType == 3) {
            if (!FeatureSwitchManager.getInstance().isLock()) {
                FeatureSwitchManager.getInstance().setImMediaCallConnectInfo(mediaCallConnectInfo);
                LogUtil.d(TAG, "preload imitate no lock ");
                if (!TextUtils.isEmpty(mediaCallConnectInfo.showVideo)) {
                    PreloadManager.getInstance().addPreloadTask(mediaCallConnectInfo.showVideo, 1048576,
                            (result, status) -> {
                                FeatureSwitchManager.getInstance().setLock(true);
                                FeatureSwitchManager.getInstance().setLoaded(true);
                                LogUtil.d(TAG, "preload imitate no lock has url loaded");
                            }
                    );
                    LogUtil.d(TAG, "preload imitate no lock has url");
                } else {
                    FeatureSwitchManager.getInstance().setLoaded(true);
                    LogUtil.d(TAG, "preload imitate no lock no has url");
                }
            }
        }
    }

    // 加载头像后再发通知和响铃
    private void prepareMediaCall(boolean simulation, IMMediaCallConnectInfo connectInfo, int bgRingTime) {
        // With no avatar URL, the notification goes out at once without a picture. Otherwise a 42
        // dp square, circle-cropped bitmap is requested at immediate priority, and the future
        // returned by submit is not kept.
        if (TextUtils.isEmpty(connectInfo.avatar)) {
            sendMediaCall(simulation, connectInfo, null, bgRingTime);
        } else {
            ((RequestBuilder) ((RequestBuilder) ImageLoader.with(VideoChatApp.get()).asBitmap().load(connectInfo.avatar)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Bitmap> target, boolean isFirstResource) {
                            // Both outcomes post sendMediaCall to the UI thread, so a failed load
                            // still notifies, only without a bitmap. Returning false leaves
                            // Glide's normal handling in place.
                            TaskExecutor.runOnUIThread(() -> sendMediaCall(simulation, connectInfo, null, bgRingTime));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            TaskExecutor.runOnUIThread(() -> sendMediaCall(simulation, connectInfo, resource, bgRingTime));
                            return false;
                        }
                    }).transform(new CircleCropTransform())).priority(Priority.IMMEDIATE))
                    .submit(DensityUtil.dp2px(42.0F), DensityUtil.dp2px(42.0F));
        }
    }

    /**
     * bgRingTime is in seconds and startRing takes milliseconds. Ringing is skipped when
     * notifications are disabled, but the notification call and the mConnectInfo update still
     * happen.
     */
    private void sendMediaCall(boolean simulation, IMMediaCallConnectInfo connectInfo, Bitmap avatar, int bgRingTime) {
        NotificationHelper.showMediaCallNotification(VideoChatApp.get(), avatar, simulation, connectInfo);
        if (NotificationPermission.isNotificationEnabled(VideoChatApp.get())) {
            startRing(bgRingTime * 1000);
        }
        mConnectInfo = connectInfo;
    }

    /**
     * Public entry for starting the Zego SDK outside connectIM. Like connectIM, it does nothing
     * without stored user info.
     */
    public void initZegoSdk() {
        final UserInfoEntity userInfo = mLocalDataSource.getUserInfo();
        if (userInfo == null) {
            AppLog.w(TAG, "连接IM失败,未登录，没有用户信息");
            return;
        }

        initZegoSdk(userInfo);
    }

    /**
     * After a one-second delay, a call still held in mConnectInfo is reopened through
     * handleMediaCall, whichever path stored it. The local copy is needed because stopRing() nulls
     * mConnectInfo and cancels its notification before the replay.
     */
    public void onAppForeground() {

        mHandler.postDelayed(() -> {
            IMMediaCallConnectInfo connectInfo = mConnectInfo;
            if (connectInfo != null) {
                stopRing();
                handleMediaCall(connectInfo);
            }
        }, 1000);

        checkNotifyStatusReport();
        // Gold is refreshed only for a logged-in user, while the notification-permission check
        // above runs whenever user info is stored.
        if (mModel.isUserLogin()) {
            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
        }
    }

    /**
     * Removes the seven handlers that connectIM adds, so the shared ChatStateManager stops calling
     * into this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatStateManager.getInstance().removeMediaCallHandler(mediaCallHandler);
        ChatStateManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);
        ChatStateManager.getInstance().removeMessageHandler(messageHandler);
        ChatStateManager.getInstance().removeCommandHandler(commandHandler);
        ChatStateManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        ChatStateManager.getInstance().removeHeartReportHandler(heartReportHandler);
        ChatStateManager.getInstance().removeEventHandler(eventHandler);
    }

    public void reminderFriend(long uid, int type) {
        new ReminderFriendTask(uid, type)
                .executeOnExecutor(mExecutor, new DataRepository[]{ mModel });
    }

    public void reportUser(@NonNull ReportRequest request, File src) {
        new ReportUserTask(request, src).executeOnExecutor(mExecutor, new DataRepository[]{ mModel });
    }

    public void savePushSetting(PushSettingRequest data) {
        new PushSettingTask(data).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    /**
     * A missing or empty anchor list sends nothing.
     */
    public void sendFeedExposure(FeedExposureRequest data) {
        if (data != null && data.getAnchors().size() > 0) {
            new FeedExposureTask(data).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
        }
    }

    /**
     * FeedbackTask gets no repository argument, unlike the other tasks. force is true for server
     * instructions and false on the upload-log path.
     */
    public void sendFeedback(String eventData, boolean force) {
        new FeedbackTask(eventData, force).executeOnExecutor(mExecutor);
    }

    public void sendHeartMatchLike(IMUser user, int likeType) {
        new HeartMatchLikeTask(user, likeType).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    public void sendRateReport(int score, String remark) {
        new RateReportTask(new EvaluationRequest(score, remark)).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    public void setConversationFrom(long convId, String conversationFrom) {
        if (conversationFrom == null) {
            conversationFroms.remove(convId);
        } else {
            conversationFroms.put(convId, conversationFrom);
        }
    }

    public void setFriendAgreeListener(FriendAgreeListener friendAgreeListener) {
        this.friendAgreeListener = friendAgreeListener;
    }

    public void setFriendRequestListener(FriendRequestListener friendRequestListener) {
        this.friendRequestListener = friendRequestListener;
    }

    public void setImStatusListener(IMStatusListener listener) {
        imStatusListener = listener;
    }

    public void startRing(int bgRingTime) {
        Message message = Message.obtain();
        message.what = RING_START;
        message.arg1 = bgRingTime;
        mHandler.sendMessage(message);
    }

    public void stopRing() {
        stopRing(true);
    }

    public void stopRing(boolean cancelNotification) {
        try {
            mHandler.removeMessages(RING_START);
            mHandler.removeMessages(RING_TIMEOUT);

            if (mSoundPoolManager != null) {
                mSoundPoolManager.release();
                mSoundPoolManager = null;
            }

            if (cancelNotification) {
                NotificationManager notificationManager = (NotificationManager)
                        VideoChatApp.get().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(131073);
                mConnectInfo = null;
            }

            Vibrator vibrator = (Vibrator) VideoChatApp.get().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void unlockDreamLover(long loverUid) {
        new UnlockDreamLoverTask(loverUid).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    public void updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        new UpdateLanguageTask(updateUserInfoRequest)
                .executeOnExecutor(mExecutor, new DataRepository[]{ mModel });
    }

    /**
     * The toast appears even when uids is null or empty and no upload task starts.
     */
    public void uploadLiveLog(ArrayList<Long> uids) {
        // 反馈诊断
        sendFeedback("AUTO_BY_IM_UPLOAD", false);

        if (uids != null && uids.size() > 0) {
            new UploadLiveLogTask(uids).executeOnExecutor(mExecutor, new DataRepository[] { mModel });
        }
        ToastUtil.showShort("上传日志请求成功");
    }

    /**
     * Runs at most once per welcome-check flag: completeWelcomeCheck is called before the work, so
     * an insert that is skipped or fails is not retried. The background job waits 2 s before
     * reading the conversation list, and inserts nothing if any conversation exists.
     */
    private void checkInsertWelcome() {
        if (!mModel.isWelcomeCheck()) {
            return;
        }

        mModel.completeWelcomeCheck();
        TaskExecutor.execute(() -> {
            try {
                SystemClock.sleep(2000);
                List<ConversationItem> items = ConversationManager.getInstance().loadConversationList(0L);
                if (items != null && items.size() > 0) {
                    return;
                }

                // Built as an official message from uid 1 that carries the user's nickname and the
                // app name. It is then dispatched as if it had arrived from the server, so it
                // appears in the list like any other message.
                IMMessage robotMessage =
                        MessageBuilder.newBuilder(1L).buildOfficialMessage(
                                getApplication().getString(R.string.welcome, ChatConstants.imsFuncImpl.getIMUser().getNickname(),
                                        getApplication().getString(org.libpag.R.string.app_name))).build();
                IMUser robotUser = new IMUser();
                robotUser.setUid(1L);
                robotUser.setUserType(1);
                ArrayList<IMMessage> messages = new ArrayList<>();
                messages.add(robotMessage);
                ChatStateManager.getInstance().getMessageDispatcher().dispatchMessage(messages);
            } catch (Exception e) {
                LogUtil.d(e);
            }
        });
    }
    
    private void preloadGiftTask() {
        new PreloadGiftTask().executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    /**
     * Reports 1 or 0 for notification permission only when the value differs from the last
     * reported one. Nothing is sent before a user is stored.
     */
    private void checkNotifyStatusReport() {
        LocalDataSource dataSource = mLocalDataSource;
        UserInfoEntity entity = dataSource.getUserInfo();
        if (entity == null) {
            return;
        }

        int notifyStatus = NotificationPermission.isNotificationEnabled(getApplication()) ? 1 : 0;
        if (mNotifyStatus != notifyStatus) {
            NotifyStatusRequest request = new NotifyStatusRequest(notifyStatus);
            NotifyStatusTask task = new NotifyStatusTask(request, data-> {
                mNotifyStatus = notifyStatus;
            });
            task.executeOnExecutor(mExecutor, new DataRepository[] { mModel });
        }

    }

    /**
     * Reads every stored push token on the Room write executor and sends them as one request; an
     * empty table sends nothing. Called on each IM connect and on each PushToken event.
     */
    private void checkSendPushToken() {
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            try {
                List<PushToken> list = AppRoomDatabase.getDatabase().pushTokenDao().getAllPushToken();
                if (list != null && list.size() > 0) {
                    ArrayList<PushTokenRequest.Data> tokenList = new ArrayList<>();
                    for (PushToken bean : list) {
                        tokenList.add(new PushTokenRequest.Data(bean.getToken(), bean.getType() ));
                    }
                    PushTokenRequest request = new PushTokenRequest(tokenList);
                    sendPushToken(request);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });

    }

    // send stored push tokens to server
    private void sendPushToken(PushTokenRequest data) {
        // Skipped when there is no user or the uid is 0; the tokens then stay stored for the next
        // attempt.
        BaseUserInfoEntity entity = mModel.getUserInfo();
        if (entity == null || entity.getUid() == 0) {
            return;
        }

        HttpDataSourceImpl.getInstance().sendPushToken(data)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(HttpCall<BaseResponse<Void>> call, HttpError t) {
                        AppLog.i(TAG, "sendPushToken,onError:" + t);
                    }

                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {
                        AppLog.i(TAG, "sendPushToken,onStart:" + data.toString());
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        AppLog.i(TAG, "sendPushToken,onSuccess:" + response);
                        if (response.isSuccess()) {
                            // Only a successful response clears the table. It clears every row, on
                            // the same Room executor.
                            AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                                AppRoomDatabase.getDatabase().pushTokenDao().deleteAll();
                                AppLog.i(TAG, "PushToken Db delete success");
                            });
                        }
                    }
                });

    }

    /**
     * Sent messages keyed by msgId, held until messageHandler sees their final status and reports
     * it.
     */
    private final HashMap<String, IMMessage> waitingReportSentResultMessages = new HashMap<>();
    private final HashMap<Long, Integer> messageReplyRoundCount = new HashMap<>();
    /**
     * Per-conversation origin text, set or removed by setConversationFrom and copied onto each
     * sent message.
     */
    private final HashMap<Long, String> conversationFroms = new HashMap<>();

    /**
     * IM call callbacks: an incoming call goes to handleMediaCall, and some call endings and a
     * connected call stop the ring.
     */
    private MediaCallHandler mediaCallHandler = new MediaCallHandlerAdapter() {
        @Override
        public void onComingIn(IMMediaCallConnectInfo connectInfo) {
            handleMediaCall(connectInfo);
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo callFinishInfo) {
            // Only the ending kinds CANCEL and CANCEL_BY stop the ring; other endings leave it
            // running until its timeout.
            if (callFinishInfo.msgType == IMMediaCallMsgType.CANCEL ||
                callFinishInfo.msgType == IMMediaCallMsgType.CANCEL_BY) {
                stopRing();
            }
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo connectInfo) {
            super.onConnected(connectInfo);
            stopRing();
        }

        @Override
        public void onPermission(IMMultiMediaCallPermissionInfo callPermissionInfo) {

        }
    };

    private SysNotifyHandler sysNotifyHandler = new SysNotifyHandler() {
        @Override
        public void onPayNotified(List<Payment> payments) {
            // Only the last payment in the batch is acted on and tracked, so the order of the list
            // decides which one that is.
            if (CheckUtils.notEmptyCollection(payments)) {
                Payment payment = payments.get(payments.size() - 1);
                // isVip compares getType() with "VIP". The same comparison gates the ads VIP
                // change, the VIP event and the VIP state below.
                EventBus2.getDefault().send(new PayResultEvent(payment.productId, payment.payChannel, payment.getType().equals("VIP")),
                        PayResultEvent.class);
                //更新我的页面金币数量
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                EventBus2.getDefault().sendNoMsg("token_get_user_info");
                if (payment.getType().equals("VIP")) {
                    //改变数据广告 VIP 状态
                    AdsVipHelper.setBecomeVip(true);
                    EventBus2.getDefault().sendNoMsg("token_hide_ads_vip_entry");
                }
                if (payment.award > 0) {
                    EventBus2.getDefault().send(new AwardEvent(payment.award), AwardEvent.class);
                }

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("type", payment.getType());
                paramMap.put("channel", payment.getChannel());
                paramMap.put("value", payment.amount);
                paramMap.put("currency", payment.productCurrency);
                paramMap.put("content_id", payment.productId);
                paramMap.put("order_id", payment.orderId);
                if (payment.getType().equals("VIP")){
                    //VIP充值成功
                    EventTracker.getInstance().sendEvent("purchase_success_type_vip",paramMap);
                    //用户第一次开通VIP
                    if (!VipFeatureUtils.isVipUser()) {
                        // setVipState runs only when VipFeatureUtils does not already report a VIP
                        // user.
                        VipFeatureUtils.setVipState(true);
                    }
                }
                if (payment.getType().equals("GEM")){
                    //买钻充值成功
                    EventTracker.getInstance().sendEvent("purchase_success_type_gems",paramMap);
                }
                //充值成功
                EventTracker.getInstance().sendEvent("purchase", paramMap);
                // Push work is restarted after a payment: a running task is stopped before
                // initializePush(false).
                if (PushManager.getInstance().isPushTaskRunning()) {
                    PushManager.getInstance().stopPushTask();
                }
                PushManager.getInstance().initializePush(false);

                try {
                    // Each lvpts entry becomes its own event with its value and the payment
                    // currency. Any exception here is dropped, so it cannot affect the steps
                    // above.
                    if (CheckUtils.notEmptyCollection(payment.lvpts)) {
                        for (LvptEntry lvptEntry : payment.lvpts) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("value", lvptEntry.value);
                            params.put("currency", payment.productCurrency);
                            EventTracker.getInstance().sendEvent(lvptEntry.eventName, params);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onAdultPicNotified(List<SingleNotifyInfo> notifyInfos) {
            EventBus2.getDefault().sendNoMsg("token_adult_picture");
            EventBus2.getDefault().sendNoMsg("token_get_user_info");
        }

        @Override
        public void onMediaCallNotified(List<IMMediaCallConnectInfo> mediaCalls) {
            // Every call counts as a push_receive with classify 170, but only the last one is
            // shown and handled.
            if (CheckUtils.notEmptyCollection(mediaCalls)) {
                for (IMMediaCallConnectInfo mediaCall : mediaCalls) {
                    CardEventTracker.sendPushEvent("push_receive", 170, "", -1L);
                }
                IMMediaCallConnectInfo mediaCall = mediaCalls.get(mediaCalls.size() - 1);
                CardEventTracker.sendPushEvent("push_show", 170, "", -1L);
                handleMediaCall(mediaCall);
            }
        }

        @Override
        public void onInstructionNotified(List<SingleNotifyInfo> notifyInfos) {
            // 反馈诊断
            sendFeedback("AUTO_BY_IM_UPLOAD", true);
        }

        @Override
        public void onLiveReport(List<SingleNotifyInfo> reports) {

        }

        @Override
        public void onMessagesNotified(List<IMMessage> messages) {
            if (CheckUtils.notEmptyCollection(messages)) {
                for (IMMessage message : messages) {
                    long templateId = -1;
                    if (message.extensionData instanceof MsgGuideEntity) {
                        templateId = ((MsgGuideEntity) message.extensionData).templateId;
                    }
                    if (message.source == 2) {
                        // Messages with source 2 also get a strategy system event, the same rule
                        // that sendMessageReceiveEvent applies to received messages.
                        CardEventTracker.sendIMStrategySystemEvent("im_receive_system_message", message);
                    }
                    CardEventTracker.sendPushEvent("push_receive", 160, message.content, templateId);
                }

                // A notification is shown for the last message only, and only when no chat page is
                // attached.
                if (!mLocalDataSource.isChatAttached()) {
                    NotificationHelper.showMessageNotification(BaseApplication.getInstance(), messages.get(messages.size() - 1));
                }

                IMMessage message = messages.get(messages.size() - 1);
                long templateId = -1;
                if (message.extensionData instanceof MsgGuideEntity) {
                    templateId = ((MsgGuideEntity) message.extensionData).templateId;
                }
                CardEventTracker.sendPushEvent("push_show", 160, message.content, templateId);
            }
        }

        @Override
        public void onViewUserNotified(List<IMUser> views) {
            if (CheckUtils.notEmptyCollection(views)) {
                // Only the last visitor is tracked, notified and posted as an ImEvent.
                IMUser user = views.get(views.size() - 1);
                AnalyticsManager.getInstance().sendEvent(
                        "view_profile_banner_receive",
                        ParamBuilder.newBuilder()
                                .setToUid(user.getUid())
                                .setSource(user.getTriggerSource())
                                .setAction(user.getTriggerAction())
                );

                NotificationHelper.showVisitorNotification(BaseApplication.getInstance(), user);

                EventBus2.getDefault().send(new ImEvent(user), ImEvent.class);
            }
        }

        @Override
        public void onSysMessagesNotified(List<SingleNotifyInfo> notifyInfos) {
            if (CheckUtils.notEmptyCollection(notifyInfos)) {

                // 推送事件上报
                for (SingleNotifyInfo notifyInfo : notifyInfos) {
                    CardEventTracker.sendPushEvent(
                            "push_receive", notifyInfo.classify, notifyInfo.content, notifyInfo.templateId,
                            notifyInfo);
                }

                // All notices count as received, but only the last one decides what to show.
                SingleNotifyInfo notifyInfo = notifyInfos.get(notifyInfos.size() - 1);

                //系统推送
                CardEventTracker.receiveSystemMessageEvent(notifyInfo.notifyId,
                        String.valueOf(notifyInfo.classify), String.valueOf(0),
                        notifyInfo.extra, String.valueOf(notifyInfo.templateId));

                int classify = notifyInfo.classify;
                // Dispatch by classify. The 225-227 branch when suppressed, 185 and 206-214 return
                // early and skip push_show. Example: classify 210 opens its jump link only when
                // the online-control push switch is "1", and it never sends push_show.
                if (classify == 187) {
                    // 好友上线提醒
                    NotificationHelper.showFriendOnlineNotification(BaseApplication.getInstance(), notifyInfo);
                } else if (classify == 205) {
                    // 领取钻石提醒
                    NotificationHelper.showDiamondNotification(VideoChatApp.get(), notifyInfo);
                } else if (classify == 225 || classify == 226 || classify == 227) {
                    Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                    // Suppressed when a gem or gold priority page is up, or when the official
                    // message page is already on top.
                    if (AdCounter.getInstance().hasGemGoldPriorityPage() || topActivity instanceof OfficialMessageActivity) {
                        return;
                    }
                    NotificationHelper.showOfficialNotification(topActivity, notifyInfo);
                } else if (classify == 185) {
                    EventBus2.getDefault().send(new FetchUserInfoWithActionEvent(0), FetchUserInfoWithActionEvent.class);
                    return;
                } else if (classify >= 206 && classify <= 214) {
                    String pushStatus = ((DataRepository)mModel).getUserConfig().getOnlineControlPushSwitch();
                    if ("1".equals(pushStatus)) {
                        DeepLinkHandler.get().handleMessage(VideoChatApp.get(), notifyInfo.jumpLink);
                    }
                    return;
                } else if (classify == 231) {
                    // 任务推送
                    NotificationHelper.showTaskNotification(BaseApplication.getInstance(), notifyInfo);
                } else if (classify == 236) {
                    // 免费通话
                    NotificationHelper.showFreeCallNotification(BaseApplication.getInstance(), notifyInfo);
                } else if (classify == 238) {
                    // 动态
                    EventBus2.getDefault().sendNoMsg("token_check_moments_count");
                } else if (classify == 240) {
                    EventBus2.getDefault().sendNoMsg("token_check_intimacy");
                } else {
                    NotificationHelper.showSysNotifyNotification(BaseApplication.getInstance(), notifyInfo);
                }
                CardEventTracker.sendPushEvent("push_show", notifyInfo.classify, notifyInfo.content,
                        notifyInfo.templateId, notifyInfo);
            }
        }

        @Override
        public void onSimulationNotified(List<IMMediaCallConnectInfo> simulations) {
            LocalDataSource dataSource = LocalDataSourceImpl.getInstance();
            // Logged-out users ignore simulated calls, and only the last call in the batch is
            // handled.
            if (!dataSource.isLoggedIn()) {
                return;
            }

            if (CheckUtils.notEmptyCollection(simulations)) {
                IMMediaCallConnectInfo info = simulations.get(simulations.size() - 1);
                handleSimulationCall(info);
            }
        }
    };

    /**
     * Per message, a received message gets a receive event and a source 2 message gets a strategy
     * event. An exception stops the loop and is only logged.
     */
    private void sendMessageReceiveEvent(List<IMMessage> msgs) {
        try {
            for (IMMessage msg: msgs) {
                if (msg.direction == ChatDirection.RECV) {
                    CardEventTracker.sendMessageReceiveEvent(msg);
                }
                if (msg.source == 2) {
                    CardEventTracker.sendIMStrategySystemEvent("im_receive_system_message", msg);
                }
            }
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void onMessagesReceived(List<IMMessage> messages) {
            if (CheckUtils.notEmptyCollection(messages)) {
                sendMessageReceiveEvent(messages);
                // After the analytics pass over the whole batch, only the last message drives the
                // UI.
                IMMessage message = messages.get(messages.size() - 1);
                // The avatar refresh fires only for a received, non-guidance message from another
                // user.
                if (message.direction == ChatDirection.RECV && message.fromId != ChatStateManager.getInstance().getUserId() && message.msgType != ChatType.GUIDANCE) {
                    EventBus2.getDefault().send(new RefreshEvent(message.avater), RefreshEvent.class);
                }
                // Early returns in order: messages still sending, gift or call-end messages, and
                // messages from this user get no listener call and no notification.
                if (message.status == ChatStatus.SENDING) {
                    return;
                }


                if (message.msgType == ChatType.GIFT || message.msgType == ChatType.MEDIA_CALL_END) {
                    return;
                }

                if (ChatStateManager.getInstance().getUserId() == message.fromId) {
                    return;
                }

                // Friend requests and agreements go to their listeners when one is set. With no
                // listener they fall through to the notification branch like other messages.
                if (message.msgType == ChatType.ADD_FRIEND && friendRequestListener != null) {
                    // extensionData is cast to MsgAddFriendEntity so that its style can be passed
                    // to the listener.
                    MsgAddFriendEntity entity = (MsgAddFriendEntity) message.extensionData;
                    friendRequestListener.onFriendRequest(message, entity.style);
                } else if (message.msgType == ChatType.AGREE_FRIEND && friendAgreeListener != null) {
                    friendAgreeListener.onFriendAgree(message);
                } else if (!mLocalDataSource.isChatAttached() && message.msgType != ChatType.GUIDANCE) {
                    NotificationHelper.showMessageNotification(BaseApplication.getInstance(), message);
                }
            }
        }

        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus status, boolean recharge) {
            checkSentReportResultMessageEvent(msgId, status, recharge);
        }

        private void checkSentReportResultMessageEvent(String msgId, ChatStatus status, boolean recharge) {
            // Reports once, when the status first leaves SENDING for a message recorded earlier.
            // RECV_UNREADED gives "1", SEND_FAIL gives "0-1" if recharge is set and "0" otherwise,
            // and any other status gives "0-2". The entry is then removed.
            if (status != ChatStatus.SENDING && waitingReportSentResultMessages.containsKey(msgId)) {
                String resultCode = "1";
                if (status == ChatStatus.RECV_UNREADED) {
                    resultCode = "1";
                } else if (status == ChatStatus.SEND_FAIL) {
                    resultCode = recharge ? "0-1" : "0";
                } else {
                    resultCode = "0-2";
                }
                
                CardEventTracker.sendMessageSentResultEvent(waitingReportSentResultMessages.get(msgId), resultCode);
                waitingReportSentResultMessages.remove(msgId);
            }
        }
    };

    private CommandHandler commandHandler = new CommandHandlerAdapter() {

        @Override
        public void onVideoPreload(MsgVideoPreloadEntity msgVideoPreloadEntity) {
        }

        @Override
        public void onSimpleCommand(CmdType type, Object param) {
            // A sent gift is charged by the time the IM answers it: the balance is fetched then.
            if (type == CmdType.GIFT_SENT_SUCCESS) {
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            }
        }

    };

    private OnlineStatusHandler onlineStatusHandler = new OnlineStatusHandler() {
        @Override
        public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> statusInfos) {
            // Each changed status is stored under its uid in UserOnlineStatusManager.
            for (SubOnlineStatusInfo statusInfo : statusInfos) {
                UserOnlineStatusManager.get().setUserStatus(statusInfo.getUid(), statusInfo.getType());
            }
        }
    };

    /**
     * On each heartbeat, asks ServerClock to refresh until it reports its time as ready.
     */
    private HeartReportHandler heartReportHandler = () -> {
        if (!ServerClock.get().isTimeReady()) {
            ServerClock.get().freshTime();
        }
    };

    /**
     * IM 事件回调
     * */
    private EventHandler eventHandler = (key, value) -> {
        // Answers to strategy system messages only go to analytics.
        if ("im_system_message_answer".equals(key) && value instanceof IMMessage) {
            IMMessage imMessage = (IMMessage) value;
            CardEventTracker.sendIMStrategyAnswerEvent(imMessage);
        }
        // 消息发送回执
        else if ("im_msg_send_rec".equals(key) && value instanceof IMMessage) {
            // Stamps the reply round count (0 if none) and the origin on the sent message, and
            // keeps the message until messageHandler sees its final status. Example: a receipt for
            // msgId m1 in a conversation with count 3 is reported with replyRoundCount 3 and later
            // yields one result event.
            IMMessage message = (IMMessage) value;
            Integer roundCount = messageReplyRoundCount.get(message.convId);
            message.replyRoundCount = roundCount == null ? 0 : roundCount;
            waitingReportSentResultMessages.put(message.msgId, message);

            message.conversationFrom = conversationFroms.get(message.convId);
            CardEventTracker.sendMessageSentEvent(message);
        } else if ("video_call_success".equals(key) && value instanceof JSONObject) {
            // Forwarded unchanged, with the key used as the event name.
            JSONObject isAnswer = (JSONObject) value;
            AnalyticsManager.getInstance().sendEvent(key, isAnswer);
        }
    };

    private final ConnectListener imsConnectListener = new ConnectListener() {
        @Override
        public void onConnectFailed(String reason) {
            // Each callback sets the status field before calling the tips method, so its checks
            // see the new state.
            mConnectStatus = ConnectStatus.FAIL;
            IMStatusViewManager.get().setConnectStatus("Failed");
            if (imStatusListener != null) {
                imStatusListener.onConnectFailed(reason);
            }
            sendIMDisconnectTips();
        }

        @Override
        public void onConnected() {
            mConnectStatus = ConnectStatus.CONNECTED;
            IMStatusViewManager.get().setConnectStatus("Connected");
            // Each successful connect resends stored push tokens, refreshes gold and resyncs
            // server time before telling the UI.
            checkSendPushToken();

            try {
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            } catch (Exception e) {
                LogUtil.e(e);
            }

            ServerClock.get().freshTime();
            if (imStatusListener != null) {
                imStatusListener.onConnected();
            }
            sendIMConnectTips();

        }

        @Override
        public void onConnecting() {
            mConnectStatus = ConnectStatus.CONNECTING;
            IMStatusViewManager.get().setConnectStatus("Connecting");
            if (imStatusListener != null) {
                imStatusListener.onConnecting();
            }
        }
    };

    private final AuthListener imsAuthListener = new AuthListener() {
        @Override
        public void onAuthFailure(int errorCode, String errorMsg) {
            mAuthStatus = AuthStatus.FAIL;
            IMStatusViewManager.get().setAuthStatus("Failure");
            if (imStatusListener != null) {
                imStatusListener.onAuthFailure(errorCode, errorMsg);
            }
            sendIMDisconnectTips();

            // token 变化后用新用户信息重连
            UserInfoEntity userEntity = ((DataRepository) mModel).getUserInfo();
            // If the stored user now has a non-empty token that differs from the IM user's token,
            // the IM user is replaced and a reconnect check runs. An equal or empty token leaves
            // the connection alone.
            if (userEntity != null) {
                IMUser imUser = ChatStateManager.getInstance().getUser();
                IMUser otherIMUser = IMUserFactory.createIMUser(userEntity);
                if (!TextUtils.isEmpty(otherIMUser.getToken()) &&
                        !TextUtils.equals(otherIMUser.getToken(), imUser.getToken())) {
                    ChatStateManager.getInstance().updateUser(otherIMUser);
                    ChatStateManager.getInstance().checkConnect();
                }
            }

        }

        @Override
        public void onAuthSuccess() {
            mAuthStatus = AuthStatus.SUCCESS;
            IMStatusViewManager.get().setAuthStatus("Success");
            if (imStatusListener != null) {
                imStatusListener.onAuthSuccess();
            }
            sendIMConnectTips();
        }
    };

    /**
     * 注册EventBus
     * */
    private void registerEvent() {
        // Any PushToken event, whatever it contains, triggers a resend of all stored tokens.
        EventBus2.getDefault().register(this, PushToken.class, PushToken.class, event -> checkSendPushToken());
    }

    /**
     * All nine app actions go to a single MessageBroadcastReceiver registered on the application
     * context.
     */
    private void registerBroadcast() {
        IntentFilter msgFilter = new IntentFilter();
        msgFilter.addAction("com.quarovex.live.MESSAGE_ACTION");
        msgFilter.addAction("com.quarovex.live.MESSAGE_FLOAT_ACTION");
        msgFilter.addAction("com.quarovex.live.MESSAGE_DIAMOND_ACTION");
        msgFilter.addAction("com.quarovex.live.MEDIA_CALL_FULL_ACTION");
        msgFilter.addAction("com.quarovex.live.SYS_NOTIFY_ACTION");
        msgFilter.addAction("com.quarovex.live.FRIEND_ONLINE_NOTIFY_ACTION");
        msgFilter.addAction("com.quarovex.live.MEDIA_CALL_ACTION_DELETE");
        msgFilter.addAction("com.quarovex.live.TASK_RECEIVE_ACTION");
        msgFilter.addAction("com.quarovex.live.FREE_CALL_ACTION");

        MessageBroadcastReceiver receiver = new MessageBroadcastReceiver();
        BaseApplication.getInstance().registerReceiver(receiver, msgFilter);
    }


    /**
     * Needs auth SUCCESS and CONNECTED together. The welcome check then runs once per move into
     * CONNECTED, because a repeat returns while mLastConnectTipsStatus is CONNECTED. Auth and
     * connect callbacks both call here, so whichever arrives second triggers it.
     */
    private void sendIMConnectTips() {
        if (mAuthStatus == AuthStatus.SUCCESS && mConnectStatus == ConnectStatus.CONNECTED) {
            if (mLastConnectTipsStatus == mConnectStatus) {
                return;
            }
            mLastConnectTipsStatus = mConnectStatus;
            checkInsertWelcome();
        }
    }
    /**
     * On auth or connect failure, marks the last tips state as FAIL, so the next successful pair
     * runs the welcome path again. It returns early when the last state already equals the current
     * connect status; for example, a connect failure from CONNECTED sets the last state to FAIL.
     */
    private void sendIMDisconnectTips() {
        if (mAuthStatus == AuthStatus.FAIL || mConnectStatus == ConnectStatus.FAIL) {

            if (mLastConnectTipsStatus == mConnectStatus) {
                return;
            }
            mLastConnectTipsStatus = ConnectStatus.FAIL;
        }
    }

    private void initZegoSdk(UserInfoEntity userInfo) {
        // Skipped when the SDK already reports InitSuccessState, so repeated connects do not start
        // it again.
        if (ZGBaseHelper.sharedInstance().getZGBaseState() != ZGBaseHelper.ZGBaseState.InitSuccessState) {
            Application application = VideoChatApp.get();

            ZegoLiveRoom.setAudioDeviceMode(4);
            // The SDK context uses the uid as a string together with the user's name.
            ZGBaseHelper.sharedInstance().setSDKContextEx(String.valueOf(userInfo.getUid()), userInfo.getName(),
                    null, null, 1024 * 1024 * 10, application);

            // 初始化zego sdk
            try {
                // App id, sign and auth pack come from SecurityKeyProvider. Any Throwable, not
                // just Exception, is caught and logged.
                ZGBaseHelper.sharedInstance().initZegoSDK(application,
                        SecurityKeyProvider.get().getZGAppId(),
                        SecurityKeyProvider.get().getZGAppSign(),
                        SecurityKeyProvider.get().getFUAuthpack(),
                        false,
                        code -> {
                            try {
                                // Code 0 is success and sets the latency mode; any other code is
                                // only logged.
                                if (code == 0) {
                                    AppLog.i(ZGBaseHelper.class.getName(), "初始化zegoSDK成功");
                                    ZGBaseHelper.sharedInstance().getZegoLiveRoom().setLatencyMode(2);
                                } else {
                                    // ZegoSDK初始化失败
                                    AppLog.i(ZGBaseHelper.class.getName(),
                                            String.format(Locale.US, "初始化sdk失败 错误码 : %d", code));
                                }
                                // Sent after success and after failure alike, so it tells
                                // listeners that the init finished, not that it worked.
                                EventBus2.getDefault().sendNoMsg("token_zg_sdk_init");
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        });
            } catch (Throwable e1) {
                LogUtil.e(e1);
            }
        }
    }
    private void updateCommodityPrice() {
        new UpdateCommodityPriceTask().executeOnExecutor(mExecutor, new DataRepository[] { mModel });
    }

    /**
     * A null intent is ignored, but activity must be non-null. It is static, so code without this
     * view model can use it too.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
