/*
 * Drives the random video-match home screen: it observes RandomMatchViewModel LiveData and
 * EventBus2 tokens, and when startMatchEvent fires it checks camera permission and gold before
 * handing the matching UI to a lazily created MatchingViewHolder. That holder calls back
 * onConnected when a partner is found, and the fragment then opens VideoCallFragment. A
 * RandomMatchLimit event is stored and shown as a banner, and mHandler refreshes its countdown
 * text through a chain of one-second messages until expiry or an explicit stop. The gender filter
 * label, the gender animation and the reward-diamond dialog stay in sync through shared ViewModel
 * state and bus tokens. onDestroyView tears down the holder, the forever observer, the countdown
 * and the bus registrations.
 */
package com.quarovex.live.module.live.random;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.RandomMatchEvent;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.RandomMatchLimit;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentVideoMatchBinding;
import com.quarovex.live.module.live.BaseMatchFragment;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.heart.HeartWarningDialog;
import com.quarovex.live.module.match.random.RandomMatchKeepDialog;
import com.quarovex.live.module.match.videocall.VideoCallFragment;
import com.quarovex.live.module.pay.DialogRewardDiamondDialog;
import com.quarovex.live.module.pay.FemaleGenderBGuideDialog;
import com.quarovex.live.module.pay.FemaleGenderCGuideDialog;
import com.quarovex.live.module.pay.GenderGuideMatchDialog;
import com.quarovex.live.module.pay.TransparentDialogActivity;
import com.quarovex.live.module.shop.ShopDialog;

import org.json.JSONException;
import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.AdLimitManager;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.MatchingViewHolder;
import unnamed.NotificationHelper;
import unnamed.ScreenUtils;
import unnamed.EventBus2;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.DebouncedClickListener;
import unnamed.DiamondImageSpan;
import unnamed.ActivityTracker;
import unnamed.PermissionHelper;
import unnamed.TaskExecutor;
import unnamed.TimeFormatter;
import unnamed.AdCounter;
import unnamed.DiscoverPageState;
import unnamed.ServerClock;
import unnamed.MatchingView;
import unnamed.WindowManager2;
import unnamed.DialogWindow;

public class RandomMatchFragment extends BaseMatchFragment<FragmentVideoMatchBinding, RandomMatchViewModel> implements MatchingView.ConnectedListener {

    /**
     * The message code for the limit countdown. It is the only code posted to mHandler, so
     * removeMessages(RANDOM_LIMIT) cancels every pending tick.
     */
    private static final int RANDOM_LIMIT = 0;
    private static final String TAG = RandomMatchFragment.class.getName();
    private boolean isInitData;
    /**
     * Makes needToLoadRewardAd run only once across repeated startMatchEvent emissions. Only the
     * keep dialog's confirm path resets it to false, which lets the next match start load a reward
     * ad again.
     */
    private boolean isPreloadVideoAd;
    /**
     * Created lazily on the first successful startMatch and set back to null in onDestroyView.
     * Most uses null-check it; onConnected does not, because that method is only reached through
     * this holder's own listener.
     */
    private MatchingViewHolder mMatchingViewHolder;
    /**
     * Kept as a field so onConnected can dismiss the dialog if a partner connects while it is
     * still open.
     */
    private RandomMatchKeepDialog mRandomMatchKeepDialog;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * The last limit received, or null after a null event. The unlock click and the unlock-success
     * analytics read its gold value.
     */
    private RandomMatchLimit randomMatchLimit;

    /**
     * Uses an empty node string for the page node passed to the base class.
     */
    public RandomMatchFragment() {
        this("");
    }

    public RandomMatchFragment(String node) {
        super(node);
    }

    private void checkPermission() {
        PermissionHelper.checkPermission(getActivity());
    }

    /**
     * A null limit hides the banner and cancels any pending tick. Otherwise the banner is shown,
     * the unlock button appears only for unblockable limits, any open matching UI is closed, and a
     * fresh countdown chain starts immediately with this limit.
     */
    private void checkStartRandomLimitCountDown(RandomMatchLimit limit) {
        randomMatchLimit = limit;

        if (limit == null) {
            stopRandomLimitCountDown();
            return;
        }
        mBinding.layoutRandomLimit.getRoot().setVisibility(View.VISIBLE);
        if (limit.isUnblock()) {
            mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
        }
        if (mMatchingViewHolder != null) {//关闭正在匹配界面
            mMatchingViewHolder.handleOnBackPressed();
        }
        // Pending ticks are dropped before the new message is sent. Without this, an older chain
        // would keep rescheduling itself next to the new one, and the text would update twice per
        // second, possibly with a stale limit.
        mHandler.removeMessages(RANDOM_LIMIT);
        Message msg = Message.obtain();
        msg.what = RANDOM_LIMIT;
        msg.obj = limit;
        mHandler.sendMessage(msg);


        // Sends type "1" when the limit can be unlocked and "0" otherwise. Any exception is only
        // logged, so an analytics failure never stops the banner.
        try {
            JSONObject props = new JSONObject();
            props.put("type", String.valueOf(limit.isUnblock() ? 1 : 0));
            props.put("diamond_needed", limit.getGold());

            AnalyticsManager.getInstance().sendEvent("home_limited_use_show", props);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public static RandomMatchFragment create(String node) {
        return new RandomMatchFragment(node);
    }

    /**
     * Picks the gender guide variant from the A/B value: 1 gives the B dialog, 2 gives the C
     * dialog, and a null config or any other value gives GenderGuideMatchDialog. Only
     * GenderGuideMatchDialog gets an explicit width. Every variant is non-cancelable and pauses
     * auto-match while it is visible.
     */
    private BaseDialogFragment getDialog() {
        BaseDialogFragment dialog;
        UserConfigResponse userConf = mViewModel.getUserConfig();
        if (userConf == null) {
            GenderGuideMatchDialog guideDialog = new GenderGuideMatchDialog(pageNode);
            dialog = guideDialog;

            dialog.setTransparent(true);
            dialog.setIsCancelable(false);
            dialog.setIsCanceledOnTouchOutside(false);
            dialog.setAnimStyle(R.style.CustomDialog);
            // Dismissal restarts auto-match, pairing with cancelAutoMatch in the show listener, so
            // matching is paused only while the guide is on screen.
            dialog.setDialogDismissListener(fragment -> {
                mViewModel.startAutoMatch();
            });
            guideDialog.setOnDialogShowListener(dialog1 -> {
                mViewModel.cancelAutoMatch();
            });
            // Sets the width to 82% of the screen, truncated; for example, 1080 px * 0.82 = 885.6,
            // which becomes 885.
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        } else {
            if (userConf.getAbTestGenderGuide() == 1) {
                FemaleGenderBGuideDialog guideDialog = new FemaleGenderBGuideDialog(pageNode);
                dialog = guideDialog;

                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.CustomDialog);
                dialog.setDialogDismissListener(fragment -> {
                    mViewModel.startAutoMatch();
                });
                guideDialog.setOnDialogShowListener(dialog1 -> {
                    mViewModel.cancelAutoMatch();
                });
            } else if (userConf.getAbTestGenderGuide() == 2) {
                FemaleGenderCGuideDialog guideDialog = new FemaleGenderCGuideDialog(pageNode);
                dialog = guideDialog;

                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.CustomDialog);
                dialog.setDialogDismissListener(fragment -> {
                    mViewModel.startAutoMatch();
                });
                guideDialog.setOnDialogShowListener(dialog1 -> {
                    mViewModel.cancelAutoMatch();
                });
            } else {
                GenderGuideMatchDialog guideDialog = new GenderGuideMatchDialog(pageNode);
                dialog = guideDialog;

                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.CustomDialog);
                dialog.setDialogDismissListener(fragment -> {
                    mViewModel.startAutoMatch();
                });
                guideDialog.setOnDialogShowListener(dialog1 -> {
                    mViewModel.cancelAutoMatch();
                });
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            }
        }
        return dialog;
    }

    /**
     * Asks another listener to show the gender dialog through a bus token. It then logs the
     * current diamond balance and records home-page click code "11" tagged with the home style.
     */
    private void onClickGender() {
        EventBus2.getDefault().sendNoMsg("token_show_gender_dialog");
        JSONObject json = new JSONObject();
        try {
            json.put("diamond", mViewModel.getGold());
            AnalyticsManager.getInstance().sendEvent("home_gender_click", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CardEventTracker.sendHomePageClick(String.valueOf(mViewModel.getUserConfig().getHomeStyle()), "11");
    }

    /**
     * Zeroes the two stored match counters. Both branches of startMatch call this just before
     * auto-match starts.
     */
    private void resetConfig() {
        LocalDataSourceImpl.getInstance().setMatchAnchorCount(0);
        LocalDataSourceImpl.getInstance().setMatchPCFreezeCount(0);
    }

    /**
     * Runs a two-phase animation. First a 1200 ms set moves the Lottie view down 240 px while it
     * scales and fades in from 0.2 to 1. It then plays the Lottie file, and when that ends a
     * second 1200 ms set moves it back and shrinks it to alpha 0. The view stays VISIBLE
     * afterwards but fully transparent.
     */
    private void showGenderAnim(int animResId, int animNameResId) {
        mBinding.lottieGender.setVisibility(View.VISIBLE);
        mBinding.lottieGender.setAnimation(animResId);
        mBinding.lottieGender.setProgress(0);
        mBinding.tvGenderFilter.setText(animNameResId);
        AnimatorSet child = new AnimatorSet();
        child.playTogether(
                ObjectAnimator.ofFloat(mBinding.lottieGender, "translationY", 0, 240),
                ObjectAnimator.ofFloat(mBinding.lottieGender, "scaleX", 0.2f, 1f),
                ObjectAnimator.ofFloat(mBinding.lottieGender, "scaleY", 0.2f, 1f),
                ObjectAnimator.ofFloat(mBinding.lottieGender, "alpha", 0.2f, 1f)
        );
        child.setInterpolator(new FastOutSlowInInterpolator());
        child.setDuration(1200);
        child.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                mBinding.lottieGender.playAnimation();
                // This listener is added only after the entry animation ends, so the exit
                // animation waits for the Lottie playback rather than the entry set.
                mBinding.lottieGender.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself, so later plays of the same view do not
                        // rerun this exit animation or stack up listeners.
                        mBinding.lottieGender.removeAnimatorListener(this);
                        AnimatorSet child = new AnimatorSet();

                        ObjectAnimator transAnim1 = ObjectAnimator.ofFloat(mBinding.lottieGender, "translationY", 240, 0);
                        ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(mBinding.lottieGender, "alpha", 1f, 0f);

                        child.playTogether(
                                transAnim1,
                                ObjectAnimator.ofFloat(mBinding.lottieGender, "scaleX", 1f, 0.2f),
                                ObjectAnimator.ofFloat(mBinding.lottieGender, "scaleY", 1f, 0.2f),
                                alphaAnim1
                        );
                        child.setInterpolator(new FastOutSlowInInterpolator());
                        child.setDuration(1200);
                        child.start();
                    }
                });
            }
        });
        child.start();
    }

    /**
     * The camera permission is checked first; without it, the only action is the permission
     * request. With it, enough gold opens the matching UI and starts auto-match. Too little gold
     * opens the shop instead.
     */
    private void startMatch() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (mViewModel.isMatchGoldEnough()) {
                if (mMatchingViewHolder == null) {
                    // The holder is built once and reused. Its back listener routes into
                    // handleOnBackPressed, and its connected listener routes into onConnected.
                    mMatchingViewHolder = new MatchingViewHolder(mBinding.layoutMatching);
                    mMatchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
                    mMatchingViewHolder.setConnectedListener(this);
                }
                mMatchingViewHolder.startMatch();
                // Clears the AdLimitManager guide and reward counters and the reward-ad flag at
                // the start of every match.
                AdLimitManager.get().setNeedGanderGuide(0);
                AdLimitManager.get().setGenderBothMaleCount(0);
                AdLimitManager.get().setRewardBothCount(0);
                AdLimitManager.get().setShowRewardAd(false);

                // The heart warning is shown at most until completeHeartWarning records it, which
                // happens right after show. While the dialog is up, auto-match and the counter
                // reset are deferred to its dismissal.
                if (LocalDataSourceImpl.getInstance().isHeartWarning()) {
                    BaseDialogFragment heartWarningDialog = new HeartWarningDialog(pageNode);
                    heartWarningDialog.setTransparent(true);
                    heartWarningDialog.setIsCancelable(false);
                    heartWarningDialog.setAnimStyle(R.style.CustomDialog);
                    heartWarningDialog.setIsCanceledOnTouchOutside(false);
                    heartWarningDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.87));
                    heartWarningDialog.setDialogDismissListener(fragment -> {
                        resetConfig();
                        mViewModel.startAutoMatch();
                    });
                    heartWarningDialog.show(getFragmentManager(), "HeartWarningDialog");
                    LocalDataSourceImpl.getInstance().completeHeartWarning();
                } else {
                    resetConfig();
                    mViewModel.startAutoMatch();
                }
            } else {
                ToastUtil.showShort(VideoChatApp.get(), R.string.short_of_coins);
                // The shop opens with arguments 30 and 2. The app-wide show-shop flag is set after
                // show and cleared in the dismiss listener, so it is true only while the shop is
                // open.
                BaseBottomDialogFragment shopDialog = ShopDialog.create(30, 2, pageNode);
                shopDialog.setOnDisMissListener(dialog -> {
                    VideoChatApp.get().setShowShopDialog(false);
                });
                shopDialog.show(getChildFragmentManager());
                VideoChatApp.get().setShowShopDialog(true);
            }
        } else {
            checkPermission();
        }
    }

    /**
     * Wraps the matched entity as an IM user of type MEDIA_CALL_MATCH and attaches the holder's
     * resource load time as the connect time when the holder exists. It passes both the wrapper
     * and the raw entity to VideoCallFragment, then records a history guide.
     */
    private void startVideoChat(RandomMatchEntity randomMatchEntity) {
        Bundle bundle = new Bundle();
        IMLiveUserWrapper userWrapper = IMUserFactory.createLiveWrapperUser(randomMatchEntity, false, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        if (mMatchingViewHolder != null) {
            userWrapper.setConnectTime(mMatchingViewHolder.getResourceLoadTime());
        }
        bundle.putSerializable("bundle_data", userWrapper);
        bundle.putSerializable("data", randomMatchEntity);
        startContainerActivity(VideoCallFragment.class.getCanonicalName(), bundle);

        mViewModel.addHistoryGuide();
    }

    /**
     * Cancels pending ticks and hides the banner and unlock button. It runs for a null limit,
     * after an unlock succeeds, and in onDestroyView.
     */
    private void stopRandomLimitCountDown() {
        mHandler.removeMessages(RANDOM_LIMIT);
        mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
        mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
    }

    /**
     * Position 2 and position 1 each get their own text and start drawable; every other value,
     * including 0, uses the last pair. The method is rerun whenever
     * "token_check_gender_select_changed" is sent.
     */
    private void updateGenderFilterSelect() {
        int select = mViewModel.getGenderSelectPosition();

        if (select == 2) {
            mBinding.tvGenderFilter.setText(2131888035);
            mBinding.tvGenderFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231975, 0, 0, 0);
        } else if (select == 1) {
            mBinding.tvGenderFilter.setText(2131886401);
            mBinding.tvGenderFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231977, 0, 0, 0);
        } else {
            mBinding.tvGenderFilter.setText(2131886421);
            mBinding.tvGenderFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231978, 0, 0, 0);
        }
    }

    /**
     * Returns whether mHandler should schedule another tick one second later. A return of false
     * also hides the banner. For example, with getExpire() 5000 and getRealTime() 2000, the
     * remaining 3000 is formatted and the method returns true; at 2000 and 2000 the remaining time
     * is 0, so the banner hides and the chain ends.
     */
    private boolean updateRandomTimeCountDown(RandomMatchLimit limit) {
        if (limit.isUnblock()) {
            long time = limit.getExpire() - ServerClock.get().getRealTime();

            if (time <= 0) {
                mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                return false;
            }

            String timeText = TimeFormatter.formatTime(time);
            String priceText = String.valueOf(limit.getGold());
            // The literal marker text is placed just before the price in the formatted string, so
            // its position can be found and covered with a diamond image span.
            String str = getString(R.string.wait_time_unblock, timeText, "R.drawable.ic_shop_toolbar_diamond" + priceText);

            int start = str.indexOf("R.drawable.ic_shop_toolbar_diamond");
            // The price is searched only after the marker, so digits inside the time text are not
            // matched. For example, with time "00:10" and price "10", a plain indexOf would hit
            // the time text.
            int start2 = str.indexOf(priceText, start + "R.drawable.ic_shop_toolbar_diamond".length());
            int start1 = str.indexOf(timeText);

            // Spans are applied only when the formatted time is found in the string. Otherwise the
            // plain text is shown without styling.
            if (start1 >= 0) {
                SpannableString spannableString = new SpannableString(str);

                spannableString.setSpan(new DiamondImageSpan(getContext(), R.drawable.ic_shop_toolbar_diamond, DynamicDrawableSpan.ALIGN_BASELINE), start, start + "R.drawable.ic_shop_toolbar_diamond".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 更改图片

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6349FF")), start1, start1 + timeText.length(), Spanned.SPAN_POINT_MARK); //更改文字颜色
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), start1, start1 + timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//文字字体大小
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6349FF")), start2, start2 + priceText.length(), Spanned.SPAN_POINT_MARK); //更改文字颜色

                mBinding.layoutRandomLimit.tvLimitTip.setText(spannableString);
            } else {
                mBinding.layoutRandomLimit.tvLimitTip.setText(str);
            }
        } else {
            // A non-unblockable limit with no positive expiry shows fixed text and returns true.
            // The chain then keeps ticking until stopRandomLimitCountDown or a new limit removes
            // it.
            if (limit.getExpire() <= 0) {
                mBinding.layoutRandomLimit.tvLimitTip.setText(R.string.wait_time_unblock_now);
            } else {
                long time = limit.getExpire() - ServerClock.get().getRealTime();

                if (time <= 0) {
                    mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                    return false;
                }

                String timeText = TimeFormatter.formatTime(time);
                String str = getString(R.string.wait_time, timeText);

                int start = str.indexOf(timeText);

                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(str);

                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6349FF")), start, start + timeText.length(), Spanned.SPAN_POINT_MARK); //更改文字颜色
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, start + timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//文字字体大小

                    mBinding.layoutRandomLimit.tvLimitTip.setText(spannableString);
                } else {
                    mBinding.layoutRandomLimit.tvLimitTip.setText(str);
                }
            }
        }

        return true;
    }

    @Override
    public View getHistoryRedView() {
        return mBinding.viewHistoryRed;
    }

    @Override
    public View getHistoryView() {
        return mBinding.layoutHistory;
    }

    @Override
    public View getHomeBottomController() {
        return mBinding.layoutHomeBottom.getRoot();
    }

    @Override
    public ViewGroup getHomeStoreParent() {
        return mBinding.layoutHomeStore;
    }

    @Override
    public View getViewPlace() {
        return mBinding.viewPlace;
    }

    /**
     * Back is intercepted only while the matching UI is shown. If the keep dialog applies,
     * matching continues and the dialog decides. Otherwise the reward-ad back step and the
     * holder's back step run at once, and the guide and reward flags are cleared. Either way it
     * returns true to consume the press; in all other states the base class handles it.
     */
    @Override
    public boolean handleOnBackPressed() {
        if (mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
            if (mViewModel.isRandomGuideKeepShow()) {
                mRandomMatchKeepDialog = new RandomMatchKeepDialog(pageNode);
                mRandomMatchKeepDialog.setTransparent(true);
                mRandomMatchKeepDialog.setAnimStyle(R.style.CustomDialog);
                mRandomMatchKeepDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                mRandomMatchKeepDialog.setIsCancelable(false);
                mRandomMatchKeepDialog.setIsCanceledOnTouchOutside(false);
                // Confirming stops matching and resets isPreloadVideoAd so the next start loads a
                // reward ad again. It also clears the guide and reward flags and requests the
                // first-purchase discount when the ViewModel allows it.
                mRandomMatchKeepDialog.setDialogConfirmListener(fragment -> {
                    mMatchingViewHolder.stopMatch();
                    isPreloadVideoAd = false;
                    mViewModel.setHasGuideMatch(false);
                    mViewModel.setShowRewardAd(false);

                    if (mViewModel.requestFirstDiscount()) {
                        mShopPayViewModel.requestDiscountDiamond("1");
                    }
                });
                mRandomMatchKeepDialog.show(getFragmentManager(), "RandomMatchKeepDialog");
            } else {
                mMatchingViewHolder.onRewardAdBackPress();
                mMatchingViewHolder.handleOnBackPressed();
                mViewModel.setHasGuideMatch(false);
                mViewModel.setShowRewardAd(false);

                if (mViewModel.requestFirstDiscount()) {
                    mShopPayViewModel.requestDiscountDiamond("1");
                }
            }
            return true;
        }

        return super.handleOnBackPressed();
    }

    @Override
    public void hideController() {
        super.hideController();
        mBinding.layoutController.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The debounced root click first only closes MainActivity's bottom gender dialog if that
        // dialog is open. Otherwise it posts a "home_random" RandomMatchEvent and records click
        // code "1".
        mBinding.getRoot().setOnClickListener(new DebouncedClickListener(view -> {
            if (mActivity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) mActivity;
                if (mainActivity.isShowBottomGenderDialog()) {
                    mainActivity.dismissBottomGenderDialog();
                    return;
                }
            }
            RandomMatchEvent event = new RandomMatchEvent("home_random");
            EventBus2.getDefault().send(event, RandomMatchEvent.class);

            CardEventTracker.sendHomePageClick(String.valueOf(mViewModel.getUserConfig().getHomeStyle()), "1");
        }));
        // The unlock result does not come back here; it arrives through unlockStatus or
        // unlockGoldShortEvent, observed in initViewObservable.
        mBinding.layoutRandomLimit.tvUnlock.setOnClickListener(v -> {
            mViewModel.unlockRandomMatch();

            try {
                JSONObject props = new JSONObject();
                props.put("diamond", mViewModel.getGold());
                if (randomMatchLimit != null) {
                    props.put("diamond_needed", randomMatchLimit.getGold());
                }
                AnalyticsManager.getInstance().sendEvent("home_limited_use_unlock_click", props);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.setStatusBarView(mActivity, mBinding.statusBarView);
        updateGenderFilterSelect();
        mBinding.tvGenderFilter.setOnClickListener(view -> {
            onClickGender();
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_video_match;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Taken from the application-level provider rather than this fragment's scope, so the
        // instance is shared with other screens.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        EventBus2.getDefault().register(this, "token_check_stop_match", () -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
        // The limit is posted to mHandler's looper before it touches the banner, so the update
        // runs there and not on whichever thread sent the event.
        EventBus2.getDefault().register(this, RandomMatchLimit.class, RandomMatchLimit.class, buffer -> {
            mHandler.post(() -> {
                checkStartRandomLimitCountDown(buffer);
            });
        });
        EventBus2.getDefault().register(this, "token_random_pay_failure", () -> {
            if (mMatchingViewHolder != null) {
                mViewModel.setHasGuideMatch(false);
                mViewModel.setShowRewardAd(false);
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
        // This token and "token_start_auto_match" both restart matching after 2000 ms, but only
        // while the fragment is resumed and the matching UI is visible.
        EventBus2.getDefault().register(this, "token_float_passive_dismiss", () -> {
            if (!isResumed()) {
                return;
            }
            if (mMatchingViewHolder == null || !mMatchingViewHolder.isShow()) {
                return;
            }
            mViewModel.startMatch(2000L);
        });
        EventBus2.getDefault().register(this, "token_start_auto_match", () -> {
            if (!isResumed()) {
                return;
            }
            if (mMatchingViewHolder == null || !mMatchingViewHolder.isShow()) {
                return;
            }
            mViewModel.startMatch(2000L);
        });
        // Only a true value starts a match. The reward ad preload then runs at most once until the
        // keep dialog resets the flag.
        mViewModel.startMatchEvent.observe(this, (Boolean ok) -> {
            if (ok) {
                startMatch();
                if (!isPreloadVideoAd) {
                    isPreloadVideoAd = true;
                    mViewModel.needToLoadRewardAd();
                }
            }
        });
        mViewModel.matchedUser.observe(this, (RandomMatchEntity randomMatchEntity) -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchedUser(randomMatchEntity);
            }
        });
        mViewModel.matchStatus.observe(this, (LoadStatus status) -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchStatus(status);
            }
        });
        mViewModel.matchAnimating.observe(this, (Boolean running) -> {
            if (running) {
                if (mMatchingViewHolder != null) {
                    mMatchingViewHolder.startMatchAnimator();
                }
            } else {
                if (mMatchingViewHolder != null) {
                    mMatchingViewHolder.stopMatchAnimator();
                }
            }
        });
        mViewModel.showTransparentDialogEvent.observe(this, (Boolean isShow) -> {
            if (isShow) {
                TransparentDialogActivity.start(getActivity(), 3, 6, "-1", pageNode);
            }
        });
        mViewModel.showGenderGuideEvent.observe(this, (Boolean isShow) -> {
            if (isShow && getActivity() != null) {
                BaseDialogFragment dialogFragment = getDialog();
                // The guide is queued through WindowManager2 with priority 99 and auto-show-next,
                // rather than shown directly, so it takes its turn among other queued windows.
                DialogWindow mDialogWindow = new DialogWindow.Builder().priority(99).window(dialogFragment).setAutoShowNext(true).setCanShow(true).setWindowName(dialogFragment.getClassName()).build();
                WindowManager2.getInstance().showWindow(getActivity(), getActivity().getSupportFragmentManager(), mDialogWindow);
            }
        });
        mViewModel.showWatchAdEvent.observe(this, (Boolean isShow) -> {
            if (isShow) {
                // The watch-ad layout is shown 2000 ms later. Both conditions are checked again at
                // that time because the fragment or the matching UI may have changed during the
                // delay.
                TaskExecutor.runOnUIThread(() -> {
                    if (!isResumed()) {
                        return;
                    }
                    if (mMatchingViewHolder == null || !mMatchingViewHolder.isShow()) {
                        return;
                    }
                    mMatchingViewHolder.showWatchAdLayout();
                }, 2000L);
            }
        });
        mViewModel.unlockStatus.observe(this, (LoadStatus status) -> {
            if (status == LoadStatus.SUCCESS) {
                stopRandomLimitCountDown();
                NotificationHelper.showCommonRequestNotification(R.string.wait_time_unblock_success, R.drawable.ic_success);

                try {
                    JSONObject props = new JSONObject();
                    if (randomMatchLimit != null) {
                        props.put("diamond_needed", randomMatchLimit.getGold());
                    }
                    AnalyticsManager.getInstance().sendEvent("home_limited_use_unlock_succ", props);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            } else if (status == LoadStatus.FAILURE) {
                ToastUtil.showShort(VideoChatApp.get(), R.string.request_fail_try_again_later);
            }
        });
        // The emitted value is ignored: any emission shows the short-of-coins toast and opens the
        // shop with arguments 18 and 2, under a node tagged for the limit layout.
        mViewModel.unlockGoldShortEvent.observe(this, (Boolean isShow) -> {
            ToastUtil.showShort(VideoChatApp.get(), R.string.short_of_coins);

            BaseBottomDialogFragment shopDialog = ShopDialog.create(18, 2, pageNode + "-LayoutRandomLimit");
            shopDialog.show(getChildFragmentManager());
        });
        // observeForever is not tied to a lifecycle, which is why onDestroyView removes this
        // observer. Without that removal, the ViewModel would keep this fragment reachable and the
        // observer would keep firing.
        mViewModel.diamondReward.observeForever(mDiamondRewardObserver);
        EventBus2.getDefault().register(this, "token_reward_diamond", this::showSelectAnim);
        EventBus2.getDefault().register(this, "token_check_gender_select_changed", this::updateGenderFilterSelect);

        // Opening the group match page stops any random match that is still showing.
        EventBus2.getDefault().register(this, "token_on_group_match_page_created", () -> {
            if (mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopMatch();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<RandomMatchViewModel> onBindViewModel() {
        return RandomMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * When the fragment is not resumed, or an incoming-call float is active, publishing stops and
     * the call is not entered. Otherwise the video call opens, any open keep dialog is closed with
     * state loss allowed because this callback can arrive after state is saved, and the gender
     * switch and reward-ad checks run.
     */
    @Override
    public void onConnected(RandomMatchEntity matchedUser, long time) {
        if (!isResumed()) {
            LogUtil.d(TAG, "匹配到人，在后台，限制进入");

            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
            return;
        }

        if (AdCounter.getInstance().isFloatMediaCallPassive()) {
            LogUtil.d(TAG, "匹配到人，当前有来电浮窗，限制进入");

            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
            return;
        }

        startVideoChat(matchedUser);
        if (mRandomMatchKeepDialog != null && mRandomMatchKeepDialog.isAdded()) {
            mRandomMatchKeepDialog.dismissAllowingStateLoss();
            mRandomMatchKeepDialog = null;
        }
        mViewModel.checkGenderSwitchGuide();
        mViewModel.checkShowRewardAd();
    }

    /**
     * Teardown order: the holder is destroyed and set to null, the forever observer is removed,
     * ticks are cancelled, and bus registrations are dropped. After this, no token or tick reaches
     * the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.lottieGestureGuide.cancelAnimation();

        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
        mViewModel.diamondReward.removeObserver(mDiamondRewardObserver);
        stopRandomLimitCountDown();

        EventBus2.getDefault().unregister(this);
    }

    /**
     * The gesture guide and the match animator stop while paused, and the home-page flag is
     * cleared. onResume restores both the animator and the flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBinding.lottieGestureGuide.cancelAnimation();

        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.stopMatchAnimator();
        }

        DiscoverPageState.setIsShowHomePage(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mViewModel.getUserConfig().isMatchShowGestureGuide()) {
            mBinding.lottieGestureGuide.setAnimation(R.raw.homepage_guide);
            mBinding.lottieGestureGuide.playAnimation();
        }

        ImmersionBar.with(this).statusBarDarkFont(false).init();

        // The matching animator restarts only when the ViewModel still reports it running, keeping
        // the animator in step with matchAnimating after a pause.
        if (mViewModel.matchAnimating.getValue()) {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.startMatchAnimator();
            }
        }

        DiscoverPageState.setIsShowHomePage(true);
    }

    /**
     * Forwards start and stop to the holder only when it exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStop();
        }
    }

    /**
     * Each tick builds a new message carrying the same limit and reschedules it 1000 ms later only
     * while updateRandomTimeCountDown returns true. The chain ends on a false return or on
     * removeMessages.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == RANDOM_LIMIT) {
                RandomMatchLimit param = (RandomMatchLimit) msg.obj;
                Message m = Message.obtain();
                m.what = RANDOM_LIMIT;
                m.obj = param;

                if (updateRandomTimeCountDown(param)) {
                    mHandler.sendMessageDelayed(m, 1000L);
                }
            }
        }
    };

    /**
     * A value of 0 restarts auto-match through the bus token. Any other value shows a reward
     * dialog for that gold amount, with count -1, on the top activity when it is a
     * FragmentActivity; otherwise a transparent activity opens with arguments 2 and 0.
     */
    private final Observer<Integer> mDiamondRewardObserver = (Integer value) -> {
        if (value == 0) {
            EventBus2.getDefault().sendNoMsg("token_start_auto_match");
        } else {
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();

            if (topActivity instanceof FragmentActivity) {
                AdRewardResponse res = new AdRewardResponse();
                res.setGold(value);
                res.setCount(-1);

                DialogRewardDiamondDialog dialog = DialogRewardDiamondDialog.create(res, pageNode);
                dialog.setTransparent(true);
                // The button clears the reward-ad flag and restarts auto-match. Dismissal loads
                // the next reward ad, so the load happens whichever way the dialog closes.
                dialog.setOnBtnClickListener(() -> {
                    AdLimitManager.get().setShowRewardAd(false);

                    EventBus2.getDefault().sendNoMsg("token_start_auto_match");
                });
                dialog.setDialogDismissListener((c) -> {
                    mViewModel.needToLoadRewardAd();
                });
                dialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "DialogRewardDiamondDialog");
            } else {
                TransparentDialogActivity.start(topActivity, 2, 0, "-1", pageNode);
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tags the root view with this class's simple name.
        view.setTag(RandomMatchFragment.class.getSimpleName());

        isInitData = true;
    }

    @Override
    public void showController() {
        super.showController();
        mBinding.layoutController.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only while visible and with user info present. It continues only when the filter equals
     * the user's own gender or is 2. A user gender of 0 switches the filter to 1, and 1 switches
     * it to 0. For example, gender 0 with filter 2 becomes filter 1 and plays the random_f
     * animation with the same text id the label uses for position 1, while gender 0 with filter 1
     * returns early.
     */
    public void showSelectAnim() {
        if (!isVisible()) {
            return;
        }

        UserInfoEntity user = mViewModel.getUserInfo();

        if (user == null) {
            return;
        }

        int mePos = user.getGender();
        int filterPos = mViewModel.getGenderSelectPosition();

        if (mePos != filterPos && filterPos != 2) {
            return;
        }

        if (mePos == 0) {
            mViewModel.setSelectPosition(1);
        } else if (mePos == 1) {
            mViewModel.setSelectPosition(0);
        }

        // The change is broadcast before the animation so updateGenderFilterSelect refreshes the
        // label. showGenderAnim then sets the label text again.
        EventBus2.getDefault().sendNoMsg("token_check_gender_select_changed");

        if (mePos == 0) {
            showGenderAnim(R.raw.random_f_anim, 2131886401);
        } else if (mePos == 1) {
            showGenderAnim(R.raw.random_m_anim, 2131886421);
        }
    }

    @Override
    public int getHistoryGuideType() {
        return 1;
    }
}
