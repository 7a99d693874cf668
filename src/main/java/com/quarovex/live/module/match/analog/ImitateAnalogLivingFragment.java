/*
 * Plays a prerecorded video from the user wrapper on a call-style screen beside the local camera
 * preview, shows the elapsed call time every second and, when the config's countdown switch value
 * is 0, runs a progress bar down every 100 ms. When the countdown hits zero it either opens the
 * member or shop page or marks the strategy state as automatic and posts an event, then ends the
 * call and finishes the activity. initView reads the arguments and config and starts the player,
 * and onPrepared starts playback, the countdown and a delayed pay prompt. All tickers share one
 * Handler, and lifecycle pairs (initData/onDestroyView, onResume/onPause) raise and lower the same
 * singleton counters.
 */
package com.quarovex.live.module.match.analog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentLivingAnalogImitateBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.match.connect.CallConnectViewModel;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.quarovex.live.module.shop.ShopActivity;
import com.zego.helper.ZGBaseHelper;

import java.io.File;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.load.resource.UnitTransformation;
import unnamed.ClickThrottle;
import unnamed.ScreenshotTaker;
import unnamed.AnalyticsManager;
import unnamed.BlurTransform;
import unnamed.VideoPlayerBase;
import unnamed.LogUtil;
import unnamed.ScreenshotCallback;
import unnamed.TextureVideoPlayer;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.EventBus2;
import unnamed.CountryUtils;
import unnamed.LiveMessageSender;
import unnamed.ImageLoader;
import unnamed.DrawableUtil;
import unnamed.ShieldPageManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.RequestBuilder;
import unnamed.TimeFormatter;
import unnamed.VideoCallAnalytics;
import unnamed.AdCounter;
import unnamed.ServerClock;
import unnamed.FeatureSwitchManager;
import unnamed.StrategyState;

public class ImitateAnalogLivingFragment extends CommonMvvmFragment<FragmentLivingAnalogImitateBinding, CallConnectViewModel> implements VideoPlayerBase.OnPreparedListener, VideoPlayerBase.OnCompletionListener, VideoPlayerBase.OnPlayStartListener, VideoPlayerBase.OnPauseListener {
    /**
     * Milliseconds between countdown ticks, and also the amount taken off nowDuration on each
     * tick, so the countdown tracks wall time only as closely as the Handler delivers.
     */
    private static final long PROGRESS_UPDATE = 100;
    private static final long TIME_UPDATE = 1000;
    private IMLiveUserWrapper imLiveUserWrapper;
    private IMMediaCallConnectInfo mConnectInfo;
    /**
     * Elapsed call time in ms. It is shown before being raised by 1000, so the first label reads
     * zero.
     */
    private long mDuration;
    /**
     * Seconds before the countdown ends at which the pay page opens on its own. When this is 0,
     * pay() runs only when the countdown reaches zero instead.
     */
    private int mImitateLivingAutoShowPayTime;
    /**
     * True when the config's countdown switch value equals 0; gates both the progress countdown
     * and the visibility of the pay button.
     */
    private boolean mSwitch;
    private TextureVideoPlayer mVideoPlayer;
    /**
     * Countdown start and remaining time in ms, both set by startProgress. If the countdown never
     * starts they stay 0.
     */
    private long maxDuration;
    private long nowDuration;
    private long connectingStartTime = ServerClock.get().getRealTime();
    /**
     * Taken from the server clock when the fragment is built. Call lengths for the report request
     * and the end-call message are measured from it.
     */
    public long pageStartTime = ServerClock.get().getRealTime();
    private Handler mHandler = new Handler();
    /**
     * Refreshes the time label, adds one second and reposts itself. Errors are logged but the
     * repost still runs, so the chain only stops through removeCallbacks.
     */
    private Runnable mTimeTicker = new Runnable() {
        @Override
        public void run() {
            try {
                ImitateAnalogLivingFragment.this.onTimeTicker();
                ImitateAnalogLivingFragment.this.mDuration += 1000;
            } catch (Exception e) {
                LogUtil.e(BaseFragment.TAG, e);
            }
            ImitateAnalogLivingFragment.this.mHandler.postDelayed(ImitateAnalogLivingFragment.this.mTimeTicker, 1000L);
        }
    };
    /**
     * Each 100 ms tick lowers the remaining time and redraws the bar. Example: 30000 ms takes 300
     * ticks; the tick that finds nowDuration at 100 shows 0, and the next one ends the call.
     */
    private Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            try {
                // The zero check runs before subtracting, so the empty bar is drawn once before
                // the call ends.
                if (ImitateAnalogLivingFragment.this.nowDuration <= 0) {
                    // With no early prompt configured, the pay page opens here. Otherwise
                    // onPrepared already scheduled the prompt, so only the auto flag and the
                    // finish event are sent.
                    if (ImitateAnalogLivingFragment.this.mImitateLivingAutoShowPayTime == 0) {
                        ImitateAnalogLivingFragment.this.pay();
                    } else {
                        StrategyState.getInstance().setAuto(true);
                        EventBus2.getDefault().sendNoMsg("token_strategy_pay_extend_finish");
                    }
                    ImitateAnalogLivingFragment.this.callEnd(true);
                    // Returning skips the repost below, which is the only way this ticker stops on
                    // its own.
                    return;
                }
                ImitateAnalogLivingFragment.this.nowDuration -= ImitateAnalogLivingFragment.PROGRESS_UPDATE;
                ImitateAnalogLivingFragment.this.onProgressTicker();
            } catch (Exception e) {
                LogUtil.e(BaseFragment.TAG, e);
            }
            ImitateAnalogLivingFragment.this.mHandler.postDelayed(ImitateAnalogLivingFragment.this.mProgressTicker, ImitateAnalogLivingFragment.PROGRESS_UPDATE);
        }
    };
    /**
     * Countdown cap in seconds from the user config; startProgress compares it with the video
     * length.
     */
    private int imitateLivingCountDownTime;
    /**
     * Set only by the close button; onPause uses it to choose the analytics action and whether to
     * post the interstitial ad event.
     */
    private boolean isClickClose;
    private boolean isStartPay;

    public ImitateAnalogLivingFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_living_analog_imitate;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        // These increments are matched one for one by the decrements in onDestroyView.
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarView(((FragmentLivingAnalogImitateBinding) this.mBinding).l).statusBarDarkFont(false).init();
        // Clears the auto flag from a previous call and marks this screen as running;
        // onDestroyView clears the running flag.
        StrategyState.getInstance().setAuto(false);
        StrategyState.getInstance().setImitateRunning(true);
        // setUserInfo below dereferences the wrapper, so the bundle_data entry must be present.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mConnectInfo = (IMMediaCallConnectInfo) arguments.getSerializable("bundle_media_call_info");
            this.imLiveUserWrapper = (IMLiveUserWrapper) arguments.getSerializable("bundle_data");
        }
        // The player and its listeners must exist before setUserInfo, because setUserInfo ends by
        // starting the video.
        TextureVideoPlayer textureVideoPlayer = new TextureVideoPlayer();
        this.mVideoPlayer = textureVideoPlayer;
        textureVideoPlayer.setOnPreparedListener(this);
        this.mVideoPlayer.setOnPauseListener(this);
        this.mVideoPlayer.setOnPlayStartListener(this);
        this.mVideoPlayer.setOnCompletionListener(this);
        setUserInfo(this.imLiveUserWrapper);
        checkPreview();
        // onPrepared reads the switch and the auto-pay time, and startProgress reads the countdown
        // cap.
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        this.mSwitch = userConfig.getImitateLivingCountDownSwitch() == 0;
        this.mImitateLivingAutoShowPayTime = userConfig.getImitateLivingAutoShowPayTime();
        this.imitateLivingCountDownTime = userConfig.getImitateLivingCountDownTime();
        ((FragmentLivingAnalogImitateBinding) this.mBinding).b.setOnClickListener(view -> onPayClick(view));
        // The elapsed-time clock starts at once, without waiting for the video to prepare.
        startTimeTicker();
    }

    private void onPayClick(View view) {
        // A tap passes false, which picks the manual source codes in pay(boolean) and leaves the
        // auto flag untouched.
        pay(false);
    }

    private void checkPreview() {
        // Only checks the two permissions; the preview starts when both are already granted. It
        // runs again on every onResume.
        if (checkOrRequestPermission()) {
            ZGBaseHelper.sharedInstance().startPreview(((FragmentLivingAnalogImitateBinding) this.mBinding).m);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        ((FragmentLivingAnalogImitateBinding) this.mBinding).i.setOnClickListener(view -> onReportClick(view));
        ((FragmentLivingAnalogImitateBinding) this.mBinding).d.setOnClickListener(view -> onCloseClick(view));
    }

    private void onReportClick(View v) {
        reportUser();
    }

    private void onCloseClick(View v) {
        // Set before callEnd so that onPause, running while the activity finishes, reports a user
        // close.
        this.isClickClose = true;
        callEnd(false);
    }

    public boolean checkOrRequestPermission() {
        // Below API 23 permissions are granted at install, so the check passes; otherwise camera
        // and microphone must both equal PERMISSION_GRANTED (0).
        return Build.VERSION.SDK_INT < 23 || (ContextCompat.checkSelfPermission(VideoChatApp.get(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(VideoChatApp.get(), "android.permission.RECORD_AUDIO") == 0);
    }

    // Draws the current video frame with the overlay view on top of it.
    private Bitmap getScreenshot() {
        ((FragmentLivingAnalogImitateBinding) this.mBinding).c.setDrawingCacheEnabled(true);
        ((FragmentLivingAnalogImitateBinding) this.mBinding).c.buildDrawingCache();
        ((FragmentLivingAnalogImitateBinding) this.mBinding).c.setDrawingCacheBackgroundColor(0);
        Bitmap drawingCache = ((FragmentLivingAnalogImitateBinding) this.mBinding).c.getDrawingCache();
        Bitmap frameBitmap = this.mVideoPlayer.getFrameBitmap();
        // The result takes the overlay's size, and the video frame is drawn first at the origin so
        // the overlay covers it; with no frame only the overlay appears.
        Bitmap createBitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        createBitmap.setHasAlpha(true);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(createBitmap);
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, 0.0f, 0.0f, paint);
        }
        canvas.drawBitmap(drawingCache, 0.0f, 0.0f, paint);
        canvas.save();
        canvas.restore();
        ((FragmentLivingAnalogImitateBinding) this.mBinding).c.setDrawingCacheEnabled(false);
        return createBitmap;
    }

    private void reportUser() {
        ((FragmentLivingAnalogImitateBinding) this.mBinding).i.setEnabled(false);
        new ScreenshotTaker(this.mActivity).takeScreenshot(getScreenshot(), new ReportScreenshotCallback(), true, true);
        VideoCallAnalytics.sendVideoCallingReportClick(this.imLiveUserWrapper.getImUser().getUid());
    }

    /**
     * Receives the saved screenshot file and opens the report dialog with it; every exit path
     * restores the report button.
     */
    private class ReportScreenshotCallback implements ScreenshotCallback {
        ReportScreenshotCallback() {
        }

        private void onDialogDismiss(DialogInterface dialog) {
            ((FragmentLivingAnalogImitateBinding) ImitateAnalogLivingFragment.this.mBinding).i.setEnabled(true);
        }

        @Override
        public void onSuccess(@NonNull File file) {
            try {
                IMLiveUserWrapper wrapper = ImitateAnalogLivingFragment.this.imLiveUserWrapper;
                UserReportInLiveDialog dialog = UserReportInLiveDialog.create(ImitateAnalogLivingFragment.this.imLiveUserWrapper.getImUser(), file, 1, ImitateAnalogLivingFragment.this.pageNode);
                dialog.setOnDisMissListener(dialogInterface -> onDialogDismiss(dialogInterface));
                dialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                    @Override
                    public void confirm() {
                        // Confirming a report closes the screen without sending an end-call
                        // message; cancel does nothing.
                        ImitateAnalogLivingFragment.this.finishActivity();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                // Call length in whole seconds since the page was built: 95400 ms elapsed gives
                // 95.
                dialog.setReportRequest(new ReportRequest(wrapper.getImUser().getUid(), 0, wrapper.getRoomId(), (int) ((ServerClock.get().getRealTime() - ImitateAnalogLivingFragment.this.pageStartTime) / 1000), 0));
                dialog.show(ImitateAnalogLivingFragment.this.getChildFragmentManager());
            } catch (Exception e) {
                // The dismiss listener never fires if the dialog was not shown, so the button is
                // enabled again here.
                LogUtil.e(e);
                ((FragmentLivingAnalogImitateBinding) ImitateAnalogLivingFragment.this.mBinding).i.setEnabled(true);
            }
        }

        @Override
        public void onFailure() {
            ((FragmentLivingAnalogImitateBinding) ImitateAnalogLivingFragment.this.mBinding).i.setEnabled(true);
        }
    }

    private void startTimeTicker() {
        // Removing first means repeated starts never leave two tick chains running at double
        // speed.
        this.mHandler.removeCallbacks(this.mTimeTicker);
        this.mHandler.post(this.mTimeTicker);
    }

    private void stopTimeTicker() {
        this.mHandler.removeCallbacks(this.mTimeTicker);
    }

    private void startProgress() {
        // The countdown is the shorter of the video and the config cap: a 45000 ms video with a 30
        // s cap gives 30000 ms. Both fields start equal, so the bar starts full.
        long min = Math.min(this.mVideoPlayer.getDuration(), this.imitateLivingCountDownTime * 1000);
        this.nowDuration = min;
        this.maxDuration = min;
        this.mHandler.removeCallbacks(this.mProgressTicker);
        this.mHandler.post(this.mProgressTicker);
    }

    private void stopProgress() {
        this.mHandler.removeCallbacks(this.mProgressTicker);
    }

    private void startVideo(String videoUrl) {
        this.mVideoPlayer.startPlayVideo(((FragmentLivingAnalogImitateBinding) this.mBinding).t, videoUrl);
    }

    private void onProgressTicker() {
        // Percentage left by integer division: 15000 of 30000 ms gives 50.
        int progress = (int) ((this.nowDuration * 100) / this.maxDuration);
        ((FragmentLivingAnalogImitateBinding) this.mBinding).k.setProgress(progress);
        ((FragmentLivingAnalogImitateBinding) this.mBinding).o.setText(DrawableUtil.resourceString(R.string.call_progress_tips, new Object[]{String.valueOf((int) (this.nowDuration / 1000))}));
    }

    private void onTimeTicker() {
        ((FragmentLivingAnalogImitateBinding) this.mBinding).q.setText(TimeFormatter.formatTime(this.mDuration));
    }

    @Override
    public Class<CallConnectViewModel> onBindViewModel() {
        return CallConnectViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(this.mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        // Undoes initData's counters, then stops every Handler task and the player, and clears the
        // running flag set in initView.
        super.onDestroyView();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        stopTimeTicker();
        stopProgress();
        Handler handler = this.mHandler;
        if (handler != null) {
            // Also drops the delayed auto-pay task posted in onPrepared, which has no stored
            // reference to remove it by.
            handler.removeCallbacksAndMessages(null);
        }
        TextureVideoPlayer textureVideoPlayer = this.mVideoPlayer;
        if (textureVideoPlayer != null) {
            textureVideoPlayer.release();
        }
        StrategyState.getInstance().setImitateRunning(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = this.mActivity;
        // The close events run only when the activity is finishing. Every pause releases the
        // disable-scene counters and detaches chat.
        if (activity != null && activity.isFinishing()) {
            if (this.isClickClose) {
                EventBus2.getDefault().send(new InterstitialAdEvent(5), InterstitialAdEvent.class);
            }
            try {
                JSONObject object = new JSONObject();
                // Action "1" means the close button ended the call; "2" covers every other finish,
                // such as countdown end or report confirm.
                object.put("to_uid", this.imLiveUserWrapper.getImUser().getUid());
                object.put("action", this.isClickClose ? "1" : "2");
                object.put("type", "1");
                AnalyticsManager.getInstance().sendEvent("video_close", object);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        // Releases what onResume took, so each resume/pause pair leaves the counters where they
        // started.
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        AdCounter.getInstance().decreaseSimulationCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
        this.mViewModel.setChatAttach(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the preview on every resume, since the permission check may pass now that it did
        // not at creation.
        checkPreview();
        this.mViewModel.setChatAttach(true);
        // These disable-scene and feature counters are released in every onPause.
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        AdCounter.getInstance().increaseSimulationCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }

    public void setUserInfo(IMLiveUserWrapper wrapper) {
        IMUser user = wrapper.getImUser();
        // The same avatar URL loads three times: circle-cropped in the header view, circle-cropped
        // in e, and blurred in f, each with a default image on load or error.
        ImageLoader.with(((FragmentLivingAnalogImitateBinding) this.mBinding).g.getAvatarView()).loadUrl(user.getAvatar()).apply(((RequestOptions) new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_default_male_avatar_100)).error(R.drawable.ic_default_male_avatar_100)).into(((FragmentLivingAnalogImitateBinding) this.mBinding).g.getAvatarView());
        ((FragmentLivingAnalogImitateBinding) this.mBinding).r.setText(user.getNickname());
        ((FragmentLivingAnalogImitateBinding) this.mBinding).p.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        ((FragmentLivingAnalogImitateBinding) this.mBinding).g.setAvatarFrameVisible(user.isVip());
        String country = user.getCountry();
        // Without a flag bitmap for the country the flag view is hidden (8 is View.GONE) rather
        // than left blank.
        Bitmap bitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
        if (bitmap != null) {
            ((FragmentLivingAnalogImitateBinding) this.mBinding).h.setImageBitmap(bitmap);
        } else {
            ((FragmentLivingAnalogImitateBinding) this.mBinding).h.setVisibility(8);
        }
        ImageLoader.with(((FragmentLivingAnalogImitateBinding) this.mBinding).e).loadUrl(user.getAvatar()).apply(((RequestOptions) new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_default_male_avatar)).error(R.drawable.ic_default_male_avatar)).into(((FragmentLivingAnalogImitateBinding) this.mBinding).e);
        ImageLoader.with(((FragmentLivingAnalogImitateBinding) this.mBinding).f).loadUrl(user.getAvatar()).apply(((RequestOptions) new RequestOptions().transform(new BlurTransform(VideoChatApp.get(), 25, 8)).placeholder(R.drawable.ic_default_male_avatar)).error(R.drawable.ic_default_male_avatar)).into(((FragmentLivingAnalogImitateBinding) this.mBinding).f);
        ((RequestBuilder) ImageLoader.with(((FragmentLivingAnalogImitateBinding) this.mBinding).j).loadResource(R.drawable.ic_video_emia_msg_video_bg).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(UnitTransformation.get()))).into(((FragmentLivingAnalogImitateBinding) this.mBinding).j);
        // Starting the video here is what later triggers onPrepared, which drives the countdown.
        startVideo(wrapper.getVideo());
        StrategyState.getInstance().setImUser(user);
    }

    @Override
    public void onPrepared(VideoPlayerBase player) {
        if (this.mVideoPlayer != null) {
            ((FragmentLivingAnalogImitateBinding) this.mBinding).t.setVisibility(0);
            this.mVideoPlayer.start();
            // The countdown and the pay button appear only when the config switch is on.
            if (this.mSwitch) {
                startProgress();
                ((FragmentLivingAnalogImitateBinding) this.mBinding).b.setVisibility(0);
            }
            int i = this.mImitateLivingAutoShowPayTime;
            if (i > 0) {
                // The prompt fires that many seconds before the countdown ends: maxDuration 30000
                // and 10 s give 20000 ms. When the seconds exceed the countdown, or the countdown
                // never started and maxDuration is 0, it fires at once.
                this.mHandler.postDelayed(() -> onAutoShowPay(), Math.max(this.maxDuration - (i * 1000L), 0L));
            }
        }
    }

    private void onAutoShowPay() {
        pay();
    }

    @Override
    public void onCompletion(VideoPlayerBase player) {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayPause() {
    }

    /**
     * Automatic prompt path: uses the auto source codes, then marks the strategy state as
     * automatic.
     */
    private void pay() {
        pay(true);
        StrategyState.getInstance().setAuto(true);
    }

    private void pay(boolean isAutoPay) {
        UserInfoEntity userEntity = this.mViewModel.getUserInfo();
        // Without cached user info no page opens and isStartPay stays false.
        if (userEntity == null) {
            return;
        }
        this.isStartPay = true;
        IMMediaCallConnectInfo iMMediaCallConnectInfo = this.mConnectInfo;
        // -1 marks that no connect info came with the arguments.
        long fromUid = iMMediaCallConnectInfo != null ? iMMediaCallConnectInfo.fromUin : -1L;
        // Non-VIP users go to the member page and VIP users to the shop. Each is skipped if that
        // page is already on top or the click throttle refuses.
        if (!userEntity.isVipUser()) {
            if (VideoChatApp.get().getTopActivity() instanceof MemberActivity) {
                return;
            }
            if (ClickThrottle.isCanClick()) {
                MemberActivity.start(this.mActivity, true, 5, isAutoPay ? 1016 : 1017, fromUid);
                return;
            }
            return;
        }
        if (ClickThrottle.isCanClick()) {
            if (VideoChatApp.get().getTopActivity() instanceof ShopActivity) {
                return;
            }
            ShopActivity.start(this.mActivity, isAutoPay ? 1010 : 1013, fromUid);
        }
    }

    public long getIMConnectingDuration() {
        // Time in ms since the fragment was built, measured on the server clock.
        return ServerClock.get().getRealTime() - this.connectingStartTime;
    }

    @Override
    public boolean handleOnBackPressed() {
        return true;
    }

    /**
     * true is passed when the countdown runs out and sends the imitate end message; false comes
     * from the close button and sends a normal end message. Both pass the length in ms, not
     * seconds as in the report, then finish the activity.
     */
    private void callEnd(boolean isImitateEnd) {
        if (isImitateEnd) {
            LiveMessageSender.getInstance().endImitateMediaCall(this.imLiveUserWrapper.getImUser().getUid(), this.imLiveUserWrapper.getImUser(), IMMediaCallType.VIDEO, (int) (ServerClock.get().getRealTime() - this.pageStartTime), this.imLiveUserWrapper.getRoomId(), this.imLiveUserWrapper.getSource().source);
        } else {
            LiveMessageSender.getInstance().endMediaCall(this.imLiveUserWrapper.getImUser().getUid(), this.imLiveUserWrapper.getImUser(), IMMediaCallType.VIDEO, (int) (ServerClock.get().getRealTime() - this.pageStartTime), this.imLiveUserWrapper.getRoomId(), this.imLiveUserWrapper.getSource().source);
        }
        finishActivity();
    }
}
