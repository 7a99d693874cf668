/*
 * Runs the in-call screen for random matches, robot video playback and one-to-one video calls,
 * branching almost everywhere on livingType, which initView sets from the arguments and a
 * successful match-to-private switch later turns into VIDEO_CALL. initView reads the arguments and
 * wires the views, initViewObservable reacts to ViewModel LiveData, and mVideoCallPermission
 * receives media-call callbacks whose stored permission info drives getLiveTime. Two runnables on
 * mHandler repeat themselves: one renews the call permission, the other counts down before hang-up
 * is allowed. No-face blur protection, gifts, friend requests and the super-call-to-friend upgrade
 * share state in fields such as mHasFace, faceDetectStatus and mWaitingTransformFriendStatus.
 */
package com.quarovex.live.module.match.videocall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallStartResponse;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.listener.FriendAgreeListener;
import com.quarovex.live.data.im.listener.FriendRequestListener;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.MatchPCResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.VideoCallStartResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentVideoLivingBinding;
import com.quarovex.live.databinding.LayoutMatchPcCountDownBinding;
import com.quarovex.live.databinding.LayoutMatchPcGuideBinding;
import com.quarovex.live.module.gift.GiftQueueView;
import com.quarovex.live.module.im.widget.input.gif.GifBean;
import com.quarovex.live.module.im.widget.liveinput.LiveInputView;
import com.quarovex.live.module.im.widget.liveinput.emoji.Emojicon;
import com.quarovex.live.module.im.widget.message.LiveDebugView;
import com.quarovex.live.module.live.LiveChargeDialog;
import com.quarovex.live.module.live.LiveGiftDialog;
import com.quarovex.live.module.match.report.UserReportGuideDialog;
import com.quarovex.live.module.match.report.UserWarningDialog;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.message.TranslateLimitDialog;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.quarovex.live.module.shop.charge.GiftSendPurchaseLimitDialog;
import com.quarovex.live.ui.widget.guide.NoviceGuide;
import com.quarovex.live.utils.KeyboardUtils;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.BitmapBlurHelper;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.ScreenshotTaker;
import unnamed.AppLog;
import unnamed.EmojiPanelListener;
import unnamed.AnalyticsManager;
import unnamed.BitmapPool;
import unnamed.ItemClickCallback;
import unnamed.ActionTracker;
import unnamed.VideoPlayerBase;
import unnamed.LogUtil;
import unnamed.ScreenshotCallback;
import unnamed.GiftCallback;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.EventBus2;
import unnamed.CountryUtils;
import unnamed.LiveMessageSender;
import unnamed.MessageBuilder;
import unnamed.MediaCallPermissionListener;
import unnamed.ImageLoader;
import unnamed.InputCallback;
import unnamed.ToastUtil;
import unnamed.ShieldPageManager;
import unnamed.DebouncedClickListener;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.MenuCallback;
import unnamed.OutGiftPanel;
import unnamed.ChatStateManager;
import unnamed.AddFriendGuideHolder;
import unnamed.SensitiveWordFilter;
import unnamed.ChatConstants;
import unnamed.BackgroundTask;
import unnamed.VipFeatureUtils;
import unnamed.TaskExecutor;
import unnamed.GiftPanelDialog;
import unnamed.TimeFormatter;
import unnamed.VideoCallAnalytics;
import unnamed.AdCounter;
import unnamed.DurationUtils;
import unnamed.NetworkQualityMonitor;
import unnamed.ServerClock;
import unnamed.CheckUtils;
import unnamed.ColorUtils;
import unnamed.LocaleUtils;

/**
 * Implements the surface-texture listener so startBlur can attach this fragment to the remote or
 * robot TextureView and receive a callback for each new video frame. The friend listeners are
 * attached to imViewModel only between onStart and onStop.
 */
public class VideoLivingFragment<VM extends VideoLivingViewModel> extends LiveWithRobotoFragment<FragmentVideoLivingBinding, VM> implements FriendRequestListener, FriendAgreeListener,
        TextureView.SurfaceTextureListener {
    private static final String TAG = VideoLivingFragment.class.getSimpleName();

    /**
     * Starts true and is only ever set to false, by removeNoFaceView. After the user taps the
     * remove button, needNoFaceProtect returns false, so the blur cover is not shown again while
     * this fragment lives.
     */
    private boolean needFaceProtect = true;

    /**
     * showNoFaceView sets 1 and dismissNoFaceView sets 0, and each one checks the value first.
     * Repeated face-status events therefore do not restart the blur or resend the mask-show
     * analytics event.
     */
    private int faceDetectStatus = -1; // -1未检测 0无需补盖 1需要补盖

    public VideoLivingFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Read from the "data" argument and passed unchanged to insertVideoCallHistory, both when a
     * random match becomes a private call and in onDestroyView. It stays null if the argument is
     * missing.
     */
    private RandomMatchEntity randomMatchEntity;

    /**
     * When the arguments carry no tracker, initView builds a default one. Its priceType selects
     * the gift scene, gift source, add-friend source and face-mask source. Its from and priceType
     * fields are rewritten when the call switches to a private call or a friend call.
     */
    public VideoCallTrackerInfo videoCallTrackerInfo;

    /**
     * Holds the last permission reply whose error was UNKNOWN and is null until the first such
     * reply. getLiveTime takes the call start from its startTime, freeTime and perCallTime.
     */
    public IMMediaCallPermissionInfo imMediaCallPermissionInfo;

    /**
     * Inserts at the caret, or replaces the current selection. Min and max are needed because a
     * selection made backwards has its start after its end: start 5 and end 2 replace the range
     * 2..5. A negative start means there is no selection, so the text is appended.
     */
    private void addEmojiText(String content) {
        int start = mBinding.liveInputView.getInput().getSelectionStart();
        int end = mBinding.liveInputView.getInput().getSelectionEnd();
        if(start < 0){
            mBinding.liveInputView.getInput().append(content);
        }else{
            mBinding.liveInputView.getInput().getText().replace(Math.min(start, end),
                    Math.max(start, end), content, 0,
                    content.length());
        }
    }

    /**
     * Returns true only when it actually switched the input back to COMMON, for example when the
     * emoji panel was open. The clear-screen tap uses that return value to consume the tap, so the
     * first tap only closes the panel.
     */
    private boolean resetInputView() {
        if (mBinding.liveInputView.currentInputType() != LiveInputView.IMInputType.COMMON) {
            mBinding.liveInputView.setInputType(LiveInputView.IMInputType.COMMON);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created only by startMatchPcCountDown. It is cancelled when a match-to-private result
     * arrives or when the view is destroyed. If it runs out, the call ends with
     * COUNTDOWN_FINISH_MATCH_PC.
     */
    private CountDownTimer mMatchPcCountDownTimer;
    /**
     * No-face countdown; null means none is running. updateFaceController checks for null before
     * starting another countdown, and both cancelNoFaceCountDown and onFinish set it back to null
     * so a later face loss can start a new one.
     */
    private CountDownTimer mCountDownTimer;

    private void cancelMatchPcCountDown() {
        if (mMatchPcCountDownTimer != null) {
            mMatchPcCountDownTimer.cancel();
        }
    }

    /**
     * Non-null once the match-to-private offer has been shown. The connectStatus observer skips
     * auto-disconnect while it is set, and sendMatchInfoEvent reports whether the offer appeared.
     */
    private LayoutMatchPcGuideBinding mLayoutMatchPcGuideBinding;
    private LayoutMatchPcCountDownBinding mLayoutMatchPcCountDownBinding;

    /**
     * Only random matches that the data source reports as eligible get the offer. The method adds
     * the guide view, starts a progress countdown with a final five-second overlay, nudges the
     * arrow, and sends the price message into the chat once the price has loaded.
     */
    private void startMatchPcCountDown() {
        if (!isMatchToPCAvailable()) {
            return;
        }
        // Counts how many times the offer was shown. Tapping the guide resets this counter and the
        // freeze counter to 0 before asking the ViewModel for the switch.
        int count = LocalDataSourceImpl.getInstance().getMatchAnchorCount() + 1;
        LocalDataSourceImpl.getInstance().setMatchAnchorCount(count);

        mLayoutMatchPcGuideBinding = LayoutMatchPcGuideBinding.inflate(getLayoutInflater(), mBinding.layoutMatchPcGuide, false);
        mLayoutMatchPcGuideBinding.getRoot().setOnClickListener(v -> {
            mViewModel.requestMatchTransformPC();
            LocalDataSourceImpl.getInstance().setMatchAnchorCount(0);
            LocalDataSourceImpl.getInstance().setMatchPCFreezeCount(0);
            VideoCallAnalytics.sendRandomPcButtonClick(mViewModel.liveUser.getValue().getImUser().getUid());
        });
        mBinding.layoutMatchPcGuide.addView(mLayoutMatchPcGuideBinding.getRoot());

        // The config value is multiplied by 1000 and used as the countdown length in milliseconds.
        // For example, 30 gives a 30 000 ms timer, and the same product becomes the progress-bar
        // maximum.
        int minutes = mViewModel.getUserConfig().getMatchChangePrivateCallTimes();

        // The maximum equals the total milliseconds, so setting the progress to
        // millisUntilFinished drains the bar from full to empty.
        mLayoutMatchPcGuideBinding.progressBar.setMax(minutes * 1000);
        // The 20 ms tick keeps the progress bar smooth. lastSecond keeps the label and the
        // big-number animation to one update per displayed second.
        mMatchPcCountDownTimer = new CountDownTimer(minutes * 1000, 20) {
            public int lastSecond = -1;

            @Override
            public void onTick(long millisUntilFinished) {
                mLayoutMatchPcGuideBinding.progressBar.setProgress((int) millisUntilFinished);
                // Rounding up keeps the label at the whole second still in progress: 4 321 ms left
                // gives ceil(4.321) = 5, so "5s" shows until 4 000 ms remain.
                int second = (int) Math.ceil(millisUntilFinished * 1.0f / 1000);
                // Most 20 ms ticks fall inside the same displayed second, so they stop here after
                // updating the progress bar.
                if (lastSecond == second) {
                    return;
                }
                lastSecond = second;
                mLayoutMatchPcGuideBinding.tvCountDown.setText(second + "s");
                // At the five-second mark the full-screen countdown overlay is inflated once and
                // reused. Removing it before adding avoids the IllegalStateException that addView
                // throws for a view that already has a parent.
                if (second == 5) {
                    if (mLayoutMatchPcCountDownBinding == null) {
                        mLayoutMatchPcCountDownBinding = LayoutMatchPcCountDownBinding.inflate(getLayoutInflater(), mBinding.layoutRoot, false);
                    }
                    mBinding.layoutRoot.removeView(mLayoutMatchPcCountDownBinding.getRoot());
                    mBinding.layoutRoot.addView(mLayoutMatchPcCountDownBinding.getRoot());
                    // The value runs 0 to 1, then reverses, and a repeat count of 10 gives 11 runs
                    // of 500 ms. That is 5.5 s of a pulsing red border, roughly covering the last
                    // five seconds.
                    mMatchPCCountDownAnimator = ValueAnimator.ofFloat(0, 1);
                    mMatchPCCountDownAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mMatchPCCountDownAnimator.setRepeatCount(5 * 2);
                    mMatchPCCountDownAnimator.setDuration(500);
                    mMatchPCCountDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public int strokeWidth = DensityUtil.dp2px(12);
                        public int strokeColor = Color.parseColor("#80FF4F46");

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            try {
                                // The stroke width is the animated fraction times 12 dp, so the
                                // border grows and shrinks with each run. Any exception here, such
                                // as a background that is not a GradientDrawable, is logged
                                // instead of escaping the animation frame.
                                Float value = (Float) animation.getAnimatedValue();
                                GradientDrawable background = (GradientDrawable) mLayoutMatchPcCountDownBinding.getRoot().getBackground();
                                int width = (int) (value * strokeWidth);
                                background.setStroke(width, strokeColor);
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        }
                    });
                    mMatchPCCountDownAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The no-face tip is made transparent while the overlay pulses and
                            // returns to full alpha when the pulse ends, so the two never show on
                            // top of each other.
                            mBinding.layoutNoFaceTip.setAlpha(1);
                        }
                    });
                    mBinding.layoutNoFaceTip.setAlpha(0f);
                    mMatchPCCountDownAnimator.start();
                }
                // Each new second from 5 down restarts the pop-in of the big number: from 1.6x
                // scale and transparent to 1x and opaque over 450 ms, which fits inside the
                // one-second gap between changes.
                if (second <= 5 && mLayoutMatchPcCountDownBinding != null) {
                    mLayoutMatchPcCountDownBinding.tvNumber.setText(String.valueOf(second));
                    mLayoutMatchPcCountDownBinding.tvNumber.setAlpha(0f);
                    mLayoutMatchPcCountDownBinding.tvNumber.setScaleX(1.6f);
                    mLayoutMatchPcCountDownBinding.tvNumber.setScaleY(1.6f);
                    mLayoutMatchPcCountDownBinding.tvNumber.animate().setDuration(450).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).start();
                }
            }

            @Override
            public void onFinish() {
                // Reached only if no matchPcResult cancelled the timer first; the user did not
                // take the offer in time, so the call ends.
                finishByReason(COUNTDOWN_FINISH_MATCH_PC);
            }
        };
        mMatchPcCountDownTimer.start();
        // The arrow swings 8 dp sideways and back. The repeat count is the total milliseconds
        // divided by the 600 ms duration, so 30 000 ms gives 50 repeats and the arrow moves for
        // about the whole countdown.
        Animation animation = new TranslateAnimation(0, DensityUtil.dp2px(8), 0, 0);
        int repeatCount = (minutes * 1000) / 600;
        animation.setRepeatCount(repeatCount);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        mLayoutMatchPcGuideBinding.ivArrow.startAnimation(animation);

        // callPrice stays negative until loaded. The first non-negative price sends one chat
        // message built from price / 2 and price (integer division, so 25 gives 12 and 25).
        // removeObservers(this) then drops every observer this fragment has on callPrice.
        mViewModel.requestCallPrice();
        VideoCallAnalytics.sendRandomPcMsgReceive(mViewModel.liveUser.getValue().getImUser().getUid());
        mViewModel.callPrice.observe(this, price -> {
            if (price >= 0) {
                IMLiveUserWrapper liveUserWrapper = mViewModel.liveUser.getValue();
                if (liveUserWrapper != null) {
                    LiveMessageSender.getInstance().sendLiveMatchPCMsg(liveUserWrapper.getImUser().getUid(), liveUserWrapper.getImUser(), 1, getString(2131886884, price / 2, price));
                }
                mViewModel.callPrice.removeObservers(this);
            }
        });
    }

    /**
     * The layout of the gift guide, kept so resumeOrPauseContent can hide and show it with the
     * rest of the content. The dismiss callback sets it back to null.
     */
    private View giftGuideView;
    private ObjectAnimator mGiftGuideAnimator;

    /**
     * Shows a novice guide that highlights the gift button, with a bubble bouncing above it.
     * show=false builds it hidden, for when the content is cleared at the moment the delayed guide
     * fires. guideStyle is 2 for video calls, 1 for random matches and -1 otherwise, and is used
     * only in analytics.
     */
    private void showGiftGuide(LanguageResponse languageResponse, boolean show) {
        int tempGuideStyle;
        if (livingType == LivingType.VIDEO_CALL) {
            tempGuideStyle = 2;
        } else if (livingType == LivingType.RANDOM) {
            tempGuideStyle = 1;
        } else {
            tempGuideStyle = -1;
        }
        final int guideStyle = tempGuideStyle;
        NoviceGuide.Builder guideBuilder = new NoviceGuide.Builder(getActivity());
        View focusView = mBinding.ivGift;
        guideBuilder.focusView(focusView).setRadius(1000)
                .setRelyActivity(getActivity(), R.id.item_rl)
                .setBgColor(0x0).setClickable(false)
                .setLayout(2131558933, (guide, view) -> {
                    giftGuideView = view;
                    if (!show) {
                        view.setVisibility(View.GONE);
                    }
                    // The bubble moves 8 dp up and back every 600 ms with no repeat limit. Only a
                    // click or the guide's dismiss callback cancels it.
                    mGiftGuideAnimator = ObjectAnimator.ofFloat(view.findViewById(R.id.layout_b6), View.TRANSLATION_Y, 0, DensityUtil.dp2px(-8));
                    mGiftGuideAnimator.setDuration(600);
                    mGiftGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mGiftGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mGiftGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    View clickView = view.findViewById(R.id.view_click);
                    View closeView = view.findViewById(R.id.iv_close);
                    ImageView appearanceImageView = view.findViewById(R.id.iv_appearance);
                    TextView titleTextView = view.findViewById(R.id.tv_title);
                    // With no image URL the image view is hidden and only the title is shown.
                    if (!TextUtils.isEmpty(languageResponse.getUrl())) {
                        CircleCrop mainImageTransform = new CircleCrop();
                        ImageLoader.with(appearanceImageView)
                                .load(languageResponse.getUrl())
                                .optionalTransform(WebpDrawable.class,
                                        new WebpDrawableTransformation(mainImageTransform)
                                ).into(appearanceImageView);
                    } else {
                        appearanceImageView.setVisibility(View.GONE);
                    }
                    titleTextView.setText(languageResponse.getContent());
                    // The close button, the image and the title share this listener, which reports
                    // click type 1. The transparent hot area over the gift button reports type 0
                    // instead.
                    View.OnClickListener onClickListener = clickListener -> {
                        guide.dismiss();
                        mGiftGuideAnimator.cancel();
                        // The flag is set before the dialog is created, so this dialog reads it
                        // and showLiveGiftDialog then clears it.
                        isClickGiftFromGuide = true;
                        showLiveGiftDialog(11, false);
                        VideoCallAnalytics.sendGiftBubbleGuideClick(guideStyle, 1);
                    };
                    closeView.setOnClickListener(onClickListener);
                    appearanceImageView.setOnClickListener(onClickListener);
                    titleTextView.setOnClickListener(onClickListener);

                    // Places the transparent click view over the real gift button, in screen
                    // coordinates. bottomMargin is the gap between the bottoms of the root and of
                    // the button: a root bottom of 2340 and a button bottom of 2200 give 140 px.
                    // The view also takes the button's width and height.
                    ConstraintLayout.LayoutParams layoutParamsTxt = (ConstraintLayout.LayoutParams) clickView.getLayoutParams();
                    Rect rect = new Rect();
                    Rect giftRect = new Rect();
                    mBinding.layoutRoot.getGlobalVisibleRect(rect);
                    focusView.getGlobalVisibleRect(giftRect);
                    layoutParamsTxt.bottomMargin = rect.bottom - giftRect.bottom;
                    layoutParamsTxt.width = focusView.getWidth();
                    layoutParamsTxt.height = focusView.getHeight();
                    clickView.setOnClickListener(clickView1 -> {
                        guide.dismiss();
                        mGiftGuideAnimator.cancel();
                        isClickGiftFromGuide = true;
                        showLiveGiftDialog(11, false);
                        VideoCallAnalytics.sendGiftBubbleGuideClick(guideStyle, 0);
                    });
                    mGiftGuideAnimator.start();
                })
                .setDismissCallBack(() -> {
                    if (mGiftGuideAnimator != null) {
                        mGiftGuideAnimator.cancel();
                    }
                    if (giftGuideView != null) {
                        giftGuideView = null;
                    }
                }).build().show();

        mViewModel.addShowedGiftGuide();
        VideoCallAnalytics.sendGiftBubbleGuideShow(guideStyle);
    }

    /**
     * Runs when a video call's connection status changes to 1. After the price loads, a
     * manual-mode user gets a guide message whose button later requests the upgrade with "2". If
     * the gold covers the price, an analytics event is sent, and in auto mode the upgrade is
     * requested at once with "1".
     */
    private void checkDispatchSuperToFriend() {
        if (!LocalDataSourceImpl.getInstance().isSuperToFriendEnable(mViewModel.liveUser.getValue())) {
            return;
        }
        mViewModel.requestCallPrice();
        mViewModel.callPrice.observe(this, price -> {
            if (price >= 0) {
                final boolean autoTransform = mUserConfig.isSuperToFriendAuto();
                if (!autoTransform) {
                    String title = getString(2131886896);
                    ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                            MessageBuilder.newBuilder(mViewModel.liveUser.getValue().getImUser().getUid())
                                    .builderLiveSuperToFriendGuide(title, true, mViewModel.liveUser.getValue().getImUser().getAvatar())
                                    .build());
                }
                if (mViewModel.getGold() >= price) {
                    IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                    // A non-empty string source wins over the numeric one; getVideoCallFrom uses
                    // the same rule.
                    String sFrom = TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
                    VideoCallAnalytics.sendScToFcMsgReceive(String.valueOf(wrapper.getImUser().getUid()),
                            String.valueOf(wrapper.getImUser().getUserType()), mViewModel.getGold(),
                            sFrom, String.valueOf(videoCallTrackerInfo.profileFrom), videoCallTrackerInfo.callPrice,
                            videoCallTrackerInfo.priceType, mViewModel.liveUser.getValue().getRoomId(),
                            mViewModel.liveUser.getValue().getRealRoomId(), mViewModel.liveUser.getValue().getVideoCallExposureParams(), autoTransform);
                    if (autoTransform) {
                        mViewModel.requestSuperTransformFriend("1", videoCallTrackerInfo);
                    }
                }
                mViewModel.callPrice.removeObservers(this);
            }
        });
    }

    /**
     * Set from the ViewModel only for calls that are not video calls. While it is false, initView
     * posts token_enter_live, and onResume and onPause add and remove the media-call-disable
     * scene.
     */
    public boolean enableMediaCallPassiveInRandom;

    /**
     * Shows the in-call recharge entry only when the ViewModel enables it and the config gives a
     * non-empty image URL. It then sets mShopShow, which is reported in the match summary. The
     * circle crop is applied both to still bitmaps and to animated WebP frames.
     */
    private void checkRechargeSwitchDuringCall() {
        if (mViewModel.isRechargeSwitchDuringCall()) {
            String url = LocalDataSourceImpl.getInstance().getUserConfig().getRechargeDuringCall();
            if (!TextUtils.isEmpty(url)) {
                CircleCropTransform mainImageTransform = new CircleCropTransform();
                mBinding.ivRechargeDuringCall.setVisibility(View.VISIBLE);
                ImageLoader.with(mBinding.ivRechargeDuringCall).load(url)
                        .transform(mainImageTransform)
                        .optionalTransform(Bitmap.class, mainImageTransform)
                        .optionalTransform(WebpDrawable.class,
                                new WebpDrawableTransformation(mainImageTransform)
                        ).into(mBinding.ivRechargeDuringCall);
                mShopShow = true;
            }
        }
    }

    /**
     * A config value of 1 selects GiftPanelDialog; any other value selects LiveGiftDialog. Either
     * dialog hides the bottom bar while it is open. giftFrom uses the same mapping as getGiftFrom:
     * a video call with priceType 1 gives 2, other video calls 3, random 1, anything else -1.
     */
    private void showLiveGiftDialog(int guideStyle, boolean nowShowGiftPanel) {
        IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
        if (wrapper != null) {
            int giftFrom;
            if (livingType == LivingType.VIDEO_CALL) {
                giftFrom = videoCallTrackerInfo.priceType == 1 ? 2 : 3;
            } else if (livingType == LivingType.RANDOM) {
                giftFrom = 1;
            } else {
                giftFrom = -1;
            }
            if (mViewModel.getUserConfig().getGiftPanelInteraction() == 1) {
                GiftPanelDialog giftPanelDialog = GiftPanelDialog.create(wrapper.getImUser(), pageNode, guideStyle, nowShowGiftPanel, false, giftFrom, isClickGiftFromGuide, getGiftScene());
                giftPanelDialog.setOnShowListener(dialog -> onDialogShow());
                giftPanelDialog.setOnDisMissListener(dialog -> onDialogDismiss());
                giftPanelDialog.show(getChildFragmentManager());
            } else {
                LiveGiftDialog giftDialog = LiveGiftDialog.create(wrapper.getImUser(), pageNode, guideStyle, nowShowGiftPanel, giftFrom, isClickGiftFromGuide, getGiftScene());
                giftDialog.setOnShowListener(dialog -> onDialogShow());
                giftDialog.setOnDisMissListener(dialog -> onDialogDismiss());
                giftDialog.show(getChildFragmentManager());
            }
        }
        // The flag is cleared even when no dialog could be created because the user was missing,
        // so a later open from the gift button is not counted as coming from the guide.
        if (isClickGiftFromGuide) {
            isClickGiftFromGuide = false;
        }
    }

    /**
     * Scales the no-face frame between 1.0 and 1.2 during the countdown. cancelNoFaceCountDown
     * resets the scale to 1.
     */
    private ObjectAnimator mFrameAnimator;

    //未检测到脸部
    private ValueAnimator mFrameValueAnimator;

    /**
     * The no-face icon tint moves between these two colours during the countdown and goes back to
     * startColor when it stops.
     */
    private final int startColor = Color.parseColor("#FFFFFF");
    private final int endColor = Color.parseColor("#FF4F46");

    /**
     * INVISIBLE rather than GONE keeps the bottom bar's space, so the layout does not shift while
     * a dialog covers it. The outer gift panel is hidden too and returns in onDialogDismiss.
     */
    public void onDialogShow() {
        mBinding.layoutBottom.setVisibility(View.INVISIBLE);
        if (outGiftViewHolder != null) {
            outGiftViewHolder.hide();
        }
    }

    public void onDialogDismiss() {
        mBinding.layoutBottom.setVisibility(View.VISIBLE);
        if (outGiftViewHolder != null) {
            outGiftViewHolder.show();
        }
    }

    /**
     * Request type 0 sends a new request; onFriendRequest uses 1 to accept one. Deactivating the
     * button means a second tap only shows a toast. The tracking call is wrapped in try, so a
     * missing user cannot stop the request or the UI update that already ran.
     */
    private void addFriendRequest() {
        mViewModel.postFriendRequest(0, getAddFriendFromType(), getVideoCallFrom());
        mBinding.ivAddFriend.setImageResource(2131231995);
        mBinding.ivAddFriend.setActivated(false);
        mViewModel.setLiveRelationCreate(0);
        mBinding.layoutAddFriend.setVisibility(View.GONE);
        try {
            IMUser user = mViewModel.liveUser.getValue().getImUser();
            if (user != null) {
                long targetUserId = user.getUid();
                ActionTracker.getInstance().sendEvent("add_friend_from_call", targetUserId);
            }
        } catch (Exception e1) {
            LogUtil.e(e1);
        }
    }

    /**
     * true means text input has started, so side buttons that would overlap it are hidden. When
     * input ends, the add-friend bar comes back only if friend features are enabled, no request
     * was sent yet (button still activated) and the peer is not already a friend.
     */
    private void toggleBtnView(boolean isShow) {
        if (isShow) {
            mBinding.layoutTopActions.setVisibility(View.GONE);
            mBinding.ivReport.setVisibility(View.GONE);
            mBinding.ivSwitchCamera.setVisibility(View.GONE);
            mBinding.layoutAddFriend.setVisibility(View.GONE);
            mBinding.ivRechargeDuringCall.setVisibility(View.GONE);
        } else {
            mBinding.layoutTopActions.setVisibility(View.VISIBLE);
            mBinding.ivReport.setVisibility(View.VISIBLE);
            mBinding.ivSwitchCamera.setVisibility(View.VISIBLE);
            if (!mViewModel.isFriendFunctionDisable(livingType)) {
                if (mBinding.ivAddFriend.isActivated() && mViewModel.liveUser.getValue().getFriendStatus() != 1) {
                    mBinding.layoutAddFriend.setVisibility(View.VISIBLE);
                }
            }
            if (mViewModel.isRechargeSwitchDuringCall()) {
                mBinding.ivRechargeDuringCall.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends a synthetic DEL key event to the input, so deletion works the same way as the soft
     * keyboard's backspace rather than through direct text editing.
     */
    private void deleteEmojiText() {
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mBinding.liveInputView.getInput().dispatchKeyEvent(event);
    }

    /**
     * A video call with priceType 1 gives 2, other video calls 3, random matches 1, and any other
     * type -1.
     */
    private int getGiftFrom() {
        final int from;
        if (livingType == LivingType.VIDEO_CALL) {
            from = videoCallTrackerInfo.priceType == 1 ? 2 : 3;
        } else if (livingType == LivingType.RANDOM) {
            from = 1;
        } else {
            from = -1;
        }
        return from;
    }

    /**
     * Differs from getGiftFrom: random and robot calls give 0, a video call with priceType 1 gives
     * 2, and other video calls give 1.
     */
    private int getGiftScene() {
        int giftScene = 0;
        if (livingType == LivingType.VIDEO_CALL) {
            giftScene = videoCallTrackerInfo.priceType == 1 ? 2 : 1;
        }
        return giftScene;
    }

    private GiftQueueView mGiftQueueView;

    /**
     * Created on first use and added to the gift queue container, so later gifts queue in the same
     * view.
     */
    private GiftQueueView getIMVideoLiveGiftView() {
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.giftQueueContainer, true);
        }
        return mGiftQueueView;
    }

    private void playGift(IMMessage msg) {
        getIMVideoLiveGiftView().addData(msg);
    }

    /**
     * Runs on every liveUser emission. If no request was sent yet, the add-friend bar follows the
     * feature switch and the friend status. Friend status 1 also removes the add-friend guide.
     */
    private void updateUserInfo(IMLiveUserWrapper wrapper) {
        if (mBinding.ivAddFriend.isActivated()) {
            mBinding.layoutAddFriend.setVisibility(!mViewModel.isFriendFunctionDisable(livingType)
                    && wrapper.getFriendStatus() != 1 ? View.VISIBLE : View.GONE);
        }

        if (wrapper.getFriendStatus() == 1) {
            removeAddFriendGuide(false);
        }
    }

    /**
     * Mirrors goldBalance. doSendGift also lowers it right away, so quick repeated gifts are
     * checked against the reduced value before the refreshed balance arrives.
     */
    public int balance;

    /**
     * 0 means reset, 1 waiting after a successful upgrade request, 2 the one-minute reminder with
     * charge dialog was shown, 3 the transition happened, 4 the request failed.
     * retryAutoSuperTransformFriend acts on 4 and 2 after a payment.
     */
    private int mWaitingTransformFriendStatus;

    /**
     * Set only when the peer sends an END finish for a video call, just before the fragment
     * finishes.
     */
    public boolean mEndByUser;

    public boolean isUserCall;

    /**
     * Time from ServerClock, in milliseconds. getLiveTime uses it when no permission info with a
     * start time is available. It is set on connect, on both call switches, and from the server
     * start response.
     */
    public long clientDefaultStartLivingTime;

    private AddFriendGuideHolder mAddFriendGuideHolder;

    /**
     * 通话中充值入口是否已展示
     */
    public boolean mShopShow;

    /**
     * The flag is passed to the holder; addFriendRequest from the button passes true, while
     * agreement and friend status 1 pass false.
     */
    private void removeAddFriendGuide(boolean showImGuide) {
        if (mAddFriendGuideHolder != null) {
            mAddFriendGuideHolder.remove(showImGuide);
        }
    }

    //本次视频是否可以挂断
    private boolean lockBack = true;

    /**
     * Posted on mHandler, it runs once a second. With tickCount 0 to 5 it writes "5s" down to
     * "0s", and on the seventh run it shows both buttons, hides the labels and clears lockBack,
     * about 6 s after starting. reset puts the labels back to INVISIBLE. Callers remove pending
     * posts before reset so two chains never overlap.
     */
    public class TimerBackVisible implements Runnable {
        public int tickCount;

        private TimerBackVisible() {
        }

        public void reset() {
            tickCount = 0;
            lockBack = true;
            mBinding.ivBack.setVisibility(View.VISIBLE);
            mBinding.tvBackCountDown.setVisibility(View.INVISIBLE);
            mBinding.ivHangUp.setVisibility(View.VISIBLE);
            mBinding.tvHangUpCountDown.setVisibility(View.INVISIBLE);
        }

        @Override
        public void run() {
            // The chain ends here because this branch does not post again.
            if (tickCount > 5) {
                //展示隐藏
                mBinding.ivBack.setVisibility(View.VISIBLE);
                mBinding.tvBackCountDown.setVisibility(View.GONE);

                mBinding.ivHangUp.setVisibility(View.VISIBLE);
                mBinding.tvHangUpCountDown.setVisibility(View.GONE);

                lockBack = false;
            } else {
                //展示seconds
                mBinding.tvBackCountDown.setText(String.format(Locale.US, "%ds", (5 - tickCount)));
                mBinding.tvHangUpCountDown.setText(String.format(Locale.US, "%ds", (5 - tickCount)));
                tickCount++;
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Always consumes back. It only closes a non-common input mode, so the back key never ends the
     * call.
     */
    @Override
    public boolean handleOnBackPressed() {
        resetInputView();
        return true;
    }

    /**
     * Only random matches qualify, and the data source makes the final decision for the current
     * peer.
     */
    private boolean isMatchToPCAvailable() {
        if (livingType != LivingType.RANDOM) {
            return false;
        }
        return LocalDataSourceImpl.getInstance()
                .isMatchToPCAvailable(mViewModel.liveUser.getValue(), true);
    }

    /**
     * The finish reason used when the match-to-private countdown runs out without a switch.
     */
    private static final int COUNTDOWN_FINISH_MATCH_PC = 12;

    //超亲转私密VC的状态
    public String mSuperCallToFriendCallStatus = "-1";

    private final TimerBackVisible mTimerBackVisible = new TimerBackVisible();

    /**
     * Empty here; the hang-up listener calls it just before finishByReason(1).
     */
    public void endCall() {

    }

    /**
     * Empty here; onSuperCallTransformFriendCall calls it first.
     */
    public void sendSuperCallToFriendCallEvent() {

    }

    // 本地插入一条超亲通话结束消息
    private void endMediaCallFriendTransform() {
        // When the transition has happened, getLiveTime already pushed the start forward by
        // perCallTime, so it is added back. Example: startTime 1 000, freeTime 0, perCallTime 60
        // 000, now 100 000 gives liveTime 39 000 and duration 99 000. The message is marked as a
        // super-call end and sent to the local dispatcher.
        IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
        long liveTime = getLiveTime();
        long duration = imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.transitionResult
                ? liveTime + imMediaCallPermissionInfo.perCallTime : liveTime;
        IMMessage message = MessageBuilder.newBuilder(wrapper.getImUser().getUid())
                .buildMediaCall(IMMediaCallType.VIDEO, IMMediaCallMsgType.END, (int) duration, wrapper.getRoomId(), false, 0)
                .build();
        message.msgType = ChatType.MEDIA_CALL_END;
        ((MsgMediaCallEntity) message.extensionData).superCallEnd = true;
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        ChatStateManager.getInstance().getMessageDispatcher().dispatchMessage(messages);
    }

    /**
     * The end message has to be built before the start time and tracker change, because it reads
     * the old call's duration. After that the call counts as a friend call with from 42 and
     * priceType 1: the hang-up lock restarts, permission renewal restarts, and the face check and
     * gift scene are recomputed.
     */
    private void onSuperCallTransformFriendCall() {
        sendSuperCallToFriendCallEvent();
        endMediaCallFriendTransform();
        clientDefaultStartLivingTime = ServerClock.get().getRealTime();
        videoCallTrackerInfo.from = 42;
        videoCallTrackerInfo.priceType = 1;
        mViewModel.onSwitchToFriendCall();
        mBinding.liveMessageView.removeMessageByType(ChatType.LIVE_SUPER_TO_FRIEND_GUIDE);
        mHandler.removeCallbacks(mTimerBackVisible);
        mTimerBackVisible.reset();
        mHandler.post(mTimerBackVisible);
        startMediaCallPermission();
        setCallType(true);
        updateFaceController();
        if (outGiftViewHolder != null) {
            outGiftViewHolder.setGiftScene(getGiftScene());
        }
    }

    /**
     * Acts only while the call is still random. The summary event and the history record are
     * written before livingType changes, because both look at livingType and would be skipped for
     * a video call. onDestroyView then skips them for this fragment, since the type is now
     * VIDEO_CALL.
     */
    private void switchToPCVideoCall(MatchPCResponse resValue) {
        if (livingType == LivingType.RANDOM) {
            sendMatchInfoEvent();
            mViewModel.insertVideoCallHistory(hasVideoSuccess, false, randomMatchEntity);
            livingType = LivingType.VIDEO_CALL;
            isUserCall = true;
            clientDefaultStartLivingTime = ServerClock.get().getRealTime();
            mViewModel.onSwitchToPCVideoCall();
            videoCallTrackerInfo.from = 31;
            mBinding.liveMessageView.removeMatchToPC();
            mHandler.removeCallbacks(mTimerBackVisible);
            mTimerBackVisible.reset();
            mHandler.post(mTimerBackVisible);
            ToastUtil.showShort(getString(2131886898));
            IMLiveUserWrapper liveUserWrapper = mViewModel.liveUser.getValue();
            if (liveUserWrapper != null) {
                LiveMessageSender.getInstance().sendLiveMatchPCSuccessMsg(liveUserWrapper.getImUser().getUid(), liveUserWrapper.getImUser(), 1, String.valueOf(resValue.getPrice()));
                // Taken from the switch response, and only when the peer is known, so the tracker
                // keeps its old priceType otherwise.
                videoCallTrackerInfo.priceType = resValue.getCallType();
            }
            startMediaCallPermission();
            setCallType(false);
            updateFaceController();
            VideoCallAnalytics.sendRandomPcSuccess(mViewModel.liveUser.getValue().getImUser().getUid());

            if (outGiftViewHolder != null) {
                outGiftViewHolder.setGiftScene(getGiftScene());
            }
        }
    }

    /**
     * Shown only for video calls when the config enables it. With animation the full animation
     * plays, as on the friend-call upgrade. Without it the view jumps to the end frame for
     * priceType 1, or to the start frame otherwise.
     */
    private void setCallType(boolean animation) {
        if (LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() && livingType == LivingType.VIDEO_CALL) {
            mBinding.lottieCallType.setVisibility(View.VISIBLE);
            int progress = videoCallTrackerInfo.priceType == 1 ? 1 : 0;
            if (animation) {
                mBinding.lottieCallType.playAnimation();
            } else {
                mBinding.lottieCallType.setProgress(progress != 0 ? 1.0f : 0f);
            }
        }
    }

    /**
     * The fraction goes 0 to 1 and back every 800 ms; 0.5 gives the colour halfway between white
     * and red.
     */
    private void updateFrameTint(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        mBinding.ivNoFaceIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(startColor, endColor, fraction)));
    }

    /**
     * 停止未检测到脸部的倒计时
     */
    private void cancelNoFaceCountDown() {
        // After resetting the countdown visuals, a face that is still missing brings back the
        // plain no-face cover, and a face that is present stops the per-frame blur.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mFrameAnimator != null) {
            mFrameAnimator.cancel();
            mBinding.viewNoFaceFrame.setScaleX(1.0f);
            mBinding.viewNoFaceFrame.setScaleY(1.0f);
        }
        if (mFrameValueAnimator != null) {
            mFrameValueAnimator.cancel();
            mFrameValueAnimator.removeAllUpdateListeners();
        }
        mBinding.ivNoFaceIcon.setImageTintList(ColorStateList.valueOf(startColor));
        mBinding.layoutNoFaceCountDown.setVisibility(View.GONE);
        mBinding.viewNoFaceCountDownMask.setVisibility(View.GONE);
        mBinding.ivNoFaceCountDownBlur.setImageBitmap(null);
        mBinding.ivNoFaceCountDownBlur.setVisibility(View.GONE);
        mBinding.tvNoFaceCountDownTip.setVisibility(View.GONE);
        if (!mHasFace) {
            showNoFaceView();
        } else {
            stopBlur();
        }
    }

    /**
     * Set from faceStatus when the value is 0 or above; needNoFaceProtect and
     * cancelNoFaceCountDown read it.
     */
    private boolean mHasFace = true;

    /**
     * Shows the mask, starts a countdown with one-second ticks and the config length in seconds,
     * pulses the frame and its tint, and starts the per-frame blur. If the countdown runs out, a
     * toast is shown and the call ends with reason 5. Face-status true cancels it through
     * updateFaceController.
     */
    private void startNoFaceCountDown() {
        int second = mViewModel.getUserConfig().getNoFaceDetectCountDown();
        mBinding.viewNoFaceCountDownMask.setVisibility(View.VISIBLE);
        mBinding.layoutNoFaceCountDown.setVisibility(View.VISIBLE);
        mCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Rounding up makes the first tick show the full length: 9 990 ms gives
                    // ceil(9.99) = 10.
                    int sec = (int) Math.ceil(millisUntilFinished * 1.0f / 1000);
                    mBinding.tvNoFaceCountDown.setText(String.valueOf(sec));
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }

            @Override
            public void onFinish() {
                ToastUtil.showShort(getString(2131886890));
                finishByReason(5);
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
        mFrameAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.viewNoFaceFrame,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f)
        );
        mFrameAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mFrameAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFrameAnimator.setDuration(1000);
        mFrameAnimator.start();
        mFrameValueAnimator = ValueAnimator.ofFloat(0, 1);
        mFrameValueAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mFrameValueAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mFrameValueAnimator.setDuration(800);
        mFrameValueAnimator.addUpdateListener(valueAnimator -> updateFrameTint(valueAnimator));
        mFrameValueAnimator.start();
        mBinding.ivNoFaceCountDownBlur.setVisibility(View.VISIBLE);
        mBinding.tvNoFaceCountDownTip.setVisibility(View.VISIBLE);
        startBlur();

        VideoCallAnalytics.sendLiveFaceMaskShowEvent(getFaceMaskFrom(), "2");
    }

    /**
     * Random matches give "1", video calls with priceType 1 give "2", other video calls "3", and
     * anything else an empty string.
     */
    private String getFaceMaskFrom() {
        if (livingType == LivingType.RANDOM) {
            return "1";
        } else if (livingType == LivingType.VIDEO_CALL) {
            if (videoCallTrackerInfo.priceType == 1) {
                return "2";
            } else {
                return "3";
            }
        }
        return "";
    }

    /**
     * All three must hold: no face now, the user has not removed the cover, and the ViewModel has
     * blur enabled.
     */
    private boolean needNoFaceProtect() {
        return !mHasFace && needFaceProtect && mViewModel.isBlurEffect();
    }

    /**
     * 未检测到人脸时显示模糊遮罩
     */
    private void showNoFaceView() {
        // Skipped while the countdown mask is visible, because the countdown shows its own blurred
        // image.
        if (!needNoFaceProtect()) {
            return;
        }
        if (mBinding.viewNoFaceCountDownMask.getVisibility() == View.VISIBLE) {
            return;
        }
        // The config value picks what is shown. "0" and any unknown value show the cover, the tip
        // and the remove button. "1" hides only the button. "2" hides the cover and the tip, yet
        // the blur still starts and the status still becomes 1.
        if (faceDetectStatus != 1) {
            startBlur();
            faceDetectStatus = 1;

            String whetherTheButtonDisplayed = mViewModel.getWhetherTheButtonDisplayed();
            if ("0".equals(whetherTheButtonDisplayed)) {
                mBinding.viewNoFaceCover.setVisibility(View.VISIBLE);
                mBinding.layoutNoFaceTip.setVisibility(View.VISIBLE);
                mBinding.tvRemoveNoFace.setVisibility(View.VISIBLE);
            } else if ("1".equals(whetherTheButtonDisplayed)) {
                mBinding.viewNoFaceCover.setVisibility(View.VISIBLE);
                mBinding.layoutNoFaceTip.setVisibility(View.VISIBLE);
                mBinding.tvRemoveNoFace.setVisibility(View.GONE);
            } else if ("2".equals(whetherTheButtonDisplayed)) {
                mBinding.viewNoFaceCover.setVisibility(View.GONE);
                mBinding.layoutNoFaceTip.setVisibility(View.GONE);
            } else {
                mBinding.viewNoFaceCover.setVisibility(View.VISIBLE);
                mBinding.layoutNoFaceTip.setVisibility(View.VISIBLE);
                mBinding.tvRemoveNoFace.setVisibility(View.VISIBLE);
            }

            VideoCallAnalytics.sendLiveFaceMaskShowEvent(getFaceMaskFrom(), "1");
        }
    }

    /**
     * Turns protection off for the rest of the call before dismissing, so the next no-face event
     * does not bring the cover back.
     */
    private void removeNoFaceView(View view) {
        needFaceProtect = false;
        dismissNoFaceView();

        VideoCallAnalytics.sendLiveFaceMaskClickEvent(getFaceMaskFrom(), "1");
    }

    /**
     * Clears the blurred image and hides the cover, but does not detach the frame listener; the
     * faceStatus observer and cancelNoFaceCountDown call stopBlur for that.
     */
    private void dismissNoFaceView() {
        if (faceDetectStatus != 0) {
            faceDetectStatus = 0;
            mBinding.ivNoFaceBlur.setImageBitmap(null);
            mBinding.viewNoFaceCover.setVisibility(View.GONE);
            mBinding.layoutNoFaceTip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a report image the size of the content layout: the remote video (or the robot frame)
     * at the origin, then the local preview at its on-screen position (not in robot mode), then
     * the UI drawing cache on top. The drawing cache is turned off again afterwards.
     */
    private Bitmap getScreenshot() {
        mBinding.layoutContent.setDrawingCacheEnabled(true);
        mBinding.layoutContent.buildDrawingCache();
        mBinding.layoutContent.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        Bitmap uiBitmap = mBinding.layoutContent.getDrawingCache();
        final Bitmap bg;
        if (livingType == LivingType.ROBOTO) {
            bg = videoPlayer.getFrameBitmap();
        } else {
            bg = mBinding.textureRemote.getBitmap();
        }
        final Bitmap result = Bitmap.createBitmap(uiBitmap.getWidth(), uiBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(result);
        if (bg != null) {
            canvas.drawBitmap(bg, 0, 0, paint);
        }
        Bitmap fg = mBinding.textureLocal.getBitmap();
        if (livingType != LivingType.ROBOTO && fg != null) {
            canvas.drawBitmap(fg, mBinding.textureLocal.getLeft(), mBinding.textureLocal.getTop(), paint);
        }
        canvas.drawBitmap(uiBitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        mBinding.layoutContent.setDrawingCacheEnabled(false);
        return result;
    }

    /**
     * The report button stays disabled until the dialog is dismissed, the screenshot fails or an
     * exception is caught, so repeated taps cannot open several reports. Confirming the report
     * ends the call with reason 4.
     */
    private void reportUser() {
        mBinding.ivReport.setEnabled(false);
        new ScreenshotTaker(mActivity).takeScreenshot(getScreenshot(), new ScreenshotCallback() {
            @Override
            public void onSuccess(@NonNull File file) {
                try {
                    IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                    UserReportInLiveDialog dialog = UserReportInLiveDialog.create(mViewModel.liveUser.getValue().getImUser(), file, 1, pageNode);
                    dialog.setOnDisMissListener(dialog1 -> mBinding.ivReport.setEnabled(true));
                    dialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            finishByReason(4);
                        }
                    });
                    // The call length is sent in whole seconds since the page started: 125 400 ms
                    // gives 125.
                    ReportRequest request = new ReportRequest(wrapper.getImUser().getUid(), 0, wrapper.getRoomId(), (int) ((ServerClock.get().getRealTime() - pageStartTime) / 1000), 0);
                    dialog.setReportRequest(request);
                    dialog.show(getFragmentManager());
                } catch (Exception e) {
                    LogUtil.e(e);
                    mBinding.ivReport.setEnabled(true);
                }
            }

            @Override
            public void onFailure() {
                mBinding.ivReport.setEnabled(true);
            }
        }, true, true);

        VideoCallAnalytics.sendVideoCallingReportClick(mViewModel.liveUser.getValue().getImUser().getUid());
    }

    private BitmapBlurHelper bitmapBlurHelper;

    /**
     * Robot calls listen on the video player's texture and all others on the remote texture, so
     * onSurfaceTextureUpdated gets frames from whichever view shows the peer. stopBlur removes the
     * same listener.
     */
    private void startBlur() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().addSurfaceTextureListener(this);
        } else {
            mBinding.textureRemote.addSurfaceTextureListener(this);
        }
    }

    private void stopBlur() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().removeSurfaceTextureListener(this);
        } else {
            mBinding.textureRemote.removeSurfaceTextureListener(this);
        }
    }

    /**
     * Created in initView only when the config value is 1; every other use checks it for null.
     */
    private OutGiftPanel outGiftViewHolder;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        super.initView();
        // Keeps the screen awake during the call; onDestroyView clears the flag.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bitmapBlurHelper = new BitmapBlurHelper(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            randomMatchEntity = (RandomMatchEntity) bundle.getSerializable("data");
            isUserCall = bundle.getBoolean("bundle_user_call", false);
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
            // With no tracker in the arguments a default is built, so the later reads of priceType
            // and from have an object to use.
            if (videoCallTrackerInfo == null) {
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 0);
            }
            boolean isVideoCall = bundle.getBoolean("bundle_video_call", false);
            if (isVideoCall) {
                livingType = LivingType.VIDEO_CALL;
            }
            IMLiveUserWrapper wrapper = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            if (wrapper != null) {
                // A robot call whose user has no video URL is treated as a random match instead.
                if (livingType == LivingType.ROBOTO) {
                    if (TextUtils.isEmpty(wrapper.getVideo())) {
                        livingType = LivingType.RANDOM;
                    }
                }
                // Publishes the peer uid as the current random live uid; onDestroyView sets it
                // back to 0.
                ChatConstants.state.setRandomLiveUid(wrapper.getImUser().getUid());
                mViewModel.setMatchUserLive(wrapper, mBinding.textureRemote, mBinding.textureLocal);
                setUserInfo(wrapper);
                if (livingType != LivingType.VIDEO_CALL) {
                    enableMediaCallPassiveInRandom = mViewModel.isEnableMediaCallPassive();
                }
                if (!enableMediaCallPassiveInRandom) {
                    EventBus2.getDefault().sendNoMsg("token_enter_live");
                }
                mViewModel.setSource(wrapper.getSource());
            }
        }
        // Robot calls have no media-call session, so the handler is not registered for them, and
        // onDestroyView skips removing it with the same check.
        if (livingType != LivingType.ROBOTO) {
            ChatStateManager.getInstance().addMediaCallHandler(mVideoCallPermission);
        }
        // One tap on the empty area does one thing: it closes a non-common input, or lets the
        // add-friend guide consume it, or else toggles the content with an animated transition.
        mBinding.viewClearScreen.setOnClickListener(view -> {
            if (resetInputView()) {
                return;
            }
            if (mAddFriendGuideHolder != null) {
                if (mAddFriendGuideHolder.interceptTouchEvent()) {
                    return;
                }
            }
            resumeOrPauseContent();
            TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
            VideoCallAnalytics.sendVideoCallingClear(livingType);
        });

        // An emoji is inserted into the text being typed, but a GIF is sent to the peer straight
        // away as an image message.
        mBinding.liveInputView.setEmojiPanel(getChildFragmentManager(), new EmojiPanelListener() {
            @Override
            public void onSendEmoji(Emojicon emoji, int result) {
                addEmojiText(emoji.getEmoji());
            }

            @Override
            public void onSendGif(GifBean bean, int result) {
                IMLiveUserWrapper userWrapper = mViewModel.liveUser.getValue();
                if (userWrapper == null) {
                    return;
                }
                LiveMessageSender.getInstance().sendLiveImageMsg(userWrapper.getImUser().getUid(),
                        userWrapper.getImUser(), 1, bean.getUrl(), bean.getWidth(), bean.getHeight(),
                        bean.getSize(), userWrapper.getRealRoomId());
            }
        });
        mBinding.liveInputView.setInputCallback(new InputCallback() {

            @Override
            public void onSendText(String text) {
                IMLiveUserWrapper userWrapper = mViewModel.liveUser.getValue();
                if (userWrapper == null) {
                    return;
                }
                if (CheckUtils.notEmptyString(text)) {
                    // The filter runs on a background task and the message is sent from its
                    // success callback with sensitive words replaced by '*'. Without the setting
                    // the raw text goes out at once.
                    if (mViewModel.getUserConfig().isFilterSensitiveWord()) {
                        TaskExecutor.execute(new BackgroundTask<String>() {
                            @Override
                            public String doInBackground() {
                                // 进行敏感词汇过滤
                                return SensitiveWordFilter.getInstance().replaceSensitiveWord(text, '*');
                            }

                            @Override
                            public void onSuccess(String result) {
                                LiveMessageSender.getInstance().sendLiveTextMsg(userWrapper.getImUser().getUid(), userWrapper.getImUser(), 1,
                                        result, userWrapper.getRealRoomId());
                            }
                        });
                    } else {
                        LiveMessageSender.getInstance().sendLiveTextMsg(userWrapper.getImUser().getUid(), userWrapper.getImUser(), 1,
                                text, userWrapper.getRealRoomId());
                    }
                }
            }

            @Override
            public void onInputAction(boolean isStart) {
                toggleBtnView(isStart);
            }

            @Override
            public void onInputting(String inputContent) {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onClickEmoji() {
                mBinding.liveInputView.showEmojiPanel();
            }
        });
        mBinding.liveInputView.setMenuCallback(new MenuCallback() {
            @Override
            public void onClickMenuEmoji() {
                mBinding.liveInputView.showEmojiPanel();
            }

            @Override
            public void onClickMenuGif() {
            }
        });
        // When the emoji panel opens and there is no outer gift panel, the gift button and
        // possibly the recharge entry appear next to it. Any other state hides all three,
        // including the recharge icon.
        mBinding.liveInputView.setEmojiPanelListener(show -> {
            if (show && outGiftViewHolder == null) {
                mBinding.outGiftBg.setVisibility(View.VISIBLE);
                mBinding.ivInputGift.setVisibility(View.VISIBLE);
                checkRechargeSwitchDuringCall();
            } else {
                mBinding.outGiftBg.setVisibility(View.GONE);
                mBinding.ivInputGift.setVisibility(View.GONE);
                mBinding.ivRechargeDuringCall.setVisibility(View.GONE);
            }
        });

        mBinding.ivSwitchCamera.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            public boolean frontCamera = true;

            @Override
            public void onClick(View v) {
                // Only VIP users with the camera feature on may switch; everyone else is sent to
                // the membership page. Robot calls toggle the camera through the helper, while
                // other calls flip a local flag that starts at front and set it explicitly.
                if (mViewModel.isVipUser() && VipFeatureUtils.isVipCameraSwitchOn()) {
                    if (livingType == LivingType.ROBOTO) {
                        ZGBaseHelper.sharedInstance().switchFrontCam();
                    } else {
                        frontCamera = !frontCamera;
                        ZGBaseHelper.sharedInstance().setFrontCam(frontCamera);
                    }
                } else {
                    MemberActivity.start(getActivity(), true, 0, 10);
                }
            }
        }));
        mBinding.ivInputGift.setOnClickListener(view -> showLiveGiftDialog(11, false));
        mBinding.ivGift.setOnClickListener(view -> showLiveGiftDialog(11, false));

        // Gift taps in the outer panel go through sendGift, so they get the same zero-value,
        // balance and purchase-limit checks as the other gift paths.
        if (mViewModel.getUserConfig().getExternalGiftsDisplayed() == 1) {
            int giftFrom = getGiftFrom();
            outGiftViewHolder = new OutGiftPanel(mBinding.layoutOutGift, mBinding.rvOutGift, false, giftFrom, mBinding.ivInputGift, mBinding.outGiftBg, getGiftScene());
            outGiftViewHolder.setOutGiftVisible(true);
            outGiftViewHolder.setGiftCallback(new GiftCallback() {
                @Override
                public void onClickGiftItem(int i, CommodityResponse.Data data, int position) {
                    sendGift(data.toIMGiftBean());
                }

                @Override
                public void onClickDiscountItem(ShopProductInfo data) {

                }

                @Override
                public void onClickBalance(IMGiftShopBean bean) {

                }
            });

            VideoCallAnalytics.sendGiftPageShow(giftFrom, mViewModel.liveUser.getValue().getImUser().getUid());
        }
        // During the hang-up lock the labels are INVISIBLE, so the first tap only reveals the
        // countdown and hides both buttons. After the lock ends the labels are GONE, so a tap on
        // the reshown buttons ends the call with reason 1.
        View.OnClickListener onClickListener = clickListener -> {
            if (mBinding.tvHangUpCountDown.getVisibility() != View.INVISIBLE && mBinding.tvBackCountDown.getVisibility() != View.INVISIBLE) {
                endCall();
                finishByReason(1);
            } else {
                mBinding.tvHangUpCountDown.setVisibility(View.VISIBLE);
                mBinding.tvBackCountDown.setVisibility(View.VISIBLE);
                mBinding.ivBack.setVisibility(View.GONE);
                mBinding.ivHangUp.setVisibility(View.GONE);
            }
        };
        mBinding.ivBack.setOnClickListener(onClickListener);
        mBinding.ivHangUp.setOnClickListener(onClickListener);
        if (livingType == LivingType.VIDEO_CALL) {
            mBinding.layoutVideoCallTag.setVisibility(View.VISIBLE);
            mBinding.layoutRandomTag.setVisibility(View.GONE);
        } else {
            // Non-video calls wait for the bottom actions to be measured, then pad the input by
            // the remaining width: a 1080 px root and a 400 px action bar give 680 px. The
            // listener removes itself after the first measure with a positive width.
            mBinding.layoutBottomActions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mBinding.layoutBottomActions.getMeasuredWidth() > 0) {
                        mBinding.layoutBottomActions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int paddingEnd = mBinding.getRoot().getWidth() - mBinding.layoutBottomActions.getMeasuredWidth();
                        mBinding.liveInputView.setContentPaddingEnd(paddingEnd);
                    }
                }
            });
        }
        mBinding.ivReport.setOnClickListener(view -> reportUser());
        // Starts the hang-up lock countdown for the first time; both call switches restart it.
        mHandler.post(mTimerBackVisible);
        mBinding.tvRemoveNoFace.setOnClickListener(view -> removeNoFaceView(view));
        // Activated means no friend request has been sent yet. addFriendRequest clears it, and
        // later taps only show a toast.
        mBinding.ivAddFriend.setActivated(true);
        mBinding.ivAddFriend.setOnClickListener(v -> {
            if (mBinding.ivAddFriend.isActivated()) {
                addFriendRequest();
                mViewModel.getLiveReportEvent().setFriendRequestSend(1);
                removeAddFriendGuide(true);
            } else {
                ToastUtil.showShort(VideoChatApp.get(), 2131886666);
            }
        });

        //调整顶部view距离
        ConstraintLayout.LayoutParams topLayoutParams = (ConstraintLayout.LayoutParams) mBinding.layoutTop.getLayoutParams();
        // The top bar is pushed down by the status bar height, because ImmersionBar lets the
        // content draw under the status bar.
        topLayoutParams.topMargin += ImmersionBar.getStatusBarHeight(this);

        mBinding.avatarLayout.getAvatarView().setBorderWidth((int) LocaleUtils.dip2px(1f));
        mBinding.avatarLayout.getAvatarView().setBorderColor(Color.WHITE);
        if (mViewModel.isTestUser()) {
            mBinding.tvDebug.setVisibility(View.VISIBLE);
            mBinding.tvDebug.setOnClickListener(view -> {
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                    if (wrapper == null) {
                        return;
                    }
                    LiveDebugView liveDebugView = new LiveDebugView(getActivity());
                    liveDebugView.setInfo(wrapper, livingType);
                    ((ViewGroup) mBinding.getRoot()).addView(liveDebugView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            });
        }

        // Returns at once unless this is a random match that may be offered a private call.
        startMatchPcCountDown();
        checkRechargeSwitchDuringCall();
        mBinding.ivRechargeDuringCall.setOnClickListener(v -> {
            // The pay scene is 55 for video calls, 54 for random matches and -1 otherwise.
            int pay_scene = -1;
            if (livingType == LivingType.VIDEO_CALL) {
                pay_scene = 55;
            } else if (livingType == LivingType.RANDOM) {
                pay_scene = 54;
            }
            LiveChargeDialog dialog = LiveChargeDialog.create(pay_scene, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode);
            dialog.setOnShowListener(dialog1 -> onDialogShow())
                    .setOnDisMissListener(dialog12 -> onDialogDismiss())
                    .show(getChildFragmentManager());
        });
        setCallType(false);
        // Random matches ask with "0" and every other call type with "1"; the response comes back
        // through giftGuide.
        mViewModel.checkGiftGuide(livingType == LivingType.RANDOM ? "0" : "1");
        updateFaceController();
        if (mViewModel.isFriendFunctionDisable(livingType)) {
            mBinding.layoutAddFriend.setVisibility(View.GONE);
        }

        if (livingType != LivingType.VIDEO_CALL) {
            ActionTracker.getInstance().sendEvent("match_success");
        }

        // The warning message is posted to the chat after one second, and the analytics event is
        // sent right away.
        if (mViewModel.getUserConfig().isVideoSystemWarningEnable("1")) {
            mHandler.postDelayed(() -> {
                String hint = VideoChatApp.get().getString(2131888065);
                ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                        MessageBuilder.newBuilder(mViewModel.liveUser.getValue().getImUser().getUid())
                                .builderLiveVideoTips(hint)
                                .build());
            }, 1000);
            try {
                JSONObject extendValue = new JSONObject();
                extendValue.put("from", "0");
                AnalyticsManager.getInstance().sendEvent("system_notification_show", extendValue);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public boolean mReceiveRequestGift = false;

    private NetworkQualityMonitor liveNetworkQuality = new NetworkQualityMonitor();

    /**
     * profile_from is reported only when the source is "1" and is "-1" otherwise. Exposure params
     * are copied last, so a key they share with an earlier field replaces it. On an exception the
     * partly filled object still goes to super.
     */
    @Override
    public JSONObject addExtraVideoCallParams(@NonNull JSONObject extra) {
        // 视频接通相关上报参数
        try {
            String from;
            if (TextUtils.isEmpty(videoCallTrackerInfo.sFrom)) {
                from = String.valueOf(videoCallTrackerInfo.from);
            } else {
                from = videoCallTrackerInfo.sFrom;
            }
            IMUser targetUser = mViewModel.liveUser.getValue().getImUser();
            extra.put("to_uid", String.valueOf(targetUser.getUid()));
            extra.put("to_userType", String.valueOf(targetUser.getUserType()));
            extra.put("diamond", mViewModel.getGold());
            extra.put("from", from);
            extra.put("call_price", videoCallTrackerInfo.callPrice);
            extra.put("price_type", String.valueOf(videoCallTrackerInfo.priceType));
            extra.put("room_id", mViewModel.liveUser.getValue().getRoomId());
            if (TextUtils.equals(from, String.valueOf(1))) {
                extra.put("profile_from", String.valueOf(videoCallTrackerInfo.profileFrom));
            } else {
                // 避免没有上报,-1显示没有来源
                extra.put("profile_from", String.valueOf(-1));
            }
            HashMap<String, String> videoCallExposureParams = mViewModel.liveUser.getValue().getVideoCallExposureParams();
            if (videoCallExposureParams != null) {
                for (String key : videoCallExposureParams.keySet()) {
                    extra.put(key, videoCallExposureParams.get(key));
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return super.addExtraVideoCallParams(extra);
    }

    /**
     * Bound to the token_finish_random_by_media_call event in initListener; ends with reason 7.
     */
    public void finishByMediaCall() {
        finishByReason(7);
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus2.getDefault().register(this, "token_finish_random_by_media_call", this::finishByMediaCall);

        //充值成功后重试转私
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> retryAutoSuperTransformFriend());
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * "1-1" after a gift was sent, "1-2" after a failed or unaffordable attempt, null if no gift
     * was tried. The last value goes into the match summary event.
     */
    public String mSendRequestGift;

    /**
     * The guide flag is cleared once it has been reported, so only the first gift action after
     * opening from the guide counts as guided.
     */
    private void sendGiftClickEvent(@NonNull IMGiftBean giftBean, int payType) {
        VideoCallAnalytics.sendGiftPageGiftClick(giftBean, mViewModel.liveUser.getValue().getImUser().getUid(), payType, isClickGiftFromGuide);
        if (isClickGiftFromGuide) {
            isClickGiftFromGuide = false;
        }
    }

    /**
     * With no IM user or no peer the attempt is recorded as failed and nothing is sent. Otherwise
     * a copy of the gift typed NORMAL is sent, the balance drops locally (100 minus a 30 gift
     * leaves 70), and the gold refresh is pushed back so it runs 2 s after the last send.
     */
    private void doSendGift(@NonNull IMGiftBean giftBean) {
        IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
        if (LiveMessageSender.getInstance().isNullUser()) {
            mSendRequestGift = "1-2";
            sendGiftClickEvent(giftBean, 0);
            return;
        }
        if (wrapper == null || wrapper.getImUser() == null) {
            mSendRequestGift = "1-2";
            sendGiftClickEvent(giftBean, 0);
            return;
        }
        LiveMessageSender.getInstance().sendLiveGift(wrapper.getImUser().getUid(), wrapper.getImUser(),
                new IMGiftBean(giftBean.getAnimation(), giftBean.getId(), giftBean.getImage(), giftBean.getName(),
                        MsgGiftEntity.GiftType.NORMAL.value(), giftBean.getValue(), giftBean.getKind(), giftBean.isVoice())
                        .buildTGAParams(giftBean.getFrom(), giftBean.getStyle(),
                                giftBean.getEntryType(), giftBean.getTgaType()),
                GiftScene.MEDIA_CALL);
        balance -= giftBean.getValue();
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);

        mViewModel.getLiveReportEvent().addGiftGold(giftBean.getValue());

        mSendRequestGift = "1-1";

        sendGiftClickEvent(giftBean, 1);
    }

    /**
     * Zero-value gifts are ignored. If the balance is too low, a toast appears and the gift dialog
     * reopens with a style code: 31 by default, or for entry type 1 the codes 89, 90 or 88 for
     * source 1, 2 or other. If sending is not allowed, the purchase-limit dialog is shown and
     * confirming it opens the gift dialog with code 82.
     */
    private void sendGift(@NonNull IMGiftBean giftBean) {
        if (giftBean.getValue() == 0) {
            return;
        }
        if (balance >= giftBean.getValue()) {
            if (mViewModel.isSendGiftAllowed()) {
                doSendGift(giftBean);
            } else {
                BaseDialogFragment dialog = GiftSendPurchaseLimitDialog.create(pageNode);
                dialog.setDialogConfirmListener(fragment -> showLiveGiftDialog(82, true));
                dialog.showDialog(getActivity(), getFragmentManager());
                sendGiftClickEvent(giftBean, 0);
            }
        } else {
            ToastUtil.showShort(VideoChatApp.get(), 2131886279);
            int guideStyle = 31;
            if (giftBean.getEntryType() == 1) {
                guideStyle = giftBean.getFrom() == 1 ?
                        89 : (giftBean.getFrom() == 2 ? 90 : 88);
            }
            showLiveGiftDialog(guideStyle, true);

            mSendRequestGift = "1-2";
            sendGiftClickEvent(giftBean, 2);
        }
    }

    /**
     * Sends the gold refresh request; doSendGift debounces it.
     */
    private final Runnable pendingRefreshAsset = () -> {
        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
    };

    private void updateFaceController() {
        // Called from initView and from both call switches. Observers are removed before
        // re-adding, so each call leaves this fragment with exactly one face observer.
        if (mViewModel.checkFaceDetectEnable(livingType, videoCallTrackerInfo)) {
            // true cancels the no-face countdown and false starts it unless one is running. When
            // detection is not enabled, the observers are dropped instead.
            mViewModel.hasFace.removeObservers(this);
            mViewModel.hasFace.observe(this, haveFace -> {
                if (haveFace) {
                    cancelNoFaceCountDown();
                } else if (mCountDownTimer == null) {
                    startNoFaceCountDown();
                }
            });
        } else {
            mViewModel.hasFace.removeObservers(this);
        }
    }

    /**
     * With permission info the start is startTime + freeTime, plus perCallTime after a transition;
     * otherwise the client start time is used. Example: startTime 1 000 000, freeTime 10 000, now
     * 1 070 000 gives 60 000 ms. A missing start or a negative difference gives 0.
     */
    public long getLiveTime() {
        long startTime = 0;
        if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.startTime > 0) {
            startTime = imMediaCallPermissionInfo.startTime + imMediaCallPermissionInfo.freeTime;
            if (imMediaCallPermissionInfo.transitionResult) {
                startTime = startTime + imMediaCallPermissionInfo.perCallTime;
            }
        } else {
            startTime = clientDefaultStartLivingTime;
        }
        long duration = startTime <= 0 ? 0 : (ServerClock.get().getRealTime() - startTime);
        return duration <= 0 ? 0 : duration;
    }

    /**
     * Set when a guide click opens the gift dialog, and cleared after that dialog is created and
     * after the next gift click event.
     */
    private boolean isClickGiftFromGuide;

    private ValueAnimator mMatchPCCountDownAnimator;

    public boolean hasVideoSuccess;

    /**
     * Only random and robot calls send the summary; it is sent on destroy, or just before a switch
     * to a private call.
     */
    private void sendMatchInfoEvent() {
        if (livingType == LivingType.RANDOM || livingType == LivingType.ROBOTO) {
            VideoCallAnalytics.sendRandomMatchInfo(getLiveTime(), mViewModel.liveUser.getValue(),
                    mViewModel.getLiveReportEvent(), mViewModel.getGold(), getPageCloseReason(), getPageCloseReasons(),
                    mReceiveRequestGift, mShopShow, mSendRequestGift,
                    mLayoutMatchPcGuideBinding != null);
        }
    }

    private void cancelMatchPCAnimator() {
        if (mMatchPCCountDownAnimator != null) {
            mMatchPCCountDownAnimator.cancel();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_video_living;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<VM> onBindViewModel() {
        return (Class<VM>) VideoLivingViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * 观察者
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each status code maps to its own finish reason. Status 2 means connected: the client
        // start time and ticker start, and random calls start permission renewal 2 s later.
        mViewModel.goldBalance.observe(this, value -> balance = value);
        mViewModel.liveStatus.observe(this, status -> {
            if (status == 3) {
                finishByReason(16);
            } else if (status == 8) {
                finishByReason(17);
            } else if (status == 9) {
                finishByReason(18);
            } else if (status == 10) {
                finishByReason(19);
            } else if (status == 11) {
                finishByReason(20);
            } else if (status == 4) {
                finishByReason(9);
            } else if (status == 5) {
                finishByReason(10);
            } else if (status == 2) {
                hasVideoSuccess = true;
                clientDefaultStartLivingTime = ServerClock.get().getRealTime();
                startTimeTicker();
                onLiveStart();
                if (livingType == LivingType.RANDOM) {
                    mHandler.postDelayed(() -> {
                        startMediaCallPermission();
                    }, 2000);
                }
            }
        });
        // Each new video URL starts robot playback in the player container.
        mViewModel.videoUrl.observe(this, url -> startPlayVideo(mBinding.layoutVideoPlayer, url));
        mViewModel.liveUser.observe(this, wrapper -> updateUserInfo(wrapper));
        mViewModel.giftMessage.observe(this, this::playGift);
        // Only status 1 acts; it attaches the frame listener so blurred frames start arriving.
        mViewModel.blurStatus.observe(this, status -> {
            if (status == 1) {
                startBlur();
            }
        });
        //检测人脸
        mViewModel.faceStatus.observe(this, status -> {
            // Negative statuses are ignored. When a face returns, the cover goes away, but the
            // frame listener stays while the countdown's own blur is still visible.
            if (status >= 0) {
                mHasFace = status == 1;
                if (mHasFace) {
                    dismissNoFaceView();
                    if (mBinding.layoutNoFaceCountDown.getVisibility() != View.VISIBLE) {
                        stopBlur();
                    }
                } else {
                    showNoFaceView();
                }

            }

        });
        mViewModel.reportGuideNotify.observe(this, response -> {
            UserReportGuideDialog guideDialog = new UserReportGuideDialog(pageNode);
            guideDialog.setContent(response.content);

            guideDialog.setReportListener(new UserReportGuideDialog.ReportListener() {
                @Override
                public void reportNow() {
                    mViewModel.reportGuide(true);

                    VideoCallAnalytics.sendVideoCallingReportGuideReportNow(mViewModel.liveUser.getValue().getImUser().getUid());
                }

                @Override
                public void notReport() {
                    mViewModel.reportGuide(false);

                    VideoCallAnalytics.sendVideoCallingReportGuideReportLater(mViewModel.liveUser.getValue().getImUser().getUid());
                }
            });
            guideDialog.showDialog(getActivity(), getFragmentManager());

            VideoCallAnalytics.sendVideoCallingReportGuideShow(mViewModel.liveUser.getValue().getImUser().getUid());
        });

        mViewModel.warningNotify.observe(this, response -> {
            UserWarningDialog warningDialog = new UserWarningDialog(pageNode);
            warningDialog.setContent(response.content);
            warningDialog.showDialog(getActivity(), getFragmentManager());
        });

        // Auto-disconnect is checked only while no match-to-private offer exists and the status is
        // not -2. lastStatus starts at -2, so the first video-call emission cannot start the
        // upgrade check; only a later change to 1 does.
        mViewModel.connectStatus.observe(this, new Observer<Integer>() {
            public int lastStatus = -2;

            @Override
            public void onChanged(Integer status) {
                if (mLayoutMatchPcGuideBinding == null) {
                    if (status != -2) {
                        mViewModel.autoDisconnectVideoChat(livingType, status, getLiveTime());
                    }
                }
                if (livingType == LivingType.VIDEO_CALL) {
                    if (lastStatus != -2 && lastStatus != status) {
                        if (status == 1) {
                            checkDispatchSuperToFriend();
                        }
                    }
                }
                lastStatus = status;
            }
        });

        // The countdown, the pulse, the guide and the overlay are torn down before switching, so
        // onFinish cannot end the call after the switch succeeded.
        mViewModel.matchPcResult.observe(this, resValue -> {
            if (resValue != null) {
                cancelMatchPcCountDown();
                cancelMatchPCAnimator();
                if (mLayoutMatchPcGuideBinding != null && mLayoutMatchPcGuideBinding.getRoot().getParent() != null) {
                    mBinding.layoutMatchPcGuide.removeView(mLayoutMatchPcGuideBinding.getRoot());
                }
                if (mLayoutMatchPcCountDownBinding != null && mLayoutMatchPcCountDownBinding.getRoot().getParent() != null) {
                    mBinding.layoutRoot.removeView(mLayoutMatchPcCountDownBinding.getRoot());
                }
                switchToPCVideoCall(resValue);
            }
        });

        mViewModel.matchPcLoadStatus.observe(this, status -> {
            if (status == LoadStatus.FAILURE) {
                ToastUtil.showShort(getString(2131886885));
                VideoCallAnalytics.sendRandomPcFailure(mViewModel.liveUser.getValue().getImUser().getUid());
            }
        });

        mViewModel.matchPcGoldNotEnough.observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtil.showShort(getString(2131886279));
                LiveChargeDialog.create(53, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                        .setOnShowListener(dialog -> onDialogShow())
                        .setOnDisMissListener(dialog -> onDialogDismiss())
                        .show(getFragmentManager());
            }
        });

        // A successful upgrade request records "1-0" or "2-0", posts a guide message in auto mode,
        // disables the chat action so it cannot be requested twice, and enters waiting state 1.
        mViewModel.superToFriendResult.observe(this, response -> {
            if (response != null) {
                boolean autoTransform = mUserConfig.isSuperToFriendAuto();
                if (autoTransform) {
                    mSuperCallToFriendCallStatus = "1-0";
                    String title = getString(2131886896);
                    ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                            MessageBuilder.newBuilder(mViewModel.liveUser.getValue().getImUser().getUid())
                                    .builderLiveSuperToFriendGuide(title, false, mViewModel.liveUser.getValue().getImUser().getAvatar())
                                    .build());
                } else {
                    mSuperCallToFriendCallStatus = "2-0";
                }
                mBinding.liveMessageView.disableSuperToFriendAction();
                mWaitingTransformFriendStatus = 1;
                mViewModel.sendLiveSuperToFriendWaitingMsg(autoTransform);
            }
        });
        // Failure sets state 4, which retryAutoSuperTransformFriend turns into a new request after
        // a payment.
        mViewModel.superToFriendLoadStatus.observe(this, loadStatus -> {
            if (loadStatus == LoadStatus.FAILURE) {
                mWaitingTransformFriendStatus = 4;
            }
        });

        mViewModel.superToFriendGoldNotEnough.observe(this, insufficient -> {
            if (insufficient) {
                ToastUtil.showShort(getString(2131886279));
                // The pay scene is 60 in auto mode and 59 in manual mode, the same codes as the
                // one-minute reminder.
                LiveChargeDialog.create(mUserConfig.isSuperToFriendAuto() ? 60 : 59, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                        .setOnShowListener(dialog -> onDialogShow())
                        .setOnDisMissListener(dialog -> onDialogDismiss())
                        .show(getFragmentManager());
            }
        });

        mViewModel.addFriendGuideMessage.observe(this, message -> {
            if (message != null) {
                showAddFriendGuide(message);
            }
        });
        // The guide appears after the delay given in the response. Content visibility is read when
        // the delay ends, so a screen cleared in between gets a hidden guide.
        mViewModel.giftGuide.observe(this, response -> {
            if (response != null) {
                mHandler.postDelayed(() -> {
                    boolean outGiftShow = mBinding.layoutContent.getVisibility() == View.VISIBLE;
                    showGiftGuide(response, outGiftShow);
                }, response.getTime());
            }
        });
        // Renewal starts after the smaller of 2 000 ms and the time since the client start: 500 ms
        // since start gives 500, no start time gives 2 000. A positive server start time then
        // replaces the client start, and the room-entry event is sent.
        mViewModel.videoCallStartResponse.observe(this, response -> {
            if (response != null) {
                long calMediaStartTime = 2000;
                if (clientDefaultStartLivingTime > 0 && ServerClock.get().getRealTime() > clientDefaultStartLivingTime) {
                    calMediaStartTime = Math.min(ServerClock.get().getRealTime() - clientDefaultStartLivingTime, calMediaStartTime);
                }
                mHandler.postDelayed(() -> {
                    startMediaCallPermission();
                }, calMediaStartTime);
                if (response.getStartTime() > 0) {
                    clientDefaultStartLivingTime = response.getStartTime();
                    JSONObject extra = addExtraVideoCallParams(new JSONObject());
                    long delay = ServerClock.get().getRealTime() - pageStartTime;
                    VideoCallAnalytics.sendVideoConnectedEnterRoomSent(extra, delay);
                }
            }
        });

    }

    /**
     * Empty here; called when the live status reaches 2.
     */
    public void onLiveStart() {

    }

    /**
     * State 4 retries the request in the configured mode ("1" auto, "2" manual) and resets to 0.
     * State 2 returns to waiting 1 and sends the waiting message again.
     */
    private void retryAutoSuperTransformFriend() {
        if (mWaitingTransformFriendStatus == 4) {
            mWaitingTransformFriendStatus = 0;
            String autoTransform = mUserConfig.isSuperToFriendAuto() ? "1" : "2";
            mViewModel.requestSuperTransformFriend(autoTransform, videoCallTrackerInfo);
        } else if (mWaitingTransformFriendStatus == 2) {
            mWaitingTransformFriendStatus = 1;
            mViewModel.sendLiveSuperToFriendWaitingMsg(mUserConfig.isSuperToFriendAuto());
        }
    }

    /**
     * The holder is created once, with the priceType current at that moment, and reused for each
     * later guide message.
     */
    private void showAddFriendGuide(IMMessage msg) {
        if (mAddFriendGuideHolder == null) {
            mAddFriendGuideHolder = new AddFriendGuideHolder(mBinding, mViewModel.getLiveReportEvent(), videoCallTrackerInfo.priceType);
            mAddFriendGuideHolder.setAddFriendGuideListener(() -> addFriendRequest());
        }
        mAddFriendGuideHolder.show(msg);
    }

    /**
     * "1-2" or "1-3" for video calls by priceType, "1-1" for random matches, "-1" otherwise.
     */
    private String getAddFriendFromType() {
        if (livingType == LivingType.VIDEO_CALL) {
            return videoCallTrackerInfo.priceType == 1 ? "1-2" : "1-3";
        } else if (livingType == LivingType.RANDOM) {
            return "1-1";
        } else {
            return "-1";
        }
    }

    public String getVideoCallFrom() {
        return TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
    }

    /**
     * Toggles the content, the top bar and any gift guide together, so the guide never floats over
     * a cleared screen.
     */
    private void resumeOrPauseContent() {
        if (mBinding.layoutContent.getVisibility() == View.VISIBLE) {
            mBinding.layoutContent.setVisibility(View.GONE);
            mBinding.layoutTop.setVisibility(View.GONE);
            if (giftGuideView != null) {
                giftGuideView.setVisibility(View.GONE);
            }
        } else {
            mBinding.layoutContent.setVisibility(View.VISIBLE);
            mBinding.layoutTop.setVisibility(View.VISIBLE);
            if (giftGuideView != null) {
                giftGuideView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These counters are raised here and lowered in onDestroyView.
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        // Non-video calls record their history here. A random match switched to a private call
        // already did so, and now counts as VIDEO_CALL.
        if (livingType != LivingType.VIDEO_CALL) {
            mViewModel.insertVideoCallHistory(hasVideoSuccess, livingType == LivingType.ROBOTO, randomMatchEntity);
        }
        ChatConstants.state.setRandomLiveUid(0);
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                KeyboardUtils.unregisterSoftInputChangedListener(window);
            }
        }
        if (livingType != LivingType.ROBOTO) {
            ChatStateManager.getInstance().removeMediaCallHandler(mVideoCallPermission);
        }
        // Stops the countdown and the frame listener before the blur helper is released, so no
        // frame callback uses the released helper.
        cancelNoFaceCountDown();
        stopBlur();
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
        if (livingType != LivingType.VIDEO_CALL) {
            mViewModel.setHasRandomMatch(true);
        }
        sendMatchInfoEvent();
        cancelMatchPcCountDown();
        cancelMatchPCAnimator();
        if (outGiftViewHolder != null) {
            outGiftViewHolder.onDestroy();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    //视频背景截图
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        TextureView textureView;
        if (livingType == LivingType.ROBOTO) {
            textureView = videoPlayer.getTextureView();
        } else {
            textureView = mBinding.textureRemote;
        }
        Bitmap bitmap = textureView.getBitmap(BitmapPool.getBitmap(textureView.getWidth() / 16, textureView.getHeight() / 16, Bitmap.Config.ARGB_8888));
        if (bitmap != null) {
            final Bitmap newBkg = bitmapBlurHelper.blur(bitmap, 0.5f);
            if (mBinding.ivNoFaceCountDownBlur.getVisibility() == View.VISIBLE) { //替换滤镜背景
                mBinding.ivNoFaceCountDownBlur.setImageBitmap(newBkg);
                dismissNoFaceView();
            }
            mBinding.ivNoFaceBlur.setImageBitmap(newBkg);
        }
        BitmapPool.putBitmap(bitmap);
    }

    @Override
    public void onPrepared(VideoPlayerBase player) {
        super.onPrepared(player);
        // The loading view is hidden once the robot video is prepared.
        mBinding.viewLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Robot calls have no media session, so the local camera preview is started here.
        if (livingType == LivingType.ROBOTO) {
            ZGBaseHelper.sharedInstance().startPreview(mBinding.textureLocal);
        }
        ImmersionBar.with(this).statusBarView(mBinding.statusBarView).statusBarDarkFont(false).init();
        AdCounter.getInstance().increase();
        AdCounter.getInstance().onVideoChatStart();
        AdCounter.getInstance().increaseGemGold();
        AdCounter.getInstance().addFriendOnlineDisableScene(getClass().getName());
        if (!enableMediaCallPassiveInRandom) {
            AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Call resources are released only when the activity is really going away. For non-video
        // calls the random match time is also stored.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            mViewModel.destroyInternal();
            if (livingType != LivingType.VIDEO_CALL) { //直接退出Fragment
                mViewModel.updateLastRandomMatchTime();
            }
        }
        // Reverses each counter and scene raised in onResume.
        AdCounter.getInstance().decrease();
        AdCounter.getInstance().onVideoChatEnd();
        AdCounter.getInstance().decreaseGemGold();
        AdCounter.getInstance().removeFriendOnlineDisableScene(getClass().getName());
        if (!enableMediaCallPassiveInRandom) {
            AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Friend listeners are attached only while the fragment is started; onStop detaches them.
        imViewModel.setFriendRequestListener(this);
        imViewModel.setFriendAgreeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        imViewModel.setFriendRequestListener(null);
        imViewModel.setFriendAgreeListener(null);
    }

    @Override
    public void onFriendAgree(IMMessage msg) {
        IMUser imUser = mViewModel.liveUser.getValue().getImUser();
        // Acts only when the current peer agreed. The bar fades out and then has its alpha reset
        // to 1 after being hidden, so it would appear normally if shown again.
        if (msg.fromId == imUser.getUid()) {
            mViewModel.setFriendStatus(1);
            mBinding.layoutAddFriend.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBinding.layoutAddFriend.setVisibility(View.GONE);
                    mBinding.layoutAddFriend.setAlpha(1f);
                }
            }).start();
            ToastUtil.showShort(VideoChatApp.get(), getString(2131886667, imUser.getNickname()));
            removeAddFriendGuide(false);
        }
    }

    @Override
    public void onFriendRequest(IMMessage msg, final int friendStatus) {
        // Acts only on requests from the current peer. Status 2 opens an accept dialog; any other
        // status shows an inline accept button. Relation 1 and receive-request 1 are recorded now,
        // and accepting later records 2.
        if (msg.fromId == mViewModel.liveUser.getValue().getImUser().getUid()) {
            //屏蔽引导更新点跳转状态
            mViewModel.setDisableFriendGuide(true);

            if (friendStatus == 2) {
                //双向情况展示接受dialog
                FriendRequestDialog dialog = new FriendRequestDialog(pageNode);
                dialog.setDialogConfirmListener(dialog1 -> {
                    mViewModel.postFriendRequest(1, getAddFriendFromType(), getVideoCallFrom());
                    mBinding.layoutAddFriend.setVisibility(View.GONE);
                    mViewModel.setLiveRelationCreate(2);
                    mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
                });
                dialog.setDialogDismissListener(new BaseDialogFragment.DialogDismissListener() {
                    @Override
                    public void onDismiss(DialogFragment fragment) {

                    }
                });
                dialog.setUserName(msg.fromNick);
                dialog.show(getFragmentManager(), "FriendRequestDialog");
            } else {
                //单向好友添加
                mBinding.tvFriendRequest.setVisibility(View.VISIBLE);
                mBinding.tvAcceptFriend.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(mBinding.layoutAddFriend, new AutoTransition());
                mBinding.tvAcceptFriend.setOnClickListener(view -> {
                    mViewModel.postFriendRequest(1, getAddFriendFromType(), getVideoCallFrom());
                    mBinding.tvFriendRequest.setVisibility(View.GONE);
                    mBinding.tvAcceptFriend.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(mBinding.layoutAddFriend, new AutoTransition().addListener(new TransitionListenerAdapter() {
                        @Override
                        public void onTransitionEnd(@NonNull Transition transition) {
                            super.onTransitionEnd(transition);
                            mBinding.layoutAddFriend.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mBinding.layoutAddFriend.setVisibility(View.GONE);
                                    mBinding.layoutAddFriend.setAlpha(1f);
                                }
                            }).start();
                        }
                    }));
                    mViewModel.setLiveRelationCreate(2);
                    mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
                });
            }
            mViewModel.setLiveRelationCreate(1);
            mViewModel.getLiveReportEvent().setReceiveFriendRequest(1);
        }
    }

    private MediaCallPermissionListener mVideoCallPermission = new MediaCallPermissionListener() {

        // Makes the friend-call transition run only once, even though permission replies repeat.
        public boolean transitionHandled;
        // The room-entry result event is sent at most once per fragment.
        public boolean connectSuccessSent;

        @Override
        public void onVideoCallStartResponse(IMMediaCallStartResponse info) {
            super.onVideoCallStartResponse(info);
            // The IM start time and room are handed to the ViewModel, tagged as coming from IM.
            mViewModel.setVideoCallStartResponse(new VideoCallStartResponse(info.videoStartTime, info.roomId), "IM");
        }

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
            AppLog.i(TAG, "onAccepted:" + info);
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            AppLog.i(TAG, "onConnected:" + info);
        }

        @Override
        public void onPermission(IMMultiMediaCallPermissionInfo info) {
        }


        private void sendVideoConnectSuccessEvent(IMMediaCallPermissionInfo info) {
            // Sent only for video calls and only once the reply carries a positive start time.
            if (!connectSuccessSent && livingType == LivingType.VIDEO_CALL && info.startTime > 0) {
                JSONObject jsonObject = addExtraVideoCallParams(new JSONObject());
                long delay = ServerClock.get().getRealTime() - pageStartTime;
                VideoCallAnalytics.sendVideoConnectedEnterRoomResult(jsonObject, delay);
                connectSuccessSent = true;
            }
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            // Only error-free replies replace the stored info. Error replies still run the
            // friend-guide check and the minute counter below.
            if (info.error == IMMediaCallError.UNKNOWN) {
                imMediaCallPermissionInfo = info;
                sendVideoConnectSuccessEvent(info);
            }
            mViewModel.checkFriendGuide(getLiveTime(), livingType);
            boolean tickOneMinute = false;
            // Whole minutes of call time after a 2 s grace: 62 500 ms gives (62 500 - 2 000) / 60
            // 000 = 1. lastMinute starts at -1, so the first reply never counts as a new minute.
            int minute = (int) ((getLiveTime() - 2 * 1000) / (60 * 1000));
            if (minute < 0) {
                minute = 0;
            }
            if (lastMinute >= 0 && minute >= 1) {
                tickOneMinute = minute != lastMinute;
            }
            lastMinute = minute;

            if (livingType == LivingType.VIDEO_CALL) {
                AppLog.i(TAG, "onPermission:" + info);
                // The call is finished, but the rest of this method still runs.
                if (info.error == IMMediaCallError.MEDIA_CALL_END) {
                    finishByReason(6);
                }
                if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.transitionResult &&
                        !transitionHandled) {
                    transitionHandled = true;
                    mWaitingTransformFriendStatus = 3;
                    // The status moves to the transition value only if an upgrade request
                    // succeeded in this call.
                    if (!TextUtils.equals(mSuperCallToFriendCallStatus, "-1")) {
                        if (mUserConfig.isSuperToFriendAuto()) {
                            mSuperCallToFriendCallStatus = "1-1";
                        } else {
                            mSuperCallToFriendCallStatus = "2-1";
                        }
                    }
                    onSuperCallTransformFriendCall();
                } else if (mWaitingTransformFriendStatus == 1) {
                    if (tickOneMinute) {
                        mWaitingTransformFriendStatus = 2;
                        ToastUtil.showShort(getString(2131886279));
                        int from = mUserConfig.isSuperToFriendAuto() ? 60 : 59;
                        LiveChargeDialog.create(from, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                                .setOnShowListener(dialog -> onDialogShow())
                                .setOnDisMissListener(dialog -> onDialogDismiss())
                                .show(getFragmentManager());
                    }
                }
            }
        }

        public int lastMinute = -1;

        @Override
        public void onError(IMMediaCallErrorInfo errorInfo) {
            AppLog.i(TAG, "onError:" + errorInfo);
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            AppLog.i(TAG, "onFinished:" + info);
            if (livingType == LivingType.VIDEO_CALL) {
                IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                // Only END from the current peer ends a video call, with reason 8 if this user
                // made the call and 2 otherwise. Decline and cancel are only logged.
                if (wrapper != null && info.fromUid == wrapper.getImUser().getUid()) {
                    if (info.msgType == IMMediaCallMsgType.DECLINE_BY) { //已拒接
                    } else if (info.msgType == IMMediaCallMsgType.CANCEL ||
                            info.msgType == IMMediaCallMsgType.CANCEL_BY) { //已取消
                    } else if (info.msgType == IMMediaCallMsgType.END) {
                        AppLog.i("media call", "finish: onFinished type = END");
                        int reason = isUserCall ? 8 : 2;
                        mEndByUser = true;
                        finishByReason(reason);
                    }
                }
            }
        }
    };

    /**
     * Sends one permission request, then posts itself again after the configured interval in
     * seconds, so 30 gives 30 000 ms.
     */
    private final Runnable mPermissionUpdateTask = new Runnable() {
        @Override
        public void run() {
            LiveMessageSender.getInstance().startMediaCallPermissionReq(mViewModel.liveUser.getValue().getRoomId(), IMMediaCallType.VIDEO);
            mHandler.postDelayed(mPermissionUpdateTask, mViewModel.getAppConfig().getRenewRoomTimeInterval() * 1000);
        }
    };

    /**
     * Removes any pending run first, so repeated starts from connect, the switches and the server
     * response leave one renewal chain.
     */
    private void startMediaCallPermission() {
        mHandler.removeCallbacks(mPermissionUpdateTask);
        mHandler.post(mPermissionUpdateTask);
    }

    /**
     * Robot playback shows the video's own position as the call time.
     */
    @Override
    public void onVideoProgress(long current) {
        super.onVideoProgress(current);
        String playTime = TimeFormatter.formatTime(current);
        mBinding.tvLiveTime.setText(playTime);
    }

    /**
     * Robot calls keep the base ticker. Other calls show getLiveTime, which follows server
     * permission times once they arrive.
     */
    @Override
    public void onTimeTicker() {
        if (livingType == LivingType.ROBOTO) {
            super.onTimeTicker();
        } else {
            String time = TimeFormatter.formatTime(getLiveTime());
            mBinding.tvLiveTime.setText(time);
        }
    }

    public void setUserInfo(IMLiveUserWrapper wrapper) {
        IMUser user = wrapper.getImUser();
        final int placeholderResId = 2131231795;
        ImageLoader.with(mBinding.avatarLayout.getAvatarView())
                .load(user.getAvatar())
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(placeholderResId).error(placeholderResId))
                .into(mBinding.avatarLayout.getAvatarView());
        mBinding.tvNickname.setText(user.getNickname());
        mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.liveMessageView.init();
        mBinding.liveMessageView.setIMUser(user);
        mBinding.liveMessageView.setItemClickCallback(new ItemClickCallback() {
            public boolean translateLimitAuto;

            @Override
            public void onItemClickCallback(View view, String action, IMMessage msg, int position) {
                // The first automatic limit click falls through to the manual case and shows the
                // toast and dialog. Later automatic clicks stop at the flag, while manual clicks
                // always show the dialog.
                switch (action) {
                    case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                        if (translateLimitAuto) {
                            break;
                        }
                        translateLimitAuto = true;
                    case "ACTION_CLICK_TRANSLATE_LIMIT":
                        ToastUtil.showShort(VideoChatApp.get(), 2131886899);
                        BaseDialogFragment dialog = new TranslateLimitDialog(pageNode);
                        dialog.setDialogConfirmListener(fragment -> MemberActivity.start(getActivity(), true, 7, 8));
                        dialog.showDialog(getActivity(), getFragmentManager());
                        break;
                    case "ACTION_CLICK_ADD_FRIEND_GUIDE":
                        // Same request path as the add-friend button, but the report records
                        // source 2 and the inline accept buttons are hidden.
                        addFriendRequest();
                        mBinding.tvFriendRequest.setVisibility(View.GONE);
                        mBinding.tvAcceptFriend.setVisibility(View.GONE);
                        mViewModel.getLiveReportEvent().setFriendRequestSend(2);
                        break;
                    case "ACTION_CLICK_GIFT_REQUEST_SEND":
                        MsgExtensionData extensionData = msg.extensionData;
                        if (extensionData instanceof MsgGiftRequestEntity) {
                            MsgGiftRequestEntity giftRequestEntity = (MsgGiftRequestEntity) extensionData;
                            sendGift(IMGiftBean.fromMsgGiftRequest(giftRequestEntity));
                        }
                        break;
                    case "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE":
                        // The guide button always requests in manual mode ("2"); auto mode
                        // requests "1" from checkDispatchSuperToFriend.
                        mViewModel.requestSuperTransformFriend("2", videoCallTrackerInfo);
                        break;
                }
            }
        });
        // Records that the peer asked for a gift, for the match summary.
        mBinding.liveMessageView.setRequestGiftCallback(() -> mReceiveRequestGift = true);
        mBinding.avatarLayout.setAvatarFrameVisible(user.isVip());
        if (!TextUtils.isEmpty(user.getNickname())) {
            mBinding.tvFriendGuideTitle.setText(getString(2131886889, user.getNickname()));
        }
    }

    @Override
    public void startPlayVideo(ViewGroup parentView, String path) {
        super.startPlayVideo(parentView, path);
        String realVideoDuration = LocalDataSourceImpl.getInstance().getUserConfig().getVideoPlayRange();
        // The call ends with reason 11 after a play time computed from the video's duration and
        // the configured range. The local preview is shown together with the robot video.
        long continueTime = DurationUtils.getEndDuration(videoPlayer.getDuration(), realVideoDuration);

        mHandler.postDelayed(() -> finishByReason(11), continueTime);
        mBinding.layoutVideoPlayer.setVisibility(View.VISIBLE);
        mBinding.textureLocal.setVisibility(View.VISIBLE);
    }
}
