/*
 * Shows a full-width reward popup that cannot be cancelled by back press or outside touch, built
 * from a GetAwardResponse passed in the arguments bundle. The user can claim the award directly or
 * after watching a rewarded ad. initParam reads the award, then initView and initData pick between
 * paired views using the view model's style flags and fill in the amount. Click listeners either
 * call getFreeDiamond or start the ad flow. LiveData observers handle the results: they reset the
 * claiming, adLoading and adTriggered flags, post EventBus2 events, and either dismiss the popup
 * or update its buttons.
 */
package com.quarovex.live.module.reward;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.AwardResponse;
import com.quarovex.live.data.source.http.response.GetAwardResponse;
import com.quarovex.live.databinding.DialogFreeDiamondBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.EventBus2;
import unnamed.ScreenUtils;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.AdCallback;
import unnamed.TaskExecutor;
import unnamed.AdCounter;
import unnamed.AdManager;
import unnamed.TouchAreaUtils;

public class FreeDiamondDialog extends CommonMvvmDialogFragment<DialogFreeDiamondBinding, FreeDiamondViewModel> {

    /**
     * The same ad unit code goes to both cacheRewardAd and showRewardAd, so the ad that is shown
     * is the one that was loaded.
     */
    private static final String AD_CODE = "YOUR_REWARD_AD_UNIT_ID";
    /**
     * Read from the arguments under "key" in initParam; a null award makes initParam, initView and
     * initData close the dialog.
     */
    public GetAwardResponse award;
    /**
     * Set when a direct claim starts; while it is true, the ad buttons c and b ignore clicks.
     * Every result observer clears it.
     */
    public boolean claiming;
    public FreeDiamondDialog.ActionListener actionListener;
    /**
     * Copied from the award in initData and sent with every analytics event.
     */
    public long gold;
    /**
     * Built in analyticsShow; left null when the click or close action matches none of the listed
     * values.
     */
    public String popupType;
    /**
     * Created once in initView and cancelled in onDestroyView.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Guards loadAd against starting a second load while one is pending.
     */
    public boolean adLoading;
    /**
     * Set when an ad button is clicked; it blocks the direct-claim buttons and makes
     * analyticsResult report click type "2".
     */
    public boolean adTriggered;

    /**
     * The award is stored as a Serializable in the arguments, so it comes back through
     * getArguments when the fragment is recreated.
     */
    public static FreeDiamondDialog getInstance(String title, GetAwardResponse award) {
        FreeDiamondDialog dialog = new FreeDiamondDialog(title);
        dialog.setAnimStyle(R.style.luckPadAnimation);
        // Width factor 1.0 gives the full screen width, e.g. a 1080 px screen gives 1080.
        dialog.setWidth((int) (1.0 * ScreenUtils.getScreenWidth()));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", award);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Delegates with an empty name; a public no-argument constructor lets the framework re-create
     * the fragment.
     */
    public FreeDiamondDialog() {
        this("");
    }

    public FreeDiamondDialog(String name) {
        super(name);
    }

    /**
     * With an award present, "token_get_user_gold" is always posted. An ad-enabled award closes at
     * once. Otherwise close action 0 just closes, 1 also posts "token_reward_diamond", and any
     * other value leaves the dialog open. A null award posts nothing and does not close.
     */
    @Override
    public void dismiss() {
        if (award != null) {
            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            if (award.isEnabledAd()) {
                super.dismiss();
            } else {
                if (award.getCloseAction() == 0) {
                    super.dismiss();
                } else if (award.getCloseAction() == 1) {
                    EventBus2.getDefault().sendNoMsg("token_reward_diamond");
                    super.dismiss();
                }
            }
        }
    }

    /**
     * Click action 0/1/2 gives the first digit 1/2/3, and close action 0/1 gives the second digit
     * 1/2. For example, click 1 with close 0 gives "2-1". The show event then adds the show count
     * and 1 or 0 for whether ads are enabled.
     */
    private void analyticsShow(long gold) {
        if (award.getClickAction() == 0) {
            if (award.getCloseAction() == 0) {
                popupType = "1-1";
            } else if (award.getCloseAction() == 1) {
                popupType = "1-2";
            }
        } else if (award.getClickAction() == 1) {
            if (award.getCloseAction() == 0) {
                popupType = "2-1";
            } else if (award.getCloseAction() == 1) {
                popupType = "2-2";
            }
        } else if (award.getClickAction() == 2) {
            if (award.getCloseAction() == 0) {
                popupType = "3-1";
            } else if (award.getCloseAction() == 1) {
                popupType = "3-2";
            }
        }
        CardEventTracker.freeDiamondPopupShowEvent(gold, popupType, award == null ? 0 : award.getShowCount(), award != null && award.isEnabledAd() ? 1 : 0);
    }

    /**
     * Sends the click event with "2" when adTriggered is set, otherwise "1". It then sends the
     * result event, whose third argument is "1" only when d currently holds 20006.
     */
    private void analyticsResult(boolean getSuccess) {
        CardEventTracker.freeDiamondPopupClickEvent(gold, adTriggered ? "2" : "1", popupType, award == null ? 0 : award.getShowCount(), award != null && award.isEnabledAd() ? 1 : 0);
        CardEventTracker.freeDiamondPopupResultEvent(gold, getSuccess ? "1" : "0", mViewModel.d.getValue() != null && mViewModel.d.getValue() == 20006 ? "1" : "0", popupType, award == null ? 0 : award.getShowCount(), "1", award != null && award.isEnabledAd() ? 1 : 0);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        // Returns null instead of a builder.
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_free_diamond;
    }

    @Override
    public int initVariableId() {
        // Returns the fixed id 4 that the base class uses for the binding variable.
        return 4;
    }

    @Override
    public void initParam() {
        // initData runs here before the award is read from the arguments.
        super.initParam();
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            award = (GetAwardResponse) bundle.getSerializable("key");
        } else {
            // Without arguments the dialog closes with dismissAllowingStateLoss, which avoids the
            // exception a normal dismiss throws after state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The animator is built only once; the null check stops a later initView from starting a
        // second one.
        if (rotateAnimator == null) {
            mBinding.f.setScaleX(1.3f);
            mBinding.f.setScaleY(1.3f);
            // A full turn every 5000 ms is 72 degrees per second. LINEAR timing with RESTART makes
            // the turns run on without a visible pause.
            rotateAnimator = ObjectAnimator.ofFloat(mBinding.f, View.ROTATION, 0f, 360f);
            rotateAnimator.setRepeatCount(Animation.INFINITE);
            rotateAnimator.setRepeatMode(Animation.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(5000);
            rotateAnimator.start();
        }
        // j and i are the views whose listeners log click type "0" and dismiss, so their hit areas
        // are enlarged.
        TouchAreaUtils.expandTouchArea(mBinding.j);
        TouchAreaUtils.expandTouchArea(mBinding.i);
        if (award != null) {
            // Ad-enabled awards consult isShowNewAdStyle and others consult isShowNewStyle. The
            // same branch pattern decides which views are used in every later method.
            if (award.isEnabledAd()) {
                if (mViewModel.isShowNewAdStyle()) {
                    mBinding.m.setVisibility(View.GONE);
                    mBinding.n.setVisibility(View.VISIBLE);
                } else {
                    mBinding.m.setVisibility(View.VISIBLE);
                    mBinding.n.setVisibility(View.GONE);
                }
            } else {
                if (mViewModel.isShowNewStyle()) {
                    mBinding.m.setVisibility(View.GONE);
                    mBinding.n.setVisibility(View.VISIBLE);
                } else {
                    mBinding.m.setVisibility(View.VISIBLE);
                    mBinding.n.setVisibility(View.GONE);
                }
            }
        } else {
            dismissDialog();
        }
        // SRC_IN keeps the progress drawables' shape and replaces only their colour.
        mBinding.v.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_707172), PorterDuff.Mode.SRC_IN);
        mBinding.e.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_222222), PorterDuff.Mode.SRC_IN);
        // The same label goes to both x and w, so either style shows identical text.
        String str = getString(R.string.retake_coupon) + " x 2";
        mBinding.x.setText(str);
        mBinding.w.setText(str);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.j.setOnClickListener(v -> {
            // Logs click type "0" with a show count of 0, not the award's count.
            CardEventTracker.freeDiamondPopupClickEvent(gold, "0", popupType, 0, award != null && award.isEnabledAd() ? 1 : 0);
            dismissDialog();
        });
        mBinding.i.setOnClickListener(v -> {
            CardEventTracker.freeDiamondPopupClickEvent(gold, "0", popupType, 0, award != null && award.isEnabledAd() ? 1 : 0);
            dismissDialog();
        });
        mBinding.h.setOnClickListener(v -> {
            // A direct claim is refused once the ad flow has been triggered. The false argument
            // separates it from the post-ad claim in showAd.
            if (award != null && !adTriggered) {
                claiming = true;
                mViewModel.getFreeDiamond(award, false);
            }
        });
        mBinding.g.setOnClickListener(v -> {
            if (award != null && !adTriggered) {
                claiming = true;
                mViewModel.getFreeDiamond(award, false);
            }
        });
        mBinding.c.setOnClickListener(v -> {
            // The ad flow is refused while a direct claim is in flight, so the two paths cannot
            // run together.
            if (!claiming) {
                adTriggered = true;
                loadAd();
            }
        });
        mBinding.b.setOnClickListener(v -> {
            if (!claiming) {
                adTriggered = true;
                loadAd();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (award != null) {
            // The amount is fixed here, before the text, the show event and postReward use it.
            gold = award.getGold();
            setDiamondText(gold);
            analyticsShow(gold);
            // Runs as soon as the popup has data, before the user presses anything.
            mViewModel.postReward(award);
            // Ad-enabled awards reveal the ad button for the chosen style; others hide it.
            if (award.isEnabledAd()) {
                if (mViewModel.isShowNewAdStyle()) {
                    mBinding.b.setVisibility(View.VISIBLE);
                } else {
                    mBinding.c.setVisibility(View.VISIBLE);
                }
            } else {
                if (mViewModel.isShowNewStyle()) {
                    mBinding.b.setVisibility(View.GONE);
                } else {
                    mBinding.c.setVisibility(View.GONE);
                }
            }
        } else {
            // Same close path as initParam when no award was passed.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 点击有奖弹窗的知道了 或者打赏
        mViewModel.b.observe(this, unused -> {
            adLoading = false;
            claiming = false;
            adTriggered = false;
            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            analyticsResult(true);
            dismissDialog();
        });
        // 点击廣告領獎
        mViewModel.c.observe(this, response -> {
            adLoading = false;
            claiming = false;
            adTriggered = false;
            // Only ad-enabled awards show the success toast before closing.
            if (award.isEnabledAd()) {
                ToastUtil.showShort(getString(R.string.claim_success));
            }
            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
            analyticsResult(true);
            dismissDialog();
        });
        // 点击有奖弹窗的知道了 或者打赏报错code
        mViewModel.d.observe(this, code -> {
            adLoading = false;
            claiming = false;
            adTriggered = false;
            updateButtonState(false);
            if (code == 20006) {
                ToastUtil.showShort(getString(R.string.not_enough_diamonds));
                if (award.isEnabledAd()) {
                    if (mViewModel.isShowNewAdStyle()) {
                        mBinding.g.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.k.setOnClickListener(null);
                    } else {
                        mBinding.h.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.l.setOnClickListener(null);
                    }
                } else {
                    if (mViewModel.isShowNewStyle()) {
                        mBinding.g.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.k.setOnClickListener(null);
                    } else {
                        mBinding.h.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.l.setOnClickListener(null);
                    }
                }
                analyticsResult(false);
            } else if (code == 20005) {
                ToastUtil.showShort(getString(R.string.has_claimed_cannot_repeat));
                if (award.isEnabledAd()) {
                    if (mViewModel.isShowNewAdStyle()) {
                        mBinding.g.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.k.setOnClickListener(null);
                        mBinding.k.setText(R.string.already_claimed);
                    } else {
                        mBinding.h.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.l.setOnClickListener(null);
                        mBinding.l.setText(R.string.already_claimed);
                    }
                } else {
                    if (mViewModel.isShowNewStyle()) {
                        mBinding.g.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.k.setOnClickListener(null);
                        mBinding.k.setText(R.string.already_claimed);
                    } else {
                        mBinding.h.setBackgroundResource(R.drawable.shape_fbb966_ffdab4_r44_normal);
                        mBinding.l.setOnClickListener(null);
                        mBinding.l.setText(R.string.already_claimed);
                    }
                }
                analyticsResult(false);
            }
        });
        // 点击有奖、打赏按钮，loading提示
        mViewModel.e.observe(this, loading -> {
            if (loading) {
                if (award.isEnabledAd()) {
                    if (mViewModel.isShowNewAdStyle()) {
                        mBinding.u.setVisibility(View.VISIBLE);
                        mBinding.k.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.v.setVisibility(View.VISIBLE);
                        mBinding.l.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mViewModel.isShowNewStyle()) {
                        mBinding.u.setVisibility(View.VISIBLE);
                        mBinding.k.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.v.setVisibility(View.VISIBLE);
                        mBinding.l.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (award.isEnabledAd()) {
                    if (mViewModel.isShowNewAdStyle()) {
                        mBinding.u.setVisibility(View.GONE);
                        mBinding.k.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.v.setVisibility(View.GONE);
                        mBinding.l.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mViewModel.isShowNewStyle()) {
                        mBinding.u.setVisibility(View.GONE);
                        mBinding.k.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.v.setVisibility(View.GONE);
                        mBinding.l.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // 有打折的情况
        mViewModel.f.observe(this, isDiscount -> {
            // Discounting starts only when the value is true and an award is held.
            if (isDiscount && award != null) {
                mViewModel.startDiscount(award);
            }
        });
    }

    @Override
    public Class<FreeDiamondViewModel> onBindViewModel() {
        return FreeDiamondViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public String getClassName() {
        return FreeDiamondDialog.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rotateAnimator != null) {
            // Stops the endless rotation so it does not keep running on a destroyed view.
            rotateAnimator.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only non-ad awards notify the listener. Click action 0 calls onDismiss and 1 calls
        // onAction with the gender-select action; click action 2 and ad-enabled awards get no
        // callback.
        if (award != null) {
            if (!award.isEnabledAd()) {
                if (award.getClickAction() == 0) {
                    if (actionListener != null) {
                        actionListener.onDismiss();
                    }
                } else if (award.getClickAction() == 1) {
                    if (actionListener != null) {
                        actionListener.onAction(award.getGenderSelectAction());
                    }
                }
            }
        }
    }

    private void loadAd() {
        // adLoading stays true from here until showAd or adError clears it, so repeated clicks do
        // nothing.
        if (adLoading) {
            return;
        }
        adLoading = true;
        updateButtonState(true);
        // The ad is cached first; a successful load moves straight to showAd and a failure goes to
        // adError.
        AdManager.getInstance().cacheRewardAd(AD_CODE, new AdCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                CardEventTracker.freeDiamondRvLoadSuccessEvent();
                showAd();
            }

            @Override
            public void onFailed(boolean isCallOnLoaded) {
                super.onFailed(isCallOnLoaded);
                adError();
            }
        });
    }

    private void showAd() {
        updateButtonState(false);
        // The counter goes up before the ad is shown and down in onClosed, so it counts ads that
        // are on screen.
        AdCounter.getInstance().rewardAdIncrease();
        AdManager.getInstance().showRewardAd(AD_CODE, new AdCallback() {
            @Override
            public void onClosed() {
                AdCounter.getInstance().rewardAdDecrease();
                CardEventTracker.freeDiamondRvPlayCompleteEvent();
                if (award != null) {
                    // Closing the ad claims with true, marking the claim as coming from the ad.
                    mViewModel.getFreeDiamond(award, true);
                }
            }
        },false);
        // The flags clear as soon as showRewardAd returns, not when the ad closes, so the buttons
        // respond again while the ad is up.
        adLoading = false;
        adTriggered = false;
    }

    private void adError() {
        // Flags reset at once, so a new attempt is possible even before the toast appears.
        adLoading = false;
        adTriggered = false;
        TaskExecutor.runOnUIThread(() -> {
            // The UI update runs 500 ms later and is skipped if the fragment has been detached,
            // since getString needs an attached context.
            if (!isAdded()) {
                return;
            }
            updateButtonState(false);
            ToastUtil.showShort(getString(R.string.video_play_failed));
        }, 500);
    }

    /**
     * true shows progress view d or e and hides label w or x with INVISIBLE; false reverses it.
     */
    private void updateButtonState(boolean adPlaying) {
        if (award.isEnabledAd()) {
            if (mViewModel.isShowNewAdStyle()) {
                mBinding.d.setVisibility(adPlaying ? View.VISIBLE : View.GONE);
                mBinding.w.setVisibility(adPlaying ? View.INVISIBLE : View.VISIBLE);
            } else {
                mBinding.e.setVisibility(adPlaying ? View.VISIBLE : View.GONE);
                mBinding.x.setVisibility(adPlaying ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            if (mViewModel.isShowNewStyle()) {
                mBinding.d.setVisibility(adPlaying ? View.VISIBLE : View.GONE);
                mBinding.w.setVisibility(adPlaying ? View.INVISIBLE : View.VISIBLE);
            } else {
                mBinding.e.setVisibility(adPlaying ? View.VISIBLE : View.GONE);
                mBinding.x.setVisibility(adPlaying ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    private void setDiamondText(long diamond) {
        String string = String.valueOf(diamond);
        // The amount is formatted into got_diamonds, and the first place it occurs is found for
        // styling. For 50, the span covers the two characters from that index.
        String prefix = getString(R.string.got_diamonds, string);
        int spanStart = prefix.indexOf(string);
        int spanEnd = spanStart + string.length();
        SpannableString spannableString = new SpannableString(prefix);
        // If the number is absent from the formatted text, indexOf returns -1 and the text is
        // shown unstyled.
        if (spanStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brand_color)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Enlarges the number to 1.5 times the base text size.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), spanStart, spanEnd, 0);
        }
        if (award.isEnabledAd()) {
            if (mViewModel.isShowNewAdStyle()) {
                // The new style shows only the signed amount, e.g. "+50", without the template.
                mBinding.p.setText("+" + string);
            } else {
                mBinding.q.setText(spannableString);
            }
        } else {
            if (mViewModel.isShowNewStyle()) {
                mBinding.p.setText("+" + string);
            } else {
                mBinding.q.setText(spannableString);
            }
        }
    }

    /**
     * The listener is stored in a public field and used only by onDismiss.
     */
    public void setOnActionListener(FreeDiamondDialog.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks used by onDismiss for non-ad awards: onDismiss for click action 0, onAction for
     * click action 1.
     */
    public interface ActionListener {
        void onDismiss();

        void onAction(int action);
    }
}
