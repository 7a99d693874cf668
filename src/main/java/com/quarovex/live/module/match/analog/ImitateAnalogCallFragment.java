/*
 * Shows an incoming imitation video-call screen. It reads the call info from the fragment
 * arguments and shows the caller's avatar, age, gender icon, country and nickname, with hang-up
 * and accept buttons. Once user info is set, a 20-second timer runs autoHungEnd, which closes the
 * screen and later sends a cancel message unless a call has started. Accept either asks the view
 * model for a free call, whose observed result opens a strategy living screen or a payment page,
 * or goes straight to the imitation living screen or payment. Shared counters are raised in
 * initData and onResume and lowered in onDestroyView and onPause, so these calls must stay paired.
 */
package com.quarovex.live.module.match.analog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentCallAnalogImitateBinding;
import com.quarovex.live.module.match.connect.BaseCallConnectFragment;
import com.quarovex.live.module.match.connect.CallConnectViewModel;
import com.quarovex.live.module.match.strategy.StrategyLivingFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.shop.ShopActivity;

import kotlin.Pair;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.DensityUtil;
import unnamed.ClickThrottle;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import unnamed.LogUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.ScreenUtils;
import unnamed.CountryUtils;
import unnamed.LiveMessageSender;
import unnamed.ImageLoader;
import unnamed.CardEventTracker;
import unnamed.ShieldPageManager;
import unnamed.DiamondImageSpan;
import unnamed.AgeUtil;
import unnamed.AdCounter;
import unnamed.ServerClock;
import unnamed.FeatureSwitchManager;
import unnamed.VideoCallParams;

public class ImitateAnalogCallFragment extends BaseCallConnectFragment<FragmentCallAnalogImitateBinding, CallConnectViewModel> {

    /**
     * Created lazily by getVideoCallTrackerInfo and then reused for the fragment's lifetime.
     */
    private VideoCallTrackerInfo videoCallTrackerInfo;
    /**
     * Set true by either button. While it is still false, autoHungEnd reports the timeout with
     * action "2", so a timeout is logged only when the user pressed nothing.
     */
    private boolean isClickCall;

    /**
     * Looping bob animation from startAnim. It is torn down and nulled in onDestroyView.
     */
    private ValueAnimator mValueAnimator;

    private IMMediaCallConnectInfo mConnectInfo;
    /**
     * Captured at construction, so getIMConnectingDuration counts from when the fragment was
     * created, not from when its view appeared.
     */
    private long connectingStartTime;
    private boolean hasStartCall;

    public ImitateAnalogCallFragment(String country){
        super(country);
        // Uses the server clock rather than the device clock, so later differences share one time
        // base.
        connectingStartTime = ServerClock.get().getRealTime();
    }

    @Override
    public long getIMConnectingDuration() {
        return ServerClock.get().getRealTime() - connectingStartTime;
    }

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        if (videoCallTrackerInfo == null) {
            // The three constructor values are fixed for this screen and never change after the
            // first call.
            videoCallTrackerInfo = new VideoCallTrackerInfo(12, -1, 1);
        }
        return videoCallTrackerInfo;
    }

    @Override
    public boolean isUserCall() {
        return true;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_analog_imitate;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<CallConnectViewModel> onBindViewModel() {
        return CallConnectViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        // Set before anything else, so the hang-up handler always passes true to
        // cancelSimulationCall and sends the cancelled event.
        hasStartCall = true;

        ImmersionBar.with(this).statusBarDarkFont(false).init();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mConnectInfo = (IMMediaCallConnectInfo) bundle.getSerializable("bundle_media_call_info");
            if (mConnectInfo != null) {
                // The source enum is resolved only when the arguments carry connect info. Without
                // it, source keeps whatever the base class holds.
                source = ServerProtocol.LiveVideoType.valueOf(mConnectInfo.source);
            }
        }

        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        // The waiting views are touched only when a show video exists. Switch value 1 hides them
        // but keeps their space (INVISIBLE); any other value shows them. The bob animation starts
        // only on exactly 0, so a value such as 2 shows them standing still.
        if (mConnectInfo != null && !TextUtils.isEmpty(mConnectInfo.showVideo)) {
            mBinding.waitingContent.setVisibility(userConfig.getImitateWaitingContentSwitch() == 1 ? View.INVISIBLE : View.VISIBLE);
            mBinding.waitingDecoration.setVisibility(userConfig.getImitateWaitingContentSwitch() == 1 ? View.INVISIBLE : View.VISIBLE);
            if (userConfig.getImitateWaitingContentSwitch() == 0) {
                startAnim();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Marks the base connect flow as an analog call.
        isAnalogVideoCall = true;
        // Each increment here has a matching decrement in onDestroyView; adding or removing one
        // without the other leaves the shared counters unbalanced.
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    /**
     * Runs 20 seconds after setUserInfo unless an accept path removes it. It plays the cancel
     * sound, exits with a message, and finishes the activity.
     */
    public Runnable autoHungEnd = new Runnable() {
        @Override
        public void run() {
            mSoundPoolManager.play(R.raw.call_cancelled);
            exit(() -> finishActivity(), R.string.TxtMessage97);
            // After 1.5 seconds, callStarted is re-checked because a call may have begun in the
            // meantime. The cancel is skipped if so, or if no matched user is loaded.
            mHandler.postDelayed(() -> {
                if (callStarted) {
                    return;
                }
                IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
                if (value == null) return;
                LiveMessageSender.getInstance().cancelImitateMediaCall(
                        value.getImUser().getUid(),
                        value.getImUser(),
                        IMMediaCallType.VIDEO,
                        value.getRoomId(),
                        source.source);
            }, 1500);
            if (!isClickCall) {
                try {
                    VideoCallParams videoCallParams = getVideoCallParams("2");
                    if (videoCallParams != null) {
                        videoCallParams.put("type", TextUtils.isEmpty(mConnectInfo.showVideo) ? "0" : "1");
                        CardEventTracker.videoCallReceiveClickEvent(videoCallParams);
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The pair holds whether the free call connected (first) and the strategy flag (second).
        // The flag is stored on the user before branching, so the living screen receives it.
        mViewModel.freeCallState.observe(this, pair -> {
            // The result can arrive after the host activity is finishing, so the handler stops
            // early then.
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
            try {
                JSONObject params = new JSONObject();
                // mDuration was stamped on the accept click, so this reports the time from accept
                // to the free-call result.
                params.put("duration", ServerClock.get().getRealTime() - mDuration);
                AnalyticsManager.getInstance()
                    .sendEvent("video_connect_duration_accept", params);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
            if (value != null) {
                boolean isConnectSuccess = pair.getFirst();
                value.setStrategyFirst(pair.getSecond());
                if (isConnectSuccess) {
                    value.setVideo(mViewModel.showVideoUrl.getValue());
                    // A successful free call opens the strategy living screen with friend status 0
                    // and then closes this screen.
                    startVideoLiving(value, 0);
                    finishActivity();
                } else {
                    // A failed free call, like a missing matched user below, sends the user to the
                    // payment page.
                    pay();
                }
            } else {
                pay();
            }
        });
        mViewModel.freeCallError.observe(this, code -> freeCallFail(code));
    }

    /**
     * Disables and freezes the accept animation, then slides both buttons toward the centre
     * together over 500 ms. The accept button is hidden when its slide ends.
     */
    private void answerAnim() {
        mBinding.lottieAccept.setEnabled(false);
        mBinding.lottieAccept.pauseAnimation();

        // This is the distance that moves the hang-up button's centre to the screen centre.
        // Example: screen width 1080, x 100 and width 200 give 540 - 100 - 100 = 340. The accept
        // button moves 340 left, less 6dp, so the two stop 6dp apart.
        int end = ScreenUtils.getScreenWidth() / 2 - (int) mBinding.ivHangUp.getX() - mBinding.ivHangUp.getWidth() / 2;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.ivHangUp, "translationX", mBinding.ivHangUp.getTranslationX(), mBinding.ivHangUp.getTranslationX() + end);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.lottieAccept, "translationX", mBinding.lottieAccept.getTranslationX(), mBinding.lottieAccept.getTranslationX() - end + DensityUtil.dp2px(6.0F));
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.lottieAccept.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.setDuration(500);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Hang-up is throttled. It resets callStarted and sets closeReason 5 before
        // cancelSimulationCall runs, then logs action "0" and, when hasStartCall is set, the
        // cancelled event.
        mBinding.ivHangUp.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                isClickCall = true;
                callStarted = false;
                closeReason = 5;
                cancelSimulationCall(hasStartCall);
                try {
                    VideoCallParams videoCallParams = getVideoCallParams("0");
                    if (videoCallParams != null) {
                        // The type is "0" when the call has no show video and "1" otherwise. The
                        // accept and timeout paths use the same rule.
                        videoCallParams.put("type", TextUtils.isEmpty(mConnectInfo.showVideo) ? "0" : "1");
                        CardEventTracker.videoCallReceiveClickEvent(videoCallParams);
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                if (hasStartCall) {
                    sendCallCancelledEvent();
                }
            }
        });
        mBinding.lottieAccept.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                // Starts the accept-to-result timer read by the freeCallState observer.
                mDuration = ServerClock.get().getRealTime();
                isClickCall = true;
                if (mViewModel.isStrategyEnable()) {
                    try {
                        VideoCallParams videoCallParams = getVideoCallParams("1");
                        if (videoCallParams != null) {
                            videoCallParams.put("type", TextUtils.isEmpty(mConnectInfo.showVideo) ? "0" : "1");
                            CardEventTracker.videoCallReceiveClickEvent(videoCallParams);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    // The timeout is removed before the free-call request, so the screen does not
                    // close itself while waiting for the result.
                    mHandler.removeCallbacks(autoHungEnd);
                    mViewModel.freeCall(mConnectInfo.fromUin);
                } else {
                    clickAccept();
                }
            }
        });
    }

    private long mDuration;

    private void clickAccept() {
        // Without a show video, accepting goes to payment. When mConnectInfo is null, the else
        // branch runs instead and passes the null info on in the bundle.
        if (mConnectInfo != null && TextUtils.isEmpty(mConnectInfo.showVideo)) {
            pay();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_media_call_info", mConnectInfo);
            bundle.putSerializable("bundle_data", mViewModel.matchUserLive.getValue());
            startContainerActivity(ImitateAnalogLivingFragment.class.getCanonicalName(), bundle);
            // The living screen is opened and this screen finished before the accept event is
            // logged. A failure while logging only writes to the log.
            finishActivity();
            try {
                VideoCallParams videoCallParams = getVideoCallParams("1");
                if (videoCallParams != null) {
                    videoCallParams.put("type", TextUtils.isEmpty(mConnectInfo.showVideo) ? "0" : "1");
                    CardEventTracker.videoCallReceiveClickEvent(videoCallParams);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Builds the receive-click event with the given action code ("0" hang-up, "1" accept, "2"
     * timeout). Any exception, such as missing connect info or no matched user yet, returns null,
     * which every caller checks.
     */
    private VideoCallParams getVideoCallParams(String type) {
        try {
            VideoCallParams videoCallParams = new VideoCallParams(
                    String.valueOf(mConnectInfo.fromUin),
                    String.valueOf(mConnectInfo.fromUserType),
                    mViewModel.getUserAsset(),
                    String.valueOf(19),
                    null,
                    (int) mConnectInfo.gold,
                    mConnectInfo.callType,
                    mViewModel.matchUserLive.getValue().getRoomId(),
                    mViewModel.matchUserLive.getValue().getVideoCallExposureParams(),
                    mViewModel.matchUserLive.getValue().getRealRoomId());
            videoCallParams.put("action", type);
            videoCallParams.put("receive_type", 0);
            return videoCallParams;
        } catch (Exception e) {
            return null;
        }
    }

    private void startAnim() {
        // Example: at density 3 the distance is 15px, so the views move between +15 and -15.
        float distance = DensityUtil.dp2px(5.0F) * 1f;
        mValueAnimator = ValueAnimator.ofFloat(distance, -distance);
        mValueAnimator.addUpdateListener(valueAnimator -> {
            float y = (float) valueAnimator.getAnimatedValue();
            mBinding.waitingContent.setTranslationY(y);
            mBinding.waitingDecoration.setTranslationY(y);
        });
        mValueAnimator.setInterpolator(new LinearInterpolator());
        // REVERSE with INFINITE makes each 500 ms leg run down and then back up, forever, until
        // onDestroyView cancels it.
        mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(500);
        mValueAnimator.start();
    }

    @Override
    public void showHungButton() {

    }

    /**
     * Does nothing without user info. The caller id falls back to -1 when there is no connect
     * info. VIP users are sent to the shop, and others to the membership page.
     */
    private void pay() {
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        long matchUId = mConnectInfo != null ? mConnectInfo.fromUin : -1;
        if (userInfo.isVipUser()) {
            ShopActivity.start(mActivity, 1010, matchUId);
        } else {
            MemberActivity.start(mActivity, true, 5, 1017, matchUId);
        }
    }

    private void startMediaCall(IMLiveUserWrapper value) {
        // Too little gold stops the ringing sound and opens the shop, so no call is placed.
        if (mConnectInfo != null && mViewModel.getGold() < mConnectInfo.gold) {
            pauseMediaCallSound();
            ShopActivity.start(getActivity(), 39);
            return;
        }

        // Replaces the 20-second incoming timeout with the base class's 60-second autoHung for the
        // outgoing call.
        mHandler.removeCallbacks(autoHungEnd);
        mHandler.postDelayed(autoHung, 60_000);
        mBinding.tvCalling.setVisibility(View.VISIBLE);
        mBinding.incomingInfo.setVisibility(View.INVISIBLE);
        mBinding.tvSpendCoin.setVisibility(View.INVISIBLE);
        answerAnim();
        IMUser mUser = value.getImUser();
        LiveMessageSender.getInstance().startMediaCall(
                mUser.getUid(),
                mUser,
                value.getRoomId(),
                IMMediaCallType.VIDEO,
                source.source,
                value.buildServerTGAParams(19)
        );
        // The start time is recorded on the user after the call message is sent and before the
        // tracking events.
        value.setCallConnectStartTime(ServerClock.get().getRealTime());
        preloadZGPublish();
        hasStartCall = true;

        try {
            VideoCallParams videoCallParams = new VideoCallParams(
                    String.valueOf(value.getImUser().getUid()),
                    String.valueOf(value.getImUser().getUserType()),
                    mViewModel.getGold(),
                    String.valueOf(19),
                    null,
                    -1,
                    -1,
                    value.getRoomId(),
                    value.getVideoCallExposureParams(),
                    value.getRealRoomId());
            videoCallParams.put("friend_status", String.valueOf(value.getFriendStatus()));
            AnalyticsManager.getInstance().sendEvent("video_click", videoCallParams);
            AnalyticsManager.getInstance().sendEvent("video_connecting", videoCallParams);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // Reached even when event building fails, because that failure is caught above.
        onConnectStart();

        try {
            ActionTracker.getInstance().sendEvent("click_videocall", mUser.getUid());
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void startVideoLiving(IMLiveUserWrapper user, int friendStatus) {
        user.playPreload = false;
        // The gold comes from the connect info, so mConnectInfo must be set when this runs.
        VideoCallTrackerInfo videoCallRelationInfo = new VideoCallTrackerInfo(friendStatus, (int) mConnectInfo.gold, -1);
        Bundle bundle = StrategyLivingFragment.createBundle(user, false, videoCallRelationInfo);
        startContainerActivity(StrategyLivingFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper value) {
        super.setUserInfo(value);
        IMUser mUser = value.getImUser();
        ImageLoader.with(mBinding.ivAvatar)
                .load(mUser.getAvatar())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.img_default_head)
                        .error(R.drawable.img_default_head))
                .into(mBinding.ivAvatar);
        mBinding.tvAge.setText(AgeUtil.getAge(mUser.getAge()));
        // Gender 0 shows the male icon, and any other value shows the female icon.
        mBinding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(mUser.getGender() == 0 ? R.drawable.call_male : R.drawable.call_female, 0, 0, 0);
        String country = mUser.getCountry();
        int countryNameId = CountryUtils.getCountryNameSafety(getContext(), country);
        // When the lookup returns this particular resource id, the country text is hidden and the
        // age label's left margin is cleared so no gap remains.
        if (countryNameId == 2131886587) {
            mBinding.tvCountry.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) mBinding.tvAge.getLayoutParams()).leftMargin = 0;
        } else {
            mBinding.tvCountry.setText(countryNameId);
        }

        Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
        if (countryBitmap != null) {
            mBinding.ivCountryFlag.setImageBitmap(countryBitmap);
        } else {
            // With no flag bitmap for the country, the flag view is removed from the layout.
            mBinding.ivCountryFlag.setVisibility(View.GONE);
        }
        mBinding.tvNickname.setText(mUser.getNickname());

        // The 20-second timeout starts here, so the countdown begins once the caller's details are
        // shown, not when the view is built.
        mHandler.postDelayed(autoHungEnd, 20_000);
    }

    /**
     * Animates the "calling" label by appending 0 to 3 dots, padded with spaces to a constant
     * width, every 300 ms. It runs from onResume until onPause removes it.
     */
    private final Runnable mLoadingTextAnimator = new Runnable() {
        private int frameIndex;

        @Override
        public void run() {
            // frameIndex cycles 0, 1, 2, 3 and then wraps to 0.
            if (frameIndex >= 4) {
                frameIndex = 0;
            }
            String frame;
            if (frameIndex == 0) {
                frame = "   ";
            } else if (frameIndex == 1) {
                frame = ".  ";
            } else if (frameIndex == 2) {
                frame = ".. ";
            } else {
                frame = "...";
            }
            mBinding.tvCalling.setText(getString(R.string.match_calling_up) + frame);
            // Removing before re-posting keeps at most one pending copy, even if run was also
            // posted again from onResume.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 300);

            frameIndex++;
        }
    };

    public void setSpendCoin(int spendCoin) {
        mBinding.tvSpendCoin.setVisibility(View.VISIBLE);
        // The placeholder's name is passed as a format argument so its position in the translated
        // text can be found and covered by the diamond image.
        String str = getString(R.string.match_give_video_call_tips, "R.drawable.icon_call_diamond", spendCoin);
        int coinStartIndex = str.indexOf("R.drawable.icon_call_diamond");
        SpannableString spannableString = new SpannableString(str);
        DiamondImageSpan diamondImageSpan = new DiamondImageSpan(getContext(), R.drawable.call_diamond, 1);
        // If the formatted text does not contain the placeholder, the text is shown plain with no
        // image.
        if (coinStartIndex >= 0) {
            // 28 is the length of the diamond placeholder text
            spannableString.setSpan(diamondImageSpan, coinStartIndex, coinStartIndex + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An empty clickable span covers the same range as the image.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }
            }, coinStartIndex, coinStartIndex + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvSpendCoin.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        // Listeners are removed before cancel, so cancelling does not trigger updates on views
        // that are being torn down.
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes exactly what onResume added: the label animator, chat attach, and the two
        // per-class counters.
        mHandler.removeCallbacks(mLoadingTextAnimator);
        mViewModel.setChatAttach(false);
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the label animation each time the screen returns to the foreground.
        mHandler.post(mLoadingTextAnimator);
        mViewModel.setChatAttach(true);
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }
}
