/*
 * Shows a full-width dialog that back press and outside taps cannot dismiss, which asks the user
 * to watch rewarded ads and shows their progress. The scene and an optional AdsVipResponse come
 * from the arguments; if no response is given, AdsVipViewModel fetches one, and each observed
 * response redraws either the intro panel or the progress panel through setViews. Ad readiness
 * drives the flow: a ready ad may start an auto-play countdown and a delayed skip button,
 * otherwise a load is requested and the shared adListener reacts to load, show and close. Each
 * closed ad reports progress through the view model, and the new response flows back into
 * setViews. The static showing flag answers whether an instance is up, from onCreate until
 * onDestroyView or onDismiss.
 */
package com.quarovex.live.module.member.adsvip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.source.http.response.AdsVipResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.databinding.DialogAdsVipBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import java.util.Locale;
import java.util.Random;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AdStatusCodes;
import unnamed.AdsVipHelper;
import unnamed.AnalyticsManager;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.LocaleUtils;
import unnamed.ParamBuilder;
import unnamed.SceneMapper;
import unnamed.ScreenUtils;
import unnamed.StrategyState;
import unnamed.ToastUtil;

public class AdsVipDialog extends CommonMvvmDialogFragment<DialogAdsVipBinding, AdsVipViewModel> {

    /**
     * Keeps a second countdown chain from starting. It is cleared when the countdown ends, when an
     * ad is actually shown or when the view is destroyed.
     */
    private boolean autoShowScheduled;

    /**
     * Number of ads that reached onShow while this dialog lived; sent as the result of the skip
     * and dismiss analytics events.
     */
    private int showCount;
    /**
     * Scene code read from the arguments and passed through SceneMapper for every analytics event.
     */
    private int from;

    /**
     * Runs the auto-play countdown, where msg.what carries the seconds left. A positive value is
     * shown as "(n)" and queues n-1 one second later; the message with 0 clears the guard flag,
     * tries to show an ad as an automatic play and hides the label. Starting from 3, the label
     * reads (3), (2), (1) over three seconds and the ad is tried at the fourth message.
     */
    @SuppressLint("HandlerLeak")
    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ends the chain once no instance is marked as showing, so pending ticks stop touching
            // the views.
            if (!isShowing()) {
                countdownHandler.removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what > 0) {
                mBinding.tvCountdown.setVisibility(View.VISIBLE);
                mBinding.tvCountdown.setText(String.format(Locale.US, "(%d)", msg.what));
                countdownHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
            } else {
                autoShowScheduled = false;
                checkShowAds(true);
                mBinding.tvCountdown.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Delays re-showing the skip button; pending callbacks are dropped on each new schedule and in
     * onDestroyView.
     */
    private final Handler skipHandler = new Handler();

    /**
     * Static, so the number shown in the intro keeps growing across instances for the life of the
     * process; see getAdsVipUsers.
     */
    private static int adsVipUserCount;

    /**
     * Server progress, null until it comes from the arguments or from the view model; each read of
     * it here checks for null first.
     */
    private AdsVipResponse adsVipResponse;
    private AnimatorSet pulseAnimator;

    /**
     * Static, so it describes whichever instance is current; set in onCreate and cleared in
     * onDestroyView and onDismiss.
     */
    private static boolean showing;

    /**
     * Set only by the skip button, so onDismiss can tell a skip from any other dismissal.
     */
    private boolean closeClicked;
    /**
     * True between an ad's onShow and onClosed; checkAutoShowAds starts no countdown while it is
     * set.
     */
    private boolean adShowing;

    public static boolean isShowing() {
        return showing;
    }

    /**
     * The scene and the response travel in the arguments bundle, which initView reads back before
     * drawing.
     */
    public static AdsVipDialog create(String className, int from, AdsVipResponse adsVipResponse) {
        AdsVipDialog dialog = new AdsVipDialog(className);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(2131951891);
        dialog.setWidth(ScreenUtils.getScreenWidth());
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_from", from);
        bundle.putSerializable("bundle_data", adsVipResponse);
        dialog.setArguments(bundle);
        return dialog;
    }

    public AdsVipDialog(String className) {
        super(className);
    }

    @Override
    public String getClassName() {
        return AdsVipDialog.class.getName();
    }

    @Override
    public Class<AdsVipViewModel> onBindViewModel() {
        return AdsVipViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return 2131558594;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches only when no response came in the arguments; the result arrives through
        // responseLiveData in initViewObservable.
        if (adsVipResponse == null) {
            mViewModel.getAdsVipCount();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Skip sets closeClicked before dismissing, so onDismiss sends no second close event and
        // may send the strategy finish token. The type is 1 while the intro panel is visible and 2
        // for the progress panel, as in the other events; num is -1 when no response is known.
        mBinding.btnSkip.setOnClickListener(v -> {
            closeClicked = true;
            dismissAllowingStateLoss();
            AnalyticsManager.getInstance().sendEvent("ad_vip_click", ParamBuilder.newBuilder()
                    .setSource(SceneMapper.sceneToEvent(from))
                    .setType(mBinding.layoutIntro.getVisibility() == View.VISIBLE ? 1 : 2)
                    .setAction(2)
                    .setResult(showCount)
                    .setParam("num", adsVipResponse != null ? adsVipResponse.getLeftCount() : -1));
        });
        // Tries to show an ad at once as a manual play; if none is ready, checkShowAds requests
        // one instead.
        mBinding.btnWatchAd.setOnClickListener(v -> {
            checkShowAds(false);
            AnalyticsManager.getInstance().sendEvent("ad_vip_click", ParamBuilder.newBuilder()
                    .setType(mBinding.layoutIntro.getVisibility() == View.VISIBLE ? 1 : 2)
                    .setSource(SceneMapper.sceneToEvent(from))
                    .setAction(1)
                    .setParam("num", adsVipResponse != null ? adsVipResponse.getLeftCount() : -1));
        });
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Arguments must be read before setViews, which picks the panel from adsVipResponse.
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("bundle_from");
            adsVipResponse = (AdsVipResponse) bundle.getSerializable("bundle_data");
        }
        setViews();
        // A ready ad shows the ready panel and starts the countdown and the skip delay now;
        // otherwise the loading panel shows and adListener.onLoaded may start the countdown later.
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID")) {
            mBinding.layoutAdReady.setVisibility(View.VISIBLE);
            mBinding.layoutAdLoading.setVisibility(View.INVISIBLE);
            checkAutoShowAds();
            checkAutoHideSkip();
        } else {
            mBinding.layoutAdReady.setVisibility(View.INVISIBLE);
            mBinding.layoutAdLoading.setVisibility(View.VISIBLE);
            AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", adListener);
        }
        // Posted so the animation starts after the button is laid out; both axes pulse from 1 to
        // 1.14 and back every second without end until onDestroyView cancels the set.
        mBinding.btnWatchAd.post(() -> {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.btnWatchAd, "scaleX", 1f, 1.14f, 1f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.btnWatchAd, "scaleY", 1f, 1.14f, 1f);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator = new AnimatorSet();
            pulseAnimator.playTogether(scaleX, scaleY);
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            pulseAnimator.setDuration(1000);
            pulseAnimator.start();
        });
        AnalyticsManager.getInstance().sendEvent("ad_vip_show", ParamBuilder.newBuilder()
                .setSource(SceneMapper.sceneToEvent(from))
                .setType(mBinding.layoutIntro.getVisibility() == View.VISIBLE ? 1 : 2)
                .setParam("num", adsVipResponse != null ? adsVipResponse.getLeftCount() : -1));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-null response replaces the current one and redraws, and a VIP response also closes
        // the dialog. Null values, which putAdsVipCount sends on failure, leave the screen
        // unchanged.
        mViewModel.responseLiveData.observe(this, response -> {
            if (response != null) {
                adsVipResponse = response;
                setViews();
                if (response.isVip()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * With a current count above zero, shows the progress panel with left count, bar and
     * percentage; otherwise shows the intro panel with a generated user count and the contact and
     * location rows set by user config.
     */
    private void setViews() {
        if (adsVipResponse != null && adsVipResponse.getCurrentCount() > 0) {
            mBinding.layoutIntro.setVisibility(View.GONE);
            mBinding.layoutProgress.setVisibility(View.VISIBLE);
            if (adsVipResponse == null) return;
            mBinding.tvLeftCount.setText(String.valueOf(adsVipResponse.getLeftCount()));
            mBinding.progressBar.setMax(adsVipResponse.getTotalCount());
            mBinding.progressBar.setProgress(adsVipResponse.getCurrentCount());
            if (adsVipResponse.getTotalCount() > 0) {
                // The rate is current over total and serves both as the truncated percentage and
                // as the indicator's horizontal bias. For 3 of 8 it is 0.375, shown as (37%), with
                // the indicator 37.5% across.
                float rate = adsVipResponse.getCurrentCount() * 1.0f / adsVipResponse.getTotalCount();
                mBinding.tvProgressPercent.setText(String.format(Locale.US, "(%d%%)", (int) (rate * 100)));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewProgressIndicator.getLayoutParams();
                layoutParams.horizontalBias = rate;
                mBinding.viewProgressIndicator.setLayoutParams(layoutParams);
            } else {
                // A zero total gets (0%) and the indicator at the start instead of a division by
                // zero.
                mBinding.tvProgressPercent.setText(String.format(Locale.US, "(%d%%)", 0));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewProgressIndicator.getLayoutParams();
                layoutParams.horizontalBias = 0;
                mBinding.viewProgressIndicator.setLayoutParams(layoutParams);
            }
        } else {
            mBinding.layoutIntro.setVisibility(View.VISIBLE);
            mBinding.layoutProgress.setVisibility(View.GONE);
            // Each call raises the shared count, so every redraw of the intro shows a larger
            // number.
            String userCount = String.valueOf(getAdsVipUsers());
            String text = getString(2131886665, userCount);
            SpannableString spannableString = new SpannableString(text);
            // The number is styled only where it is found inside the formatted text; if it is not
            // found, the text stays plain.
            int start = text.indexOf(userCount);
            if (start >= 0) {
                spannableString.setSpan(new UnderlineSpan(), start, start + userCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Restyles the number as pink, 14sp and fake bold.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF16A2"));
                        ds.setTextSize(LocaleUtils.sp2px(14));
                        ds.setFakeBoldText(true);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, start, start + userCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mBinding.tvDescription.setText(spannableString);
            if (mViewModel.isContactOpen()) {
                mBinding.layoutContact.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutContact.setVisibility(View.GONE);
            }
            if (mViewModel.isLocationOpen()) {
                mBinding.layoutLocation.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutLocation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the countdown only when the config switch is 1, no ad is on screen and no chain is
     * pending. A negative configured time is clamped to 0, which tries the ad on the first tick.
     */
    private void checkAutoShowAds() {
        UserConfigResponse config = mViewModel.getUserConfig();
        if (config.getVipAdsAutoPlaySwitch() == 1 && !adShowing && !autoShowScheduled) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler.sendEmptyMessage(Math.max(config.getVipAdsAutoPlayTime(), 0));
            autoShowScheduled = true;
        }
    }

    /**
     * When delayed skip is on with a positive time, the skip button stays invisible for that many
     * seconds (5 gives 5000 ms) while keeping its layout space; any other setting shows it at
     * once.
     */
    private void checkAutoHideSkip() {
        UserConfigResponse config = mViewModel.getUserConfig();
        if (config.getVipAdsDelaySkipSwitch() == 1) {
            if (config.getVipAdsDelaySkipTime() > 0) {
                mBinding.btnSkip.setVisibility(View.INVISIBLE);
                skipHandler.removeCallbacksAndMessages(null);
                skipHandler.postDelayed(() -> mBinding.btnSkip.setVisibility(View.VISIBLE), config.getVipAdsDelaySkipTime() * 1000L);
            } else {
                mBinding.btnSkip.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.btnSkip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an ad ready, the pending countdown is cancelled before showing, so a manual tap and an
     * automatic tick cannot both fire. Without one it switches to the loading panel, requests a
     * load whose onLoaded may restart the countdown, shows a toast and reports the ad status
     * codes. auto only sets the ad_rv_show_auto type: 1 for automatic, 2 for manual.
     */
    private void checkShowAds(boolean auto) {
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID")) {
            autoShowScheduled = false;
            countdownHandler.removeCallbacksAndMessages(null);
            AdManager.getInstance().showRewardAd("YOUR_REWARD_AD_UNIT_ID", adListener, AdsVipHelper.isPreloadAds());
            AnalyticsManager.getInstance().sendEvent("ad_rv_cache", ParamBuilder.newBuilder()
                    .setSource(SceneMapper.sceneToEvent(from))
                    .setType(0));
            AnalyticsManager.getInstance().sendEvent("ad_rv_show_auto", ParamBuilder.newBuilder()
                    .setType(auto ? 1 : 2));
        } else {
            mBinding.layoutAdReady.setVisibility(View.INVISIBLE);
            mBinding.layoutAdLoading.setVisibility(View.VISIBLE);
            AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", adListener);
            ToastUtil.showShort(DrawableUtil.resourceString(2131886144));
            AnalyticsManager.getInstance().sendEvent("ad_rv_cache", ParamBuilder.newBuilder()
                    .setSource(SceneMapper.sceneToEvent(from))
                    .setType(1)
                    .setStatus(AdStatusCodes.statusCode)
                    .setResult(AdStatusCodes.resultCode));
        }
    }

    /**
     * Seeds once with a value from 2030 to 5779, then adds 100 to 599 on every call and returns
     * the new total, so the first call returns between 2130 and 6378.
     */
    private static int getAdsVipUsers() {
        Random random = new Random();
        if (adsVipUserCount <= 0) {
            adsVipUserCount = random.nextInt(3750) + 2030;
        }
        return adsVipUserCount += random.nextInt(500) + 100;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks an instance as up as soon as the fragment is created, before its view exists.
        showing = true;
    }

    /**
     * One listener serves every load and show requested here, so its callbacks may come from any
     * of them while the dialog lives.
     */
    private final AdCallback adListener = new AdCallback() {
        @Override
        public void onShow() {
            super.onShow();
            adShowing = true;
            showCount++;
            AnalyticsManager.getInstance().sendEvent("ad_rv_show", ParamBuilder.newBuilder()
                    .setSource(SceneMapper.sceneToEvent(from)));
        }

        @Override
        public void onLoaded() {
            super.onLoaded();
            // A loaded ad switches back to the ready panel and may start the countdown.
            mBinding.layoutAdReady.setVisibility(View.VISIBLE);
            mBinding.layoutAdLoading.setVisibility(View.INVISIBLE);
            checkAutoShowAds();
        }

        @Override
        public void onClosed() {
            super.onClosed();
            // After each closed ad, the server records progress and its response redraws through
            // initViewObservable. Then the next ad is requested, or, if one is already ready, the
            // countdown and skip delay restart.
            adShowing = false;
            mViewModel.putAdsVipCount();
            if (!AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID")) {
                AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", adListener);
            } else {
                checkAutoShowAds();
                checkAutoHideSkip();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
        // Clears the guard so a new countdown can start if the view is rebuilt, and drops pending
        // ticks, the skip callback and the pulse.
        autoShowScheduled = false;
        countdownHandler.removeCallbacksAndMessages(null);
        skipHandler.removeCallbacksAndMessages(null);
        if (pulseAnimator != null) pulseAnimator.cancel();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
        // Unless the user became VIP, dismissal posts an InterstitialAdEvent.
        if (!AdsVipHelper.isBecomeVip()) {
            EventBus2.getDefault().send(new InterstitialAdEvent(6), InterstitialAdEvent.class);
        }
        // Any dismissal that did not come from the skip button, such as the VIP dismiss, sends the
        // close event with action 3.
        if (!closeClicked) AnalyticsManager.getInstance().sendEvent("ad_vip_click", ParamBuilder.newBuilder()
                .setSource(SceneMapper.sceneToEvent(from))
                .setType(mBinding.layoutIntro.getVisibility() == View.VISIBLE ? 1 : 2)
                .setAction(3)
                .setResult(showCount)
                .setParam("num", adsVipResponse != null ? adsVipResponse.getLeftCount() : -1));
        // After a skip, the strategy finish token goes out unless the strategy and the imitation
        // are both running.
        if (closeClicked && !(StrategyState.getInstance().isStrategyRunning() && StrategyState.getInstance().isImitateRunning())) {
            EventBus2.getDefault().sendNoMsg("token_strategy_pay_extend_finish");
        }
    }
}
