/*
 * Drives the caller's side of a video call while it connects. setUserInfo picks one of three
 * paths: it asks the view model for a free call, asks it to divert the call for IM user type 1, or
 * starts a media call directly. The view model's divertUserLive and freeCallState results then
 * feed back into the same flow. Tracking data read from the arguments in initView is shared by
 * every step and sent with the analytics events. After a real call starts, checkCallTransfer may
 * schedule a transfer offer; accepting it ends this call and stacks a new CallFragment that
 * carries the growing list of users already offered.
 */
package com.quarovex.live.module.match.connect;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentCallConnectBinding;
import com.quarovex.live.module.match.strategy.StrategyLivingFragment;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import unnamed.CallEventParams;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.IMUserRegistry;
import unnamed.LogUtil;
import unnamed.LiveMessageSender;
import unnamed.PreloadManager;
import unnamed.ServerClock;

public class CallFragment extends CallConnectFragment implements CallTransferDialog.CallTransferListener {
    /**
     * 开始连接的时间
     */
    private long connectingStartTime = ServerClock.get().getRealTime();
    /**
     * Filled from the arguments in initView, or replaced there with a default instance when the
     * arguments lack it; pricing, analytics and transfer logic all read it afterwards.
     */
    public VideoCallTrackerInfo videoCallTrackerInfo;
    /**
     * When true, both connecting events report the source as "19" instead of the tracker's own
     * source.
     */
    private boolean isFromAnalogCall;
    /**
     * Added to both connecting events only when non-empty.
     */
    private String mPushRuleId;

    /**
     * 已推荐转接过的用户 ID
     */
    private ArrayList<Long> mCallTransferFilterUserIds;

    /**
     * Kept so startVideoLiving can dismiss an open offer once the call connects.
     */
    private CallTransferDialog mCallTransferDialog;

    /**
     * Cancelled in onDestroyView so the countdown stops touching views after they are gone.
     */
    private CountDownTimer mFreezeHungTimer;

    public CallFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Posted by checkCallTransfer after the configured wait. It shows an offer only if the
     * fragment is still attached and the view model holds a preloaded candidate. bundle_count
     * tells the dialog how many users were already offered: 0 on a first call, 1 after one
     * transfer.
     */
    private final Runnable callTransferRunnable = () -> {
        if (isAdded()) {
            CallConnectViewModel.CallTransferWrapper wrapper = mViewModel.getCallTransferWrapper();
            if (wrapper != null) {
                IMLiveUserWrapper iDualUserWrapper = IMUserFactory.createLiveWrapperUser(wrapper.getIMUser(), ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getSource());
                iDualUserWrapper.setFriendStatus(wrapper.getFriendType());
                Bundle bundle = new Bundle();
                mCallTransferDialog = new CallTransferDialog(pageNode);
                bundle.putSerializable("data", iDualUserWrapper);
                bundle.putInt("bundle_price", wrapper.getPrice());
                if (mCallTransferFilterUserIds == null) {
                    bundle.putInt("bundle_count", 0);
                } else {
                    bundle.putInt("bundle_count", mCallTransferFilterUserIds.size());
                }
                mCallTransferDialog.setArguments(bundle);
                // The dialog reports acceptance back through onCallAction on this fragment.
                mCallTransferDialog.setListener(this).showDialog(mActivity, getFragmentManager());
                // Exposure is checked against the current user's own uid, after the dialog is
                // shown.
                wrapper.checkExposure(mViewModel.getUserInfo().getUid());
            }
        }
    };


    @Override
    public long getIMConnectingDuration() {
        // Milliseconds since this fragment was constructed, because connectingStartTime is set at
        // field initialization.
        return ServerClock.get().getRealTime() - connectingStartTime;
    }


    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
            isFromAnalogCall = bundle.getBoolean("bundle_from_analog", false);
            mPushRuleId = bundle.getString("push_rule_id");
            // IDs offered in earlier transfer hops; null on a first call.
            mCallTransferFilterUserIds = (ArrayList<Long>) bundle.getSerializable("bundle_call_transfer");
        }
        // The caller never accepts their own outgoing call, so the accept button stays hidden.
        hideAcceptButton();

        try {
            //视频通话正在连接 data get 打点
            IMUser user = ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getImUser();
            // A default tracker is built so that the rest of the flow, including setCallType
            // below, always has one.
            if (null == videoCallTrackerInfo) {
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 1);
            }
            setSpendCoin(videoCallTrackerInfo.callPrice);
            String from = videoCallTrackerInfo.sFrom;
            // The source text prefers sFrom and falls back to the numeric from. For example, with
            // an empty sFrom and from 5, the event carries "5"; the analog case overrides both.
            if(isFromAnalogCall){ //模拟真人的入口来源统一处理
                from = "19";
            }else if(TextUtils.isEmpty(from)){
                from = String.valueOf(videoCallTrackerInfo.from);
            }
            JSONObject jsonObject = new CallEventParams(String.valueOf(user.getUid()), String.valueOf(user.getUserType()), mViewModel.getGold(), from,
                String.valueOf(videoCallTrackerInfo.profileFrom), videoCallTrackerInfo.callPrice,
                videoCallTrackerInfo.priceType, ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getRoomId(),
                ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getVideoCallExposureParams(),
                ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getRealRoomId()
            );
            if (!TextUtils.isEmpty(mPushRuleId)) {
                jsonObject.put("push_rule_id", mPushRuleId);
            }
            jsonObject.put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
            AnalyticsManager.getInstance().sendEvent("video_connecting", jsonObject);
        } catch (Exception e) {
            // Analytics failures are only logged, so setup continues to setCallType.
            LogUtil.d(AnalyticsManager.TAG, e);
        }

        setCallType(videoCallTrackerInfo.priceType);
        try {
            IMUser user = ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getImUser();
            // Unlike video_connecting, this event ignores sFrom and always uses the numeric from,
            // or "19" for analog calls.
            JSONObject jsonObject = new CallEventParams(String.valueOf(user.getUid()), String.valueOf(user.getUserType()), mViewModel.getGold(),
                isFromAnalogCall ? "19" : String.valueOf(videoCallTrackerInfo.from),
                String.valueOf(videoCallTrackerInfo.profileFrom), videoCallTrackerInfo.callPrice,
                videoCallTrackerInfo.priceType, ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getRoomId(),
                ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getVideoCallExposureParams(),
                ((CallConnectViewModel) mViewModel).matchUserLive.getValue().getRealRoomId()
            );
            if (!TextUtils.isEmpty(mPushRuleId)) {
                jsonObject.put("push_rule_id", mPushRuleId);
            }
            AnalyticsManager.getInstance().sendEvent("video_request", jsonObject);
        } catch (Exception e) {
            LogUtil.d(e);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        ((CallConnectViewModel) mViewModel).divertUserLive.observe(this, wrapper -> {
            if (null != wrapper) {
                realVideoCall(wrapper);
                if (null != wrapper.getImUser()) {
                    IMUserRegistry.get().addUser(wrapper.getImUser().getUid());
                }
                try {
                    IMLiveUserWrapper userWrapper = ((CallConnectViewModel) mViewModel).matchUserLive.getValue();
                    if (userWrapper != null && null != userWrapper.getImUser()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_fakeuid", String.valueOf(userWrapper.getImUser().getUid()));
                        jsonObject.put("from", String.valueOf(videoCallTrackerInfo.from));
                        jsonObject.put("room_id", wrapper.getRoomId());
                        jsonObject.put("streamer_id", wrapper.getImUser().getUid());
                        AnalyticsManager.getInstance().sendEvent("robot_call_transfer_result", jsonObject);
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });
        ((CallConnectViewModel) mViewModel).freeCallState.observe(this, data -> {
            IMLiveUserWrapper value = ((CallConnectViewModel) mViewModel).matchUserLive.getValue();
            if (value != null) {
                // The first value says whether the call is free; the second becomes the wrapper's
                // strategy-first flag.
                if ((Boolean) data.getFirst()) {    //免费
                    value.setVideo(((CallConnectViewModel) mViewModel).showVideoUrl.getValue());
                    value.setStrategyFirst((Boolean) data.getSecond());
                    ((FragmentCallConnectBinding) mBinding).tvCallStatus.setText(DrawableUtil.resourceString(R.string.live_action_title_preload));
                    ((FragmentCallConnectBinding) mBinding).tvCallStatus.setVisibility(View.VISIBLE);
                    // Preloads 1 MB of the video and races it against the 3-second timer below;
                    // whichever finishes second opens the live screen. Preload done at 1 s: the
                    // timer sees isLoadedStrategyVideo at 3 s and starts. Preload done at 5 s: the
                    // timer only sets isPendingHandler, and the preload callback then starts.
                    PreloadManager.getInstance().addPreloadTask(value.getVideo(), 1024 * 1024, (task, errorCode) -> {
                        if (isPendingHandler) {
                            startVideoLiving(value, 0);
                            finishActivity();
                        }
                        isLoadedStrategyVideo = true;
                    });
                    mHandler.postDelayed(() -> {
                        if (isLoadedStrategyVideo) {
                            startVideoLiving(value, 0);
                            finishActivity();
                        }
                        isPendingHandler = true;
                    }, 3000);
                } else {
                    ((FragmentCallConnectBinding) mBinding).tvCallStatus.setVisibility(View.VISIBLE);
                    // A call that is not free goes through the paid path instead.
                    pay();
                }
            }
        });
        ((CallConnectViewModel) mViewModel).freeCallError.observe(this, errorCode -> {
            freeCallFail(errorCode);
        });
    }

    @Override
    public void onCallAction(IMLiveUserWrapper newUser, int callPrice, int priceType) {
        try {
            // The current call is ended before the new fragment is added, so the two calls never
            // overlap.
            endCall();
            VideoCallTrackerInfo trackerInfoData = getVideoCallTrackerInfo();
            // The tracker is changed in place, because getVideoCallTrackerInfo returns this
            // fragment's own instance.
            trackerInfoData.from = 32;
            trackerInfoData.priceType = priceType;
            trackerInfoData.callPrice = callPrice;
            Bundle bundle = createBundle(newUser, trackerInfoData);
            if (null == mCallTransferFilterUserIds) {
                mCallTransferFilterUserIds = new ArrayList<>();
            }
            // The user being left is added to the filter. The next hop excludes that user, and the
            // hop counts toward the recommended-quantity limit in checkCallTransfer.
            mCallTransferFilterUserIds.add(((CallConnectViewModel) mViewModel).matchUserLive.getValue().getImUser().getUid());
            bundle.putSerializable("bundle_call_transfer", mCallTransferFilterUserIds);

            Fragment fragment = new CallFragment(pageNode);
            fragment.setArguments(bundle);
            // The new fragment is added on top of the content view. commitAllowingStateLoss lets
            // this run even after the activity state has been saved.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Packs the keys that the base class and initView read. Leaving out a null tracker makes
     * initView fall back to its default.
     */
    public static Bundle createBundle(IMLiveUserWrapper iDualUserWrapper, VideoCallTrackerInfo videoCallTrackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", iDualUserWrapper);
        if (null != videoCallTrackerInfo) {
            bundle.putSerializable("bundle_video_call_tracker", videoCallTrackerInfo);
        }
        return bundle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFreezeHungTimer != null) {
            mFreezeHungTimer.cancel();
        }
        if (null != mHandler) {
            // Removes every posted task, including autoHung, the transfer offer and the free-call
            // timer.
            mHandler.removeCallbacksAndMessages(null);
        }
        IMUserRegistry.get().clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Announces that the call page was entered, before any view setup.
        EventBus2.getDefault().sendNoMsg("token_enter_call_page");
    }

    /**
     * Hang-up is held back until the configured countdown, measured from pageStartTime, has
     * passed. With a 5000 ms countdown and 2000 ms elapsed, the button hides behind a 3-second
     * countdown and only a cancelled event is sent. Pending tasks such as autoHung are removed
     * either way.
     */
    @Override
    public void onClickHung(View view) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        final long callHangCountdown = mViewModel.getUserConfig().getPrivateCallHangCountdown();
        long duration = callHangCountdown - (ServerClock.get().getRealTime() - pageStartTime);
        if (duration > 0) {
            startFreezeHungCountDown(view, ((FragmentCallConnectBinding) mBinding).tvHungCountdown, duration);
            sendCallCancelledEvent();
        } else {
            super.onClickHung(view);
        }
    }

    /**
     * Starts the media call, then arms the transfer offer, preloads publishing and marks the
     * connection start, in that order.
     */
    private void realVideoCall(IMLiveUserWrapper userWrapper) {
        if (null != userWrapper) {
            ((FragmentCallConnectBinding) mBinding).tvCallStatus.setVisibility(View.VISIBLE);
            IMUser user = userWrapper.getImUser();
            LiveMessageSender.getInstance().startMediaCall(user.getUid(), user, userWrapper.getRoomId(), IMMediaCallType.VIDEO, source.source, userWrapper.buildServerTGAParams(getVideoCallTrackerInfo().from));
            checkCallTransfer();
            preloadZGPublish();
            onConnectStart();
        }
    }

    /**
     * 检测是否开启转接
     */
    private void checkCallTransfer() {
        //总控开关
        if (!mViewModel.getUserConfig().isPcTransferEnable()) {
            return;
        }
        //是否支持转接
        String transferAllowPriceTypes = mViewModel.getUserConfig().getPcTransferType();
        // Maps the price type to "1" for type 1, "0" for other types, and "NULL" without a
        // tracker. The config string is matched with contains, so "0,1" allows both types.
        String callPriceType = videoCallTrackerInfo != null ? videoCallTrackerInfo.priceType == 1 ? "1" : "0" : "NULL";
        if (transferAllowPriceTypes == null || !transferAllowPriceTypes.contains(callPriceType)) {
            return;
        }
        //是否可展示转接
        if (mViewModel.getUserConfig().getPcRecommendedQuantity() == 0) {
            return;
        }
        //是否触发推荐
        if (mCallTransferFilterUserIds != null && mCallTransferFilterUserIds.size() >= mViewModel.getUserConfig().getPcRecommendedQuantity()) {
            return;
        }
        //等待时间
        int waitingSecond = mViewModel.getUserConfig().getPcCallWaitingTimes();
        // Only waits of 1 to 59 seconds schedule an offer.
        if (waitingSecond <= 0) {
            return;
        }
        //最长等待时间
        if (waitingSecond >= 60) {
            return;
        }
        // Seconds are converted to milliseconds for the handler, and the view model preloads a
        // candidate that excludes the filtered IDs.
        mHandler.postDelayed(callTransferRunnable, waitingSecond * 1000);
        ((CallConnectViewModel) mViewModel).preloadCallTransfer(mCallTransferFilterUserIds, videoCallTrackerInfo.priceType);
    }

    /**
     * 调转到话播
     */
    @Override
    public void startVideoLiving() {
        // Once the call connects, any pending or visible transfer offer is withdrawn.
        super.startVideoLiving();
        mHandler.removeCallbacks(callTransferRunnable);
        if (mCallTransferDialog != null) {
            mCallTransferDialog.dismissAllowingStateLoss();
        }
    }


    @Override
    public boolean isUserCall() {
        // Marks this screen as a call the user started.
        return true;
    }

    /**
     * Opens the strategy live screen for a free call, with a fresh tracker built from the given
     * source and the current price, and then reports how long connecting took. Returns early if
     * the activity is gone or finishing.
     */
    private void startVideoLiving(IMLiveUserWrapper userWrapper, int from) {
        try {
            if (null == mActivity || mActivity.isDestroyed() || mActivity.isFinishing()) {
                return;
            }
            // The wrapper's preload flag is cleared before the wrapper is handed to the live
            // screen.
            userWrapper.playPreload = false;
            VideoCallTrackerInfo info = new VideoCallTrackerInfo(from, videoCallTrackerInfo.callPrice, -1);
            Bundle bundle = StrategyLivingFragment.createBundle(userWrapper, true, info);
            startContainerActivity(StrategyLivingFragment.class.getCanonicalName(), bundle);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("duration", getIMConnectingDuration());
            AnalyticsManager.getInstance().sendEvent("video_connect_duration_call", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        return videoCallTrackerInfo;
    }

    private void startFreezeHungCountDown(View view, TextView countTextView, long duration) {
        // Runs for at least one second, so a tiny remainder still shows a countdown.
        final long countdown = Math.max(1000, duration);
        view.setVisibility(View.INVISIBLE);
        countTextView.setVisibility(View.VISIBLE);
        mFreezeHungTimer = new CountDownTimer(countdown, 1000) {

            @Override
            public void onFinish() {
                countTextView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2500 ms remaining shows "3" instead of "2".
                int secondsLeft = (int) Math.ceil(millisUntilFinished * 1f / 1000);
                countTextView.setText(String.valueOf(secondsLeft));
            }
        }.start();
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper userWrapper) {
        super.setUserInfo(userWrapper);
        // Hangs up automatically after 60 seconds unless onClickHung or onDestroyView removes the
        // task first.
        mHandler.postDelayed(autoHung, 60 * 1000);
        IMUser imUser = userWrapper.getImUser();
        try {
            ActionTracker.getInstance().sendEvent("click_videocall", imUser.getUid());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // A free call is requested only when strategy is enabled and the user cannot be
        // video-called directly; otherwise the user type picks diverting or a direct call.
        if (mViewModel.isStrategyEnable() && !userWrapper.isCanVideoCall()) {
            //发送免费通话
            mViewModel.freeCall(imUser.getUid());
        } else {
            if (imUser.getUserType() == 1) {
                divertVideoCall(imUser.getUid());
            } else {
                realVideoCall(userWrapper);
            }
        }
    }

    /**
     * The diverted target arrives later through divertUserLive, which then starts the real call.
     */
    private void divertVideoCall(long userId) {
        ((FragmentCallConnectBinding) mBinding).tvCallStatus.setVisibility(View.VISIBLE);
        mViewModel.divertVideoCall();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_fakeuid", String.valueOf(userId));
            jsonObject.put("from", String.valueOf(videoCallTrackerInfo.from));
            AnalyticsManager.getInstance().sendEvent("robot_call_transfer_request", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public boolean isBackgroundCallSound() {
        // Keeps the call sound playing while the app is in the background.
        return true;
    }
}
