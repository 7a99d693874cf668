/*
 * Runs a video-call screen for a matched user, where a looping video from the user's wrapper plays
 * beside the local camera preview. Later the screen blurs the video and shows a countdown dialog
 * that lets the user pay to continue or hang up. initView reads the wrapper and tracker from the
 * arguments, sets up the player, starts the preview and starts a one-second ticker that counts
 * elapsed time and works out how many times the video has looped. onPrepared schedules the
 * countdown dialog, and from then on each frame update draws a growing blur and pauses playback
 * once the loop count passes the configured limit. The flags isPayPage, isNeedShowCountdownDialog
 * and isCountdownFinish hold back the dialog and the hang-up while a payment page is open, and the
 * pay-finish event applies them on return.
 */
package com.quarovex.live.module.match.strategy;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.newmsg.IMMessage;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentLivingStrategyBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.gift.GiftQueueView;
import com.quarovex.live.module.live.LiveGiftDialog;
import com.quarovex.live.module.live.groupmatch.GroupMatchAvatar;
import com.quarovex.live.module.live.groupmatch.GroupMatchGiftDialog;
import com.quarovex.live.module.live.groupmatch.GroupMatchInputDialog;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.member.MemberData;
import com.quarovex.live.module.message.TranslateLimitDialog;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.quarovex.live.module.shop.ShopActivity;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.BitmapBlurHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.load.resource.UnitTransformation;
import unnamed.ClickThrottle;
import unnamed.ScreenshotTaker;
import unnamed.AnalyticsManager;
import unnamed.BitmapPool;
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
import unnamed.ItemClickCallback;
import unnamed.ImageLoader;
import unnamed.GuideHolder;
import unnamed.ToastUtil;
import unnamed.ShieldPageManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.VipFeatureUtils;
import unnamed.GiftPanelDialog;
import unnamed.TimeFormatter;
import unnamed.VideoCallAnalytics;
import unnamed.AdCounter;
import unnamed.ServerClock;
import unnamed.FeatureSwitchManager;
import unnamed.StrategyState;

/**
 * Acts as its own player and texture listener; of those callbacks, only onPrepared and
 * onSurfaceTextureUpdated do any work.
 */
public class StrategyLivingFragment extends CommonMvvmFragment<FragmentLivingStrategyBinding, StrategyLivingViewModel>
        implements VideoPlayerBase.OnPreparedListener, VideoPlayerBase.OnPauseListener,
        VideoPlayerBase.OnPlayStartListener, VideoPlayerBase.OnCompletionListener, TextureView.SurfaceTextureListener {

    private static final String TAG = "StrategyLivingFragment";
    /**
     * Read from the "bundle_data" argument in initView; most methods dereference it without a null
     * check, so the arguments must come from createBundle.
     */
    private IMLiveUserWrapper imLiveUserWrapper;
    public boolean isUserCall;

    private TextureVideoPlayer mVideoPlayer;
    /**
     * Server-clock time at construction; reports send the elapsed time in seconds and endMediaCall
     * sends it in milliseconds, e.g. 45,300 ms becomes 45 in a report but 45300 in the end-call
     * message.
     */
    public long pageStartTime = ServerClock.get().getRealTime();
    /**
     * Elapsed milliseconds, counted by the ticker in 1000 ms steps rather than read from the
     * clock; it drives the time label and mRepeatCount.
     */
    private long mDuration;
    private static final long TIME_UPDATE = 1000;
    /**
     * Runs the ticker and the delayed countdown posts; onDestroyView removes every pending
     * callback on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays false until pendingShowCountdownDialog runs; until then frame updates return at once,
     * so there is no blur and no repeat-limit pause.
     */
    private boolean isBlur;
    private BitmapBlurHelper bitmapBlurHelper;
    /**
     * Grows by 0.001 on each frame update until it reaches MAX_BLUR_OFFSET, so full blur takes 250
     * updates, about 4 s at 60 frames per second.
     */
    private float mBlurOffset;

    private GuideHolder mGuideHolder;
    /**
     * Seconds before the end of the video at which a first-time strategy call starts the countdown
     * sequence; read from user config in initView.
     */
    private int mStrategyVideoCountdown;
    /**
     * Set only when pay starts from the dialog's continue button; while true, onDestroyView leaves
     * the StrategyState strategy flag set.
     */
    private boolean isPay;
    /**
     * Full loops played so far, computed by the ticker as mDuration divided by the video length.
     */
    private int mRepeatCount;
    private static final float MAX_BLUR_OFFSET = 0.25f;
    /**
     * Set only by the close button; onPause uses it to choose between the interstitial-ad event
     * and the pay-extend-finish event and to pick the analytics action.
     */
    private boolean isClickClose;
    private VideoCallTrackerInfo mVideoCallTrackerInfo;

    /**
     * Set once the dialog is shown, so the pay-finish handler does not show it a second time.
     */
    private boolean isShowCountdownDialog;
    //是否需要弹出倒计时对话框,标记在列表页执行延迟时,是否到达可以弹出窗口的时机,不做为唯一判断标记
    private boolean isNeedShowCountdownDialog;
    /**
     * True from pay() until the pay-finish event; while true, showCountdownDialog returns early
     * and the countdown's end does not hang up.
     */
    private boolean isPayPage;
    //是否倒计时结束,倒计时结束后,不论何种情况点击关闭
    private boolean isCountdownFinish;
    private GiftQueueView mGiftQueueView;
    /**
     * Makes sure onResume raises the scene counters only on the first resume, so each pairs with
     * the single decrease in the finishing onPause.
     */
    private boolean mSceneIncreased;
    /**
     * pageNode is passed on to every dialog opened here.
     */
    public StrategyLivingFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_living_strategy;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<StrategyLivingViewModel> onBindViewModel() {
        return StrategyLivingViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The close button sets isClickClose before callEnd, so the onPause that runs while the
        // activity finishes reports a user close.
        mBinding.imageEnd.setOnClickListener(v -> reportUser());
        mBinding.imageLeft.setOnClickListener(v -> {
            isClickClose = true;
            callEnd();
        });
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarView(mBinding.dividerBottom)
                .statusBarDarkFont(false)
                .init();
        // Both StrategyState flags are set here and cleared in onDestroyView; the strategy flag
        // stays set when isPay is true.
        StrategyState.getInstance().setStrategy(true);
        StrategyState.getInstance().setStrategyRunning(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, the wrapper stays null and setUserInfo fails on its first
            // line.
            imLiveUserWrapper = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            mVideoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
        }
        bitmapBlurHelper = new BitmapBlurHelper(getContext());
        mVideoPlayer = new TextureVideoPlayer();
        mVideoPlayer.setOnPreparedListener(this);
        mVideoPlayer.setOnPauseListener(this);
        mVideoPlayer.setOnPlayStartListener(this);
        mVideoPlayer.setOnCompletionListener(this);
        // Looping keeps the video running past its length; the ticker turns elapsed time into a
        // loop count, which onSurfaceTextureUpdated checks against the limit.
        mVideoPlayer.setLooping(true);
        // Registers this fragment for frame updates, which onSurfaceTextureUpdated uses to draw
        // the blurred copy.
        mVideoPlayer.getTextureView().addSurfaceTextureListener(this);
        setUserInfo(imLiveUserWrapper);
        mViewModel.setLiveUserWrapper(imLiveUserWrapper);
        checkPreview();
        mStrategyVideoCountdown = LocalDataSourceImpl.getInstance().getUserConfig().getStrategyVideoCountdown();
        // Starts before the video is prepared, so mDuration counts from view setup, not from the
        // first frame.
        startTimeTicker();
        mBinding.imagePlay.setOnClickListener(new View.OnClickListener() {
            // Keeps track of the camera facing on this listener; it starts as front and flips on
            // each allowed click.
            public boolean frontCam = true;

            @Override
            public void onClick(View v) {
                // Switching is allowed when the user is VIP with the VIP camera switch on, or
                // holds the rear-camera intimacy privilege; otherwise the member page opens and
                // the camera stays as it is.
                if ((!mViewModel.isVipUser() || !VipFeatureUtils.isVipCameraSwitchOn())
                        && !mViewModel.livePartUseCase.getIntimacyCamera(mViewModel.getUserConfig().getPrivilegeRearCamera())) {
                    MemberActivity.start(getActivity(), true, MemberData.CAMERA.ordinal(), 1027);
                    return;
                }
                frontCam = !frontCam;
                ZGBaseHelper.sharedInstance().setFrontCam(frontCam);
            }
        });
        mBinding.imageStart.setOnClickListener(v -> showLiveGiftDialog(11, false));
        mBinding.titleText.setOnClickListener(v -> showInputDialog());
        updateUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each gift message from the view model is queued in the lazily created gift view.
        mViewModel.giftSentEvent.observe(this, this::playGift);
        // When the user returns from a payment page, a dialog that came due during payment is
        // shown now, and a countdown that ended during payment ends the call now.
        EventBus2.getDefault().register(this, "token_strategy_pay_finish", () -> {
            isPayPage = false;
            if (!isShowCountdownDialog && isNeedShowCountdownDialog) {
                showCountdownDialog();
            }
            if (isCountdownFinish) {
                callEnd();
            }
            LogUtil.d(TAG, "退出支付页面");
        });
    }

    @Override
    public void onPrepared(VideoPlayerBase player) {
        // Guards against a prepared callback arriving after the player is gone; the overlay
        // becomes visible only once the video can play.
        if (mVideoPlayer != null) {
            mBinding.frameOverlay.setVisibility(View.VISIBLE);
            mVideoPlayer.start();
            // The player gives milliseconds and the guide takes seconds, so 30,000 ms becomes 30.
            showGuide(mVideoPlayer.getDuration() / 1000);
            // Repeat strategy calls start the countdown sequence at once. A first call waits until
            // mStrategyVideoCountdown seconds before the end of the video and then 1000 ms more:
            // for a 30,000 ms video and a countdown of 5, the post fires at 25,000 ms and the
            // dialog appears at about 26 s.
            if (!imLiveUserWrapper.isStrategyFirst()) {
                pendingShowCountdownDialog(0);
            } else {
                mHandler.postDelayed(() -> pendingShowCountdownDialog(1000L),
                        mVideoPlayer.getDuration() - mStrategyVideoCountdown * 1000L);
            }
        }
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onCompletion(VideoPlayerBase player) {

    }

    /**
     * Fills in the header (avatar, nickname, country and flag, blurred avatar background) and
     * starts the video. It also asks the view model to delete the free call for this user and
     * video, logs the connection and stores the user in StrategyState.
     */
    public void setUserInfo(IMLiveUserWrapper wrapper) {
        IMUser imUser = wrapper.getImUser();
        ImageLoader.with(mBinding.avatarFrame.getAvatarView())
                .load(imUser.getAvatar())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.avatar_default_big)
                        .error(R.drawable.avatar_default_big))
                .into(mBinding.avatarFrame.getAvatarView());
        mBinding.textTertiary.setText(imUser.getNickname());
        mBinding.textPrimary.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), imUser.getCountry()));
        mBinding.avatarFrame.setAvatarFrameVisible(imUser.isVip());
        String country = imUser.getCountry();
        Bitmap bitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
        // The flag view is hidden when no bitmap exists for the country code.
        if (bitmap != null) {
            mBinding.imageBottom.setImageBitmap(bitmap);
        } else {
            mBinding.imageBottom.setVisibility(View.GONE);
        }
        ImageLoader.with(mBinding.imageRight).load(imUser.getAvatar())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.img_defaulthead)
                        .error(R.drawable.img_defaulthead))
                .into(mBinding.imageRight);
        ImageLoader.with(mBinding.imageCenter).load(imUser.getAvatar())
                .apply(new RequestOptions()
                        .transform(new BlurTransform(VideoChatApp.get(), 25, 8))
                        .placeholder(R.drawable.img_defaulthead)
                        .error(R.drawable.img_defaulthead))
                .into(mBinding.imageCenter);

        ImageLoader.with(mBinding.imageClose)
                .loadResId(R.drawable.ic_live_call_close_vip)
                .optionalTransform(WebpDrawable.class,
                        new WebpDrawableTransformation(UnitTransformation.get()))
                .into(mBinding.imageClose);

        // Playback starts here, inside view setup; prepare then calls back into onPrepared.
        startVideo(wrapper.getVideo());
        mViewModel.deleteFreeCall(imUser.getUid(), wrapper.getVideo());
        // Analytics errors are only logged, so setup continues.
        try {
            JSONObject param = new JSONObject();
            param.put("to_uid", imUser.getUid());
            param.put("video_url", wrapper.getVideo());
            AnalyticsManager.getInstance().sendEvent("video_connected_succ", param);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        StrategyState.getInstance().setImUser(imUser);
    }

    private void updateUserInfo() {
        mBinding.videoList.init();
        // The callback keeps its own limitShown, so the automatic translate-limit prompt shows
        // once per registration.
        mBinding.videoList.setItemClickCallback(new ItemClickCallback() {
            public boolean limitShown;

            @Override
            public void onItemClickCallback(View v, String action, IMMessage msg, int position) {
                // Maps action strings to codes; any other action stays at -1 and falls to the
                // default branch, which does nothing.
                int clickAction = -1;
                switch (action) {
                    case "ACTION_CLICK_ADD_FRIEND_GUIDE":
                        clickAction = 2;
                        break;
                    case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                        clickAction = 0;
                        break;
                    case "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE":
                        clickAction = 3;
                        break;
                    case "ACTION_CLICK_TRANSLATE_LIMIT":
                        clickAction = 1;
                        break;
                }
                switch (clickAction) {
                    case 0:
                        // 自动触发的翻译限制只提示一次
                        if (limitShown) {
                            return;
                        }
                        limitShown = true;
                    // The first automatic limit falls through into case 1, so it shows the same
                    // toast and member-upsell dialog as a manual tap.
                    case 1:
                        ToastUtil.showShort(VideoChatApp.get(), R.string.translate_frequent_toast);
                        TranslateLimitDialog translateLimitDialog = new TranslateLimitDialog(pageNode);
                        translateLimitDialog.setDialogConfirmListener(dialog -> {
                            MemberActivity.start(getActivity(), true, MemberData.TRANSLATE.ordinal(), 8);
                        });
                        translateLimitDialog.showDialog(getActivity(), getFragmentManager());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The list built here always holds one avatar, so the single-user branch runs; a config value
     * of 1 for gift panel interaction picks GiftPanelDialog, and any other value picks
     * LiveGiftDialog.
     */
    private void showLiveGiftDialog(int from, boolean fromInput) {
        ArrayList<GroupMatchAvatar> avatars = new ArrayList<>();
        GroupMatchAvatar avatar = new GroupMatchAvatar();
        avatar.setImUser(imLiveUserWrapper.getImUser());
        avatars.add(avatar);
        if (avatars.isEmpty()) {
            return;
        }
        if (avatars.size() == 1) {
            int giftFrom = getGiftFrom();
            if (mViewModel.getUserConfig().getGiftPanelInteraction() == 1) {
                GiftPanelDialog.create(avatars.get(0).getImUser(), pageNode, from, fromInput, false, giftFrom, false, getGiftScene())
                        .show(getChildFragmentManager());
            } else {
                LiveGiftDialog.create(avatars.get(0).getImUser(), pageNode, from, fromInput, giftFrom, false, getGiftScene())
                        .show(getChildFragmentManager());
            }
        } else {
            GroupMatchGiftDialog.create(pageNode, from, fromInput, getGiftFrom(), false, avatars, getGiftScene())
                    .show(getChildFragmentManager());
        }
    }

    private int getGiftFrom() {
        return 0;
    }

    private int getGiftScene() {
        return 0;
    }

    private void playGift(IMMessage msg) {
        getIMVideoLiveGiftView().addData(msg);
    }

    /**
     * Created on first use and added once to frameContainer; later gifts reuse the same queue
     * view.
     */
    private GiftQueueView getIMVideoLiveGiftView() {
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.frameContainer, true);
        }
        return mGiftQueueView;
    }

    private void showInputDialog() {
        ArrayList<GroupMatchAvatar> avatars = new ArrayList<>();
        GroupMatchAvatar avatar = new GroupMatchAvatar();
        avatar.setImUser(imLiveUserWrapper.getImUser());
        avatars.add(avatar);
        // The input dialog gets the real room id, not the room id used by reports and
        // endMediaCall.
        GroupMatchInputDialog.create(pageNode, avatars, imLiveUserWrapper.getRealRoomId())
                .show(getChildFragmentManager());
    }

    /**
     * The holder is built once, with the tracker's call price (0 without a tracker) and the play
     * time in seconds. Its countdown calls pay(false), so that path never sets isPay; later calls
     * only show it again.
     */
    private void showGuide(int playTime) {
        if (mGuideHolder == null) {
            mGuideHolder = new GuideHolder(mBinding, mVideoCallTrackerInfo != null ? mVideoCallTrackerInfo.callPrice : 0,
                    playTime);
            mGuideHolder.setStrategyLivingCountdownListener(() -> pay(false));
        }
        mGuideHolder.show();
    }

    /**
     * Only checks permissions and asks for none; before API 23, permissions are granted at
     * install, so this returns true.
     */
    public boolean checkOrRequestPermission() {
        return (Build.VERSION.SDK_INT < 23)
                || (ContextCompat.checkSelfPermission(VideoChatApp.get(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(VideoChatApp.get(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The preview starts only when camera and microphone are both granted; onResume calls this
     * again, so a grant made while the screen was away starts the preview on return.
     */
    private void checkPreview() {
        if (checkOrRequestPermission()) {
            ZGBaseHelper.sharedInstance().startPreview(mBinding.textureVideo);
        }
    }

    @Override
    public boolean handleOnBackPressed() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mActivity != null && mActivity.isFinishing()) {
            if (isClickClose) {
                EventBus2.getDefault().send(new InterstitialAdEvent(5),
                        InterstitialAdEvent.class);
            } else {
                EventBus2.getDefault().sendNoMsg("token_strategy_pay_extend_finish");
            }
            AdCounter.getInstance().decreaseMediaCallDisableScene(this.getClass());
            AdCounter.getInstance().decreaseSimulationCallDisableScene(this.getClass());
            FeatureSwitchManager.getInstance().decreaseEnable(getClass());
            try {
                JSONObject param = new JSONObject();
                param.put("to_uid", imLiveUserWrapper.getImUser().getUid());
                // Action "1" marks a close by the user; "2" marks any other finish, such as the
                // countdown ending or a report being confirmed.
                param.put("action", isClickClose ? "1" : "2");
                param.put("type", "2");
                AnalyticsManager.getInstance().sendEvent("video_close", param);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        mViewModel.setChatAttach(false);
    }

    @Override
    public void onResume() {
        // The preview is checked again and the chat attached on every resume, which pairs with the
        // detach in onPause.
        super.onResume();
        checkPreview();
        mViewModel.setChatAttach(true);
        // These scene counters are increased once, on the first resume.
        if (!mSceneIncreased) {
            mSceneIncreased = true;
            AdCounter.getInstance().increaseMediaCallDisableScene(this.getClass());
            AdCounter.getInstance().increaseSimulationCallDisableScene(this.getClass());
            FeatureSwitchManager.getInstance().increaseEnable(getClass());
        }
    }

    @Override
    public void initData() {
        super.initData();
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        stopTimeTicker();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
        if (!isPay) {
            StrategyState.getInstance().setStrategy(false);
        }
        StrategyState.getInstance().setStrategyRunning(false);
    }

    private void startVideo(String url) {
        // frameOverlay is the container the player draws the video into.
        mVideoPlayer.startPlayVideo(mBinding.frameOverlay, url);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        if (!isBlur) {
            return;
        }
        if (mBlurOffset < MAX_BLUR_OFFSET) {
            mBlurOffset += 0.001f;
        }
        TextureView textureView = mVideoPlayer.getTextureView();
        Bitmap originBitmap = textureView.getBitmap(BitmapPool.getBitmap(textureView.getWidth() / 16,
                textureView.getHeight() / 16, Bitmap.Config.ARGB_8888));
        if (originBitmap != null) {
            Bitmap bitmap = bitmapBlurHelper.blur(originBitmap, Math.min(mBlurOffset, MAX_BLUR_OFFSET));
            mBinding.imageTop.setImageBitmap(bitmap);
        }
        // The pooled bitmap goes back to the pool after blurring so the next frame can reuse it.
        BitmapPool.putBitmap(originBitmap);
        if (mRepeatCount > mViewModel.getUserConfig().getStrategyVideoRepeatCount()) {
            if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }
    }

    private void reportUser() {
        // Disabled to stop repeated screenshots and reports. The report dialog's dismiss listener,
        // or a failed screenshot or dialog, enables it again.
        mBinding.imageEnd.setEnabled(false);
        // The screenshot comes from getScreenshot. On success, a report dialog opens with that
        // image and a request giving the seconds since the page opened, e.g. 95,400 ms becomes 95;
        // confirming the report closes the activity.
        new ScreenshotTaker(mActivity).takeScreenshot(getScreenshot(),
                new ScreenshotCallback() {
                    @Override
                    public void onSuccess(@NonNull File file) {
                        try {
                            // Kept so the report request reads the same wrapper that the dialog
                            // was created with.
                            IMLiveUserWrapper userWrapper = imLiveUserWrapper;
                            UserReportInLiveDialog reportInLiveDialog = UserReportInLiveDialog.create(imLiveUserWrapper.getImUser(),
                                    file, 1, pageNode);
                            reportInLiveDialog.setOnDisMissListener(dialog -> mBinding.imageEnd.setEnabled(true));
                            reportInLiveDialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {
                                    finishActivity();
                                }
                            });
                            ReportRequest reportRequest = new ReportRequest(userWrapper.getImUser().getUid(),
                                    0, userWrapper.getRoomId(),
                                    (int) ((ServerClock.get().getRealTime() - pageStartTime) / 1000), 0);
                            reportInLiveDialog.setReportRequest(reportRequest);
                            reportInLiveDialog.show(getChildFragmentManager());
                        } catch (Exception e) {
                            LogUtil.e(e);
                            mBinding.imageEnd.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure() {
                        mBinding.imageEnd.setEnabled(true);
                    }
                }, true, true);
        // Sent right away, whatever the outcome of the screenshot.
        VideoCallAnalytics.sendVideoCallingReportClick(imLiveUserWrapper.getImUser().getUid());
    }

    /**
     * Builds an image the size of the overlay, with the current video frame first (if there is
     * one) and the overlay's drawing cache on top; the cache is turned off again afterwards.
     */
    private Bitmap getScreenshot() {
        mBinding.constraintOverlay.setDrawingCacheEnabled(true);
        mBinding.constraintOverlay.buildDrawingCache();
        mBinding.constraintOverlay.setDrawingCacheBackgroundColor(0);
        Bitmap bmOverlay = mBinding.constraintOverlay.getDrawingCache();
        Bitmap frameBitmap = mVideoPlayer.getFrameBitmap();
        Bitmap bitmap = Bitmap.createBitmap(bmOverlay.getWidth(), bmOverlay.getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, 0, 0, paint);
        }
        canvas.drawBitmap(bmOverlay, 0, 0, paint);
        canvas.save();
        canvas.restore();
        mBinding.constraintOverlay.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void callEnd() {
        // Sends the end-call message with the milliseconds since page start and the wrapper's room
        // and source, then closes the activity.
        ToastUtil.showShort(VideoChatApp.get(), R.string.video_chat_end_call_tips);
        LiveMessageSender.getInstance().endMediaCall(imLiveUserWrapper.getImUser().getUid(), imLiveUserWrapper.getImUser(),
                IMMediaCallType.VIDEO, (int) (ServerClock.get().getRealTime() - pageStartTime), imLiveUserWrapper.getRoomId(),
                imLiveUserWrapper.getSource().source);
        finishActivity();
    }

    /**
     * 延迟后标记需要显示倒计时弹框并尝试显示,如果此时正在支付页面,待从支付页面返回时再判断显示
     *
     * @param delay 延迟毫秒数
     */
    private void pendingShowCountdownDialog(long delay) {
        // Blurring starts now, before the delay, so the video fades for the delay period before
        // the dialog appears.
        isBlur = true;
        mHandler.postDelayed(() -> {
            // Marked first so that, if a payment page is open, the pay-finish handler can still
            // show the dialog later.
            isNeedShowCountdownDialog = true;
            showCountdownDialog();
        }, delay);
    }

    /**
     * Returns while a payment page is open and leaves isNeedShowCountdownDialog set for the
     * pay-finish handler. The dialog is created once with the user's uid, or -1 without a user,
     * and reused after that.
     */
    private void showCountdownDialog() {
        if (isPayPage) {
            return;
        }
        isShowCountdownDialog = true;
        isNeedShowCountdownDialog = false;
        if (mStrategyCountdownDialog == null) {
            long uid = imLiveUserWrapper != null && imLiveUserWrapper.getImUser() != null ?
                    imLiveUserWrapper.getImUser().getUid() : -1L;
            mStrategyCountdownDialog = StrategyCountdownDialog.create(pageNode, uid, new StrategyCountdownDialog.CountdownListener() {
                @Override
                public void onContinueCall() {
                    pay(true);
                }

                @Override
                public void onCountdownFinish() {
                    // While a payment page is open, the hang-up waits; isCountdownFinish lets the
                    // pay-finish handler end the call when the user returns.
                    if (!isPayPage) {
                        callEnd();
                    }
                    isCountdownFinish = true;
                }

                @Override
                public void onHangUp() {
                    callEnd();
                }
            });
        }
        try {
            // commitAllowingStateLoss lets the add go through even after state was saved, as a
            // delayed post may fire late; a failure is only logged.
            getChildFragmentManager().beginTransaction().add(mStrategyCountdownDialog, pageNode).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        try {
            JSONObject param = new JSONObject();
            param.put("to_uid", imLiveUserWrapper.getImUser().getUid());
            AnalyticsManager.getInstance().sendEvent("video_end_window_show", param);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * The keys must match those read in initView; the tracker is stored only when not null, so
     * initView then reads it as null.
     */
    public static Bundle createBundle(IMLiveUserWrapper imLiveUserWrapper, boolean isUserCall,
                                      VideoCallTrackerInfo videoCallTrackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", imLiveUserWrapper);
        bundle.putBoolean("bundle_user_call", isUserCall);
        if (videoCallTrackerInfo != null) {
            bundle.putSerializable("bundle_video_call_tracker", videoCallTrackerInfo);
        }
        bundle.putBoolean("bundle_video_call", true);
        return bundle;
    }

    /**
     * Milliseconds since this fragment was constructed, by the server clock.
     */
    public long getIMConnectingDuration() {
        return ServerClock.get().getRealTime() - connectingStartTime;
    }

    private long connectingStartTime = ServerClock.get().getRealTime();


    private StrategyCountdownDialog mStrategyCountdownDialog;


    private void startTimeTicker() {
        // Removing first keeps a single ticker chain, however many times this is called.
        mHandler.removeCallbacks(mTimeTicker);
        mHandler.post(mTimeTicker);
    }

    private void stopTimeTicker() {
        mHandler.removeCallbacks(mTimeTicker);
    }

    /**
     * Shows the elapsed time before adding the step, so the first tick shows zero. It reposts even
     * after an error. When the video is longer than 1 s it updates the loop count: 25,000 ms over
     * a 10,000 ms video gives 2.
     */
    private Runnable mTimeTicker = new Runnable() {
        @Override
        public void run() {
            try {
                onTimeTicker();
                mDuration += TIME_UPDATE;
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
            mHandler.postDelayed(mTimeTicker, TIME_UPDATE);
            if (mVideoPlayer.getDuration() > 1000) {
                mRepeatCount = (int) (mDuration / mVideoPlayer.getDuration());
                LogUtil.d(TAG, "run: " + mRepeatCount);
            }
        }
    };

    private void onTimeTicker() {
        mBinding.textTime.setText(TimeFormatter.formatTime(mDuration));
    }

    /**
     * 跳转到会员或商店页面,从倒计时弹框继续通话时标记为已支付
     */
    private void pay(boolean fromExtCall) {
        if (fromExtCall) {
            isPay = true;
        }
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        isPayPage = true;
        // The uid is -1 when there is no wrapper; it is passed to the member or shop page.
        long uid = imLiveUserWrapper != null ? imLiveUserWrapper.getImUser().getUid() : -1L;
        if (!userInfo.isVipUser()) {
            if (VideoChatApp.get().getTopActivity() instanceof MemberActivity) {
                return;
            }
            if (ClickThrottle.isCanClick()) {
                MemberActivity.start(mActivity, true, 5, fromExtCall ? 1024 : 1025, uid);
            }
        } else {
            if (ClickThrottle.isCanClick()) {
                if (VideoChatApp.get().getTopActivity() instanceof ShopActivity) {
                    return;
                }
                ShopActivity.start(mActivity, fromExtCall ? 1014 : 1015, uid);
            }
        }
    }
}
