/*
 * Shows the VIP membership purchase screen, with three subscription plan cards filled from a
 * shared billing view model, a continue button that starts payment, a daily reward claim with its
 * countdown, privilege switches for existing members, and an optional retention dialog when
 * leaving. LiveData observers registered in initViewObservable pass the plan list into
 * setupLeftItem, setupCenterItem and setupRightItem. Card clicks update mClickPosition, then
 * refresh the average-price text, the content sections and analytics through getCurrentShopInfo.
 * The billing view model field is assigned in initViewObservable and dereferenced in initData and
 * initListener, so those base-class hooks must run after it. Payment results arrive over EventBus2
 * and switch the screen into its member layout, and the cancel or failure flag they set decides
 * whether finish sends a discount event.
 */
package com.quarovex.live.module.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.eventbus.UpdateAvatarEvent;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.VipDailyRewardResponse;
import com.quarovex.live.databinding.ActivityMemberBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.member.discount.VipDiscountEvent;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;

import java.util.List;

import unnamed.RoundingUtil;
import unnamed.CountDownListener;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.CircleCropTransform;
import unnamed.TimeFormatUtil;
import unnamed.DensityUtil;
import unnamed.LogUtil;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.EventBus2;
import unnamed.ImageLoader;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.DrawableUtil;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.VipFeatureUtils;
import unnamed.AdCounter;
import unnamed.ViewMarginUtil;
import unnamed.SmoothInterpolator;
import unnamed.SimpleCountDownTimer;

public class MemberActivity extends CommonMvvmActivity<ActivityMemberBinding, MemberViewModel> {
    /**
     * Intent extra names. initParam reads from, page and uid, and each falls back to 0 when its
     * extra is absent.
     */
    private static final String KEY_AUTO_LOOP = "auto_loop";
    private static final String KEY_FROM = "from";
    private static final String KEY_PAGE = "page";
    private static final String KEY_UID = "uid";

    /**
     * Billing view model taken from the application-level provider in initViewObservable rather
     * than this activity's provider. initData and initListener dereference it, so they depend on
     * that hook having run first.
     */
    private ShopPayViewModel mBillingPayViewModel;
    /**
     * True when the user config enables the keep window and the user is not yet a VIP. While true,
     * close and back presses open the retention dialog instead of finishing. A successful VIP
     * payment clears it.
     */
    private boolean showVipLeave;
    /**
     * Gates the rotated average-price badge text written in updateVipAveragePrice.
     */
    private boolean showVipAvPrice;
    /**
     * Guards startLeaveAnim, so a second open or close request is ignored until the running
     * animation set ends.
     */
    private boolean isPerformAnim;
    /**
     * Measured height of the leave card, captured after layout by getLeaveLayoutHeight and used as
     * the slide distance of the leave panel. While it is still 0, startLeaveAnim finishes the
     * screen instead of animating.
     */
    private int mTranslationY;
    /**
     * Current daily-reward countdown. startTimer stops the old one before replacing it, and
     * onDestroy stops whichever is running.
     */
    private SimpleCountDownTimer mTimer;
    //选择的 索引位置
    private int mClickPosition = 1;
    /**
     * page, mFrom and mFakeUid come from the intent extras and are only forwarded unchanged to
     * analytics and payment calls.
     */
    private int page = 0;
    private int mFrom = 0;
    private long mFakeUid = 0L;
    /**
     * One flag per card, so showVipPageEvent is logged once per card for this activity even though
     * the product-list observer can rebuild the cards many times.
     */
    private boolean isLogLeftEvent;
    private boolean isLogCenterEvent;
    private boolean isLogRightEvent;
    /**
     * Set just before the initial programmatic card click, so analytics skips that one click and
     * logs only user selections.
     */
    private boolean isPerformClick;
    /**
     * Set by the pay-cancel token or by a failed VIP ShopPayEvent, and reset by a later successful
     * or non-VIP one. finish sends a VipDiscountEvent when it is still true.
     */
    private boolean isCancelOrFailed;

    /**
     * Convenience overload that passes a uid of 0.
     */
    public static void start(Context context, boolean autoLoop, int from, int page) {
        start(context, autoLoop, from, page, 0);
    }

    /**
     * Forwards all arguments to MemberActivity2.start, so these helpers do not launch this
     * activity themselves.
     */
    public static void start(Context context, boolean autoLoop, int from, int page, long uid) {
        MemberActivity2.start(context, autoLoop, from, page, uid);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_member;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * Requests the daily reward status and the shop list, then reads the two config flags. The VIP
     * discount counter increase here is matched by the decrease in onDestroy.
     */
    @Override
    public void initData() {
        super.initData();
        // Both requests deliver their results through observers registered in initViewObservable.
        mViewModel.getVipDailyReward();
        mBillingPayViewModel.getShopList(1);
        UserConfigResponse config = mViewModel.getUserConfig();
        // String.valueOf(1) is the string "1", so only that exact value turns the flag on. A null
        // or any other value leaves it off, because equals returns false.
        showVipAvPrice = String.valueOf(1).equals(config.getVipDayPriceNotice());
        // A user who is already VIP never gets the retention dialog, whatever the config says.
        showVipLeave = String.valueOf(1).equals(config.getVipKeepWindow()) && !VipFeatureUtils.isVipUser();
        if (showVipAvPrice) {
            mBinding.tvAveragePrice.setVisibility(View.VISIBLE);
        }
        AdCounter.getInstance().vipDiscountIncrease();
    }

    /**
     * Wires the close, retention dialog, card selection, continue, claim and unsubscribe actions.
     * The three card handlers share one pattern: store the index, highlight the chosen card's
     * background and average-price color, scale that card to 1.05 while the others return to 1.0,
     * then refresh the derived views and log.
     */
    @Override
    public void initListener() {
        super.initListener();
        // With the retention dialog enabled, the close button only opens it. Otherwise it logs the
        // close and finishes.
        mBinding.ivClose.setOnClickListener(v -> {
            if (showVipLeave) {
                startLeaveAnim(true);
            } else {
                CardEventTracker.vipCloseEvent(mFrom, mFakeUid);
                finishActivity();
            }
        });
        // Confirming close from the retention dialog logs both the generic close event and the
        // dialog-specific one.
        mBinding.tvLeaveClose.setOnClickListener(v -> {
            CardEventTracker.vipCloseEvent(mFrom, mFakeUid);
            finishActivity();
            CardEventTracker.vipExitConfirmCloseEvent();
        });
        mBinding.tvLeaveThink.setOnClickListener(v -> {
            startLeaveAnim(false);
            CardEventTracker.vipExitConfirmThinkEvent();
        });
        mBinding.itemLeft.layoutItem.setOnClickListener(v -> {
            mClickPosition = 0;
            mBinding.itemLeft.layoutCard.setBackgroundResource(R.drawable.frame_card_member_select);
            mBinding.itemCenter.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            mBinding.itemRight.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            // The selected card's average price is drawn in the accent color and the other two in
            // black.
            mBinding.itemLeft.tvAveragePrice.setTextColor(Color.parseColor("#6349FF"));
            mBinding.itemCenter.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            mBinding.itemRight.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            scaleAnim(mBinding.itemLeft.layoutCard, 1.05f);
            scaleAnim(mBinding.itemCenter.layoutCard, 1.0f);
            scaleAnim(mBinding.itemRight.layoutCard, 1.0f);
            // These three refresh steps all read getCurrentShopInfo, which returns null until at
            // least three products are loaded, so they do nothing before then.
            updateVipAveragePrice();
            updateContentItem();
            analytics();
        });
        mBinding.itemCenter.layoutItem.setOnClickListener(v -> {
            mClickPosition = 1;
            mBinding.itemLeft.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            mBinding.itemCenter.layoutCard.setBackgroundResource(R.drawable.frame_card_member_select);
            mBinding.itemRight.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            mBinding.itemLeft.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            mBinding.itemCenter.tvAveragePrice.setTextColor(Color.parseColor("#6349FF"));
            mBinding.itemRight.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            scaleAnim(mBinding.itemLeft.layoutCard, 1.0f);
            scaleAnim(mBinding.itemCenter.layoutCard, 1.05f);
            scaleAnim(mBinding.itemRight.layoutCard, 1.0f);
            updateVipAveragePrice();
            updateContentItem();
            analytics();
        });
        mBinding.itemRight.layoutItem.setOnClickListener(v -> {
            mClickPosition = 2;
            mBinding.itemLeft.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            mBinding.itemCenter.layoutCard.setBackgroundResource(R.drawable.frame_card_member_normal);
            mBinding.itemRight.layoutCard.setBackgroundResource(R.drawable.frame_card_member_select);
            mBinding.itemLeft.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            mBinding.itemCenter.tvAveragePrice.setTextColor(Color.parseColor("#000000"));
            mBinding.itemRight.tvAveragePrice.setTextColor(Color.parseColor("#6349FF"));
            scaleAnim(mBinding.itemLeft.layoutCard, 1.0f);
            scaleAnim(mBinding.itemCenter.layoutCard, 1.0f);
            scaleAnim(mBinding.itemRight.layoutCard, 1.05f);
            updateVipAveragePrice();
            updateContentItem();
            analytics();
        });

        // Buys the selected plan. Nothing happens when the list is not loaded, the index is out of
        // range, or the plan has no payment channels. With Google Play available, a single channel
        // pays directly and several channels open PayDialog so the user can choose. When it is not
        // available no payment starts, but the click is still logged below with the first
        // channel's data.
        mBinding.btnContinue.setOnClickListener(v -> {
            List<ShopProductInfo> items = mBillingPayViewModel.getVipProductList().getValue();
            if (items != null && mClickPosition < items.size()) {
                ShopProductInfo item = items.get(mClickPosition);
                if (item.getProductChannels() != null && item.getProductChannels().size() > 0) {
                    if (mBillingPayViewModel.isGooglePlayAvailable(getContext(), item)) {
                        //google play 可用
                        if (item.getProductChannels().size() == 1) {
                            //无支付弹窗
                            mBillingPayViewModel.pay(MemberActivity.this, item.getProductChannels().get(0), false,
                                    mFrom, 6, "-1", pageNode, "", mFakeUid);
                        } else {
                            //弹支付弹窗选择
                            PayDialog.create(item, false, 5, 6, 0, item.getIsHot(), "-1", pageNode, true)
                                    .show(getSupportFragmentManager());
                            // Logged only when the dialog is shown, and it lists every channel
                            // offered.
                            CardEventTracker.vipPaymentChannelShowEvent(item.getProductChannels(), mFrom);
                        }
                    }
                    //continue按钮点击打点
                    CardEventTracker.vipContinueClickEvent(item.getPackageId(), item.getSubTime(), item.getProductChannels().size(), mFrom, item.getOriginalPrice() > 0 ? 1 : 0, item.getOriginalPrice(), item.getPrice(),
                            item.getProductChannels().get(0).getChannel(), mFakeUid, item.getProductChannels().get(0).getPayMethodId());
                }
            }
        });
        // Tapping the dim mask dismisses the retention dialog, but only while the dialog is
        // visible.
        mBinding.viewLeaveMask.setOnClickListener(view -> {
            if (mBinding.layoutLeaveDialog.getVisibility() == View.VISIBLE) {
                startLeaveAnim(false);
            }
        });

        // Claims the daily reward. The result arrives through postVipDailyRewardResult, whose
        // observer greys the button and starts the countdown.
        mBinding.tvClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.postVipDailyReward(2);
            }
        });

        // The unsubscribe link shows for a VIP user or whenever a subscription SKU is known. The
        // SKU is captured once here and the click uses that value. An empty SKU falls back to the
        // overload that takes no SKU.
        String subSKu = mBillingPayViewModel.getSubSKu();
        if (mViewModel.isVipUser() || !TextUtils.isEmpty(subSKu)) {
            mBinding.tvUnsubscribe.setVisibility(View.VISIBLE);
            mBinding.tvUnsubscribe.setOnClickListener(v -> {
                if (TextUtils.isEmpty(subSKu)) {
                    mBillingPayViewModel.unsubscribe(this);
                } else {
                    mBillingPayViewModel.unsubscribe(this, subSKu);
                }
            });
        }
    }

    /**
     * A missing intent leaves page, mFrom and mFakeUid at their field defaults of 0.
     */
    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getIntExtra(KEY_PAGE, 0);
            mFrom = intent.getIntExtra(KEY_FROM, 0);
            mFakeUid = intent.getLongExtra(KEY_UID, 0L);
        }
    }

    /**
     * Builds the static parts of the page: the terms text with two tappable links, the
     * continue-button style chosen by the A/B config, the privilege switches according to
     * membership, and the badge rotation by layout direction.
     */
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        mBinding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

        String terms = getString(R.string.terms_of_use);
        String policy = getString(R.string.privacy_policy);
        String enjoyVipMembership = getString(R.string.enjoy_vip_membership, terms, policy);

        SpannableString spannableString = new SpannableString(enjoyVipMembership);
        // Both link texts are found in the formatted sentence with indexOf. If either text is not
        // found (index -1), that link gets no span.
        int termsIndex = enjoyVipMembership.indexOf(terms);
        int policyIndex = enjoyVipMembership.indexOf(policy);
        if (termsIndex >= 0) {
            UnderlineSpan termsUnderLineSpan = new UnderlineSpan();
            // An underline and a ClickableSpan cover the same range, and the ClickableSpan opens
            // the in-app web view.
            spannableString.setSpan(termsUnderLineSpan, termsIndex, termsIndex + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan termsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(MemberActivity.this, "https://docs.example/terms-of-service", getString(R.string.terms_of_use));
                }
            };
            spannableString.setSpan(termsClickableSpan, termsIndex, termsIndex + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (policyIndex >= 0) {
            UnderlineSpan policyUnderLineSpan = new UnderlineSpan();
            spannableString.setSpan(policyUnderLineSpan, policyIndex, policyIndex + policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan policyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(MemberActivity.this, "https://docs.example/privacy-policy", getString(R.string.privacy_policy));
                }
            };
            spannableString.setSpan(policyClickableSpan, policyIndex, policyIndex + policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.tvTerms.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight removes the pressed background color.
        mBinding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTerms.setHighlightColor(Color.TRANSPARENT);

        UserConfigResponse config = mViewModel.getUserConfig();
        // A/B value 1 shows an animated WebP cropped to a circle beside the button. Any other
        // value hides it and, for non-VIP users, runs the ripple behind the button instead.
        if (config.getAbTestButton() == 1) {
            ImageLoader.with(mBinding.ivContinueAnim)
                    .load(R.drawable.ic_card_member_chat)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                    .into(mBinding.ivContinueAnim);
            mBinding.layoutContinueAnim.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutContinueAnim.setVisibility(View.INVISIBLE);
            if (!VipFeatureUtils.isVipUser()) {
                startRippleAnim();
            }
        }
        // Members see their stored switch states and the member layout. Non-members get all
        // switches off and locked, and a tap on any switch only shows the become-a-VIP toast.
        if (VipFeatureUtils.isVipUser()) {
            mBinding.switchBadge.setChecked(mViewModel.isVipBadgeSwitchOn());
            mBinding.switchCamera.setChecked(mViewModel.isVipCameraSwitchOn());
            mBinding.switchNoAds.setChecked(mViewModel.isVipNoAdsSwitchOn());
            mBinding.switchTranslation.setChecked(mViewModel.isVipTranslationSwitchOn());
            // Passing false leaves the switches' enabled state as it is; the call only attaches
            // the change listeners and swaps the layouts.
            hideVipLayout(false);
        } else {
            mBinding.switchBadge.setChecked(false);
            mBinding.switchCamera.setChecked(false);
            mBinding.switchNoAds.setChecked(false);
            mBinding.switchTranslation.setChecked(false);
            mBinding.switchBadge.setSwitchingEnabled(false);
            mBinding.switchCamera.setSwitchingEnabled(false);
            mBinding.switchNoAds.setSwitchingEnabled(false);
            mBinding.switchTranslation.setSwitchingEnabled(false);
            mBinding.switchBadge.setInterceptListener(() -> ToastUtil.showShort(getString(R.string.become_a_vip)));
            mBinding.switchCamera.setInterceptListener(() -> ToastUtil.showShort(getString(R.string.become_a_vip)));
            mBinding.switchNoAds.setInterceptListener(() -> ToastUtil.showShort(getString(R.string.become_a_vip)));
            mBinding.switchTranslation.setInterceptListener(() -> ToastUtil.showShort(getString(R.string.become_a_vip)));
            mBinding.layoutBuyVip.setVisibility(View.VISIBLE);
            mBinding.layoutVipUser.setVisibility(View.GONE);
            // Posted to the view's queue so it runs after the current setup. Config "1" selects
            // the left card, "3" the right card, and anything else, including null, the center
            // card. The flag set first keeps analytics from logging this simulated click.
            mBinding.itemCenter.layoutItem.post(() -> {
                isPerformClick = true;
                final String selectPosition = config.getVipSelectPosition();
                if ("1".equals(selectPosition)) {
                    mBinding.itemLeft.layoutItem.performClick();
                } else if ("3".equals(selectPosition)) {
                    mBinding.itemRight.layoutItem.performClick();
                } else {
                    mBinding.itemCenter.layoutItem.performClick();
                }
            });
            // Non-members get a 6 dp top margin above the privileges block.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.layoutPrivileges.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(6);
            mBinding.layoutPrivileges.setLayoutParams(layoutParams);
        }

        // setRotation takes degrees, with positive values turning clockwise, so the two branches
        // mirror each other.
        if (DrawableUtil.isRtl()) {
            //RTL环境下，行首角标设定向右角标
            mBinding.tvAveragePrice.setRotation(12);
        } else {
            //其余环境下，行首角标设定向左角标
            mBinding.tvAveragePrice.setRotation(-12);
        }
    }

    /**
     * Registers every observer and event subscription. The LiveData observers are tied to this
     * activity's lifecycle through the owner passed in. The billing view model is fetched first
     * because most of these callbacks read it.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // The header avatar always updates. The member card's name and avatar update only when the
        // member layout is visible at that moment, and the member avatar frame shows only when
        // isVip is 1.
        mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
            if (userInfoEntity != null) {
                ImageLoader.with(MemberActivity.this)
                        .load(userInfoEntity.getAvatar())
                        .transform(new CircleCropTransform())
                        .placeholder(R.drawable.ic_avatar_default)
                        .error(R.drawable.ic_avatar_default)
                        .into(mBinding.avatarHeader.getAvatarView());
                mBinding.avatarHeader.showAvatarFrame();
                // 用户头像和名称
                if (mBinding.layoutVipUser.getVisibility() == View.VISIBLE) {
                    mBinding.tvUserName.setText(userInfoEntity.getName());
                    //头像
                    ImageLoader.with(MemberActivity.this)
                            .load(userInfoEntity.getAvatar())
                            .placeholder(R.drawable.ic_avatar_default)
                            .error(R.drawable.ic_avatar_default)
                            .transform(new CircleCropTransform())
                            .into(mBinding.avatarVip.getAvatarView());
                    mBinding.avatarVip.setAvatarFrameVisible(userInfoEntity.getIsVip() == 1);
                }
            }
        });
        // Fills the cards only when at least three plans arrive. The loop handles indexes 0 to 2
        // and ignores any further plans, and the first plan is the baseline for the discount
        // labels on the other two. Fewer than three plans show the empty state.
        mBillingPayViewModel.getVipProductList().observe(this, shopProductInfos -> {
            //获取产品成功
            if (shopProductInfos.size() >= 3) {
                //开始重构3个item
                for (int i = 0; i < shopProductInfos.size(); i++) {
                    if (i == 0) {
                        setupLeftItem(shopProductInfos.get(0));
                    } else if (i == 1) {
                        setupCenterItem(shopProductInfos.get(1), shopProductInfos.get(0));
                    } else if (i == 2) {
                        setupRightItem(shopProductInfos.get(2), shopProductInfos.get(0));
                    }
                }
            } else {
                mBinding.stateLayout.showEmpty();
            }
        });
        // While loading, each card is swapped for a pulsing placeholder. When loading ends the
        // cards return, and the state layout shows content only if more than two plans are held,
        // matching the three-card minimum.
        mBillingPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, show -> {
            if (show) {
                mBinding.itemLeft.viewLoading.setVisibility(View.VISIBLE);
                mBinding.itemLeft.layoutItem.setVisibility(View.INVISIBLE);
                mBinding.itemCenter.viewLoading.setVisibility(View.VISIBLE);
                mBinding.itemCenter.layoutItem.setVisibility(View.INVISIBLE);
                mBinding.itemRight.viewLoading.setVisibility(View.VISIBLE);
                mBinding.itemRight.layoutItem.setVisibility(View.INVISIBLE);
                startLoadingAnim(mBinding.itemLeft.viewLoading);
                startLoadingAnim(mBinding.itemCenter.viewLoading);
                startLoadingAnim(mBinding.itemRight.viewLoading);
            } else {
                mBinding.itemLeft.viewLoading.setVisibility(View.GONE);
                mBinding.itemLeft.layoutItem.setVisibility(View.VISIBLE);
                mBinding.itemCenter.viewLoading.setVisibility(View.GONE);
                mBinding.itemCenter.layoutItem.setVisibility(View.VISIBLE);
                mBinding.itemRight.viewLoading.setVisibility(View.GONE);
                mBinding.itemRight.layoutItem.setVisibility(View.VISIBLE);
                List<ShopProductInfo> shopProductInfos = mBillingPayViewModel.getVipProductList().getValue();
                if (shopProductInfos != null && shopProductInfos.size() > 2) {
                    mBinding.stateLayout.showContent();
                } else {
                    mBinding.stateLayout.showEmpty();
                }
            }
        });
        // The network-error and no-data flags each switch between their own state view and the
        // content.
        mBillingPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, show -> {
            if (show) {
                mBinding.stateLayout.showRetry();
            } else {
                mBinding.stateLayout.showContent();
            }
        });
        mBillingPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, show -> {
            if (show) {
                mBinding.stateLayout.showEmpty();
            } else {
                mBinding.stateLayout.showContent();
            }
        });

        // After a successful claim by a VIP user, the button is greyed and a countdown starts from
        // the returned seconds; for example, 3600 becomes 3,600,000 ms. The logged gold amount
        // comes from the last reward status, not from this response.
        mViewModel.postVipDailyRewardResult.observe(this, response -> {
            if (VipFeatureUtils.isVipUser()) {
                mBinding.tvClaim.setBackground(null);
                mBinding.tvClaim.setTextColor(getResources().getColor(R.color.color_B9B3CA));
                startTimer(response.getCountdown() * 1000L);
                VipDailyRewardResponse rewardResponse = mViewModel.vipDailyRewardResult.getValue();
                if (rewardResponse != null) {
                    CardEventTracker.vipDiamondReceiveEvent("2", rewardResponse.getEdRewardGoldNum());
                }
            }
        });

        // Status 0 means not claimable: the button is disabled and shows either a countdown or a
        // claim-styled label. Status 1 enables the claim button. Status 2 means already claimed: a
        // countdown runs while time remains, otherwise the button shows the refresh label. Any
        // other status value changes only the three sections below.
        mViewModel.vipDailyRewardResult.observe(this, response -> {
            if (VipFeatureUtils.isVipUser()) {
                if (response.getDailyRewardReceiveStatus() == 0) {//不能领取
                    mBinding.tvClaim.setEnabled(false);
                    if (response.getCountdown() > 0) {//正在倒计时
                        mBinding.tvClaim.setBackground(null);
                        mBinding.tvClaim.setTextColor(getResources().getColor(R.color.color_B9B3CA));
                        startTimer(response.getCountdown() * 1000L);
                    } else {//没有倒计时
                        mBinding.tvClaim.setTextColor(getResources().getColor(R.color.color_white));
                        mBinding.tvClaim.setBackgroundResource(R.drawable.shape_receive_member_btn_3563FF);
                        mBinding.tvClaim.setText(R.string.claim);
                    }
                } else if (response.getDailyRewardReceiveStatus() == 1) { //可以领取
                    mBinding.tvClaim.setBackgroundResource(R.drawable.shape_receive_member_btn_6349FF);
                    mBinding.tvClaim.setTextColor(getResources().getColor(R.color.color_white));
                    mBinding.tvClaim.setEnabled(true);
                    mBinding.tvClaim.setText(R.string.claim);
                } else if (response.getDailyRewardReceiveStatus() == 2) {//已经领取
                    mBinding.tvClaim.setBackground(null);
                    mBinding.tvClaim.setTextColor(getResources().getColor(R.color.color_B9B3CA));
                    if (response.getCountdown() > 0) {//领取完，没有结束
                        startTimer(response.getCountdown() * 1000L);
                    } else {//领取完，结束
                        mBinding.tvClaim.setText(R.string.refresh);
                    }

                    mBinding.viewGoldDivider.setVisibility(View.VISIBLE);
                }
                // These lines run for every status after the branch above, so for VIP users they
                // set the final visibility: the presented-gold section, the divider and the
                // daily-reward section all end up hidden.
                mBinding.layoutPresentedGold.setVisibility(View.GONE);
                mBinding.viewGoldDivider.setVisibility(View.GONE);
                mBinding.layoutDailyReward.setVisibility(View.GONE);
            }
        });

        // A cancelled payment marks the screen so that finish sends the discount event.
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> {
            isCancelOrFailed = true;
        });

        // The latest ShopPayEvent wins. The flag becomes true only for a failed VIP purchase, so a
        // later success clears it.
        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, socketPrivateMessage -> {
            isCancelOrFailed = !socketPrivateMessage.isSuccess() && socketPrivateMessage.isVip();
        });

        // A VIP payment result turns every privilege on in both the switches and the view model.
        // It then switches to the member layout with switching enabled, refreshes the reward
        // status, disables the retention dialog, and shows unsubscribe bound to the SKU known at
        // this moment.
        EventBus2.getDefault().register(MemberActivity.this, PayResultEvent.class, PayResultEvent.class, socketPrivateMessage -> {
            if (socketPrivateMessage.isVip()) {
                mBinding.switchBadge.setChecked(true);
                mBinding.switchCamera.setChecked(true);
                mBinding.switchNoAds.setChecked(true);
                mBinding.switchTranslation.setChecked(true);
                mViewModel.setVipCameraSwitch(true);
                mViewModel.setVipTranslationSwitch(true);
                mViewModel.setVipBadgeSwitch(true);
                mViewModel.setVipNoAdsSwitch(true);
                hideVipLayout(true);
                mViewModel.getVipDailyReward();
                showVipLeave = false;
                mBinding.tvUnsubscribe.setVisibility(View.VISIBLE);
                String subSKu = mBillingPayViewModel.getSubSKu();
                mBinding.tvUnsubscribe.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(subSKu)) {
                        mBillingPayViewModel.unsubscribe(MemberActivity.this);
                    } else {
                        mBillingPayViewModel.unsubscribe(MemberActivity.this, subSKu);
                    }
                });
            }
        });
    }

    /**
     * With the retention dialog enabled, the first back press opens it, and a back press while it
     * is visible closes the screen. Otherwise back closes at once. Each closing path logs the
     * close event first.
     */
    @Override
    public void onBackPressed() {
        if (showVipLeave) {
            if (mBinding.layoutLeaveDialog.getVisibility() == View.VISIBLE) {
                CardEventTracker.vipCloseEvent(mFrom, mFakeUid);
                super.onBackPressed();
            } else {
                startLeaveAnim(true);
            }
        } else {
            CardEventTracker.vipCloseEvent(mFrom, mFakeUid);
            super.onBackPressed();
        }

    }

    /**
     * The increase here and the decrease in onStop keep the ad counter balanced across visibility
     * changes.
     */
    @Override
    public void onStart() {
        super.onStart();
        AdCounter.getInstance().increase();
    }

    @Override
    public void onStop() {
        super.onStop();
        AdCounter.getInstance().decrease();
    }

    /**
     * Logs the selected plan. The first call after isPerformClick is set clears the flag and
     * returns, which skips the initial programmatic click. Nothing is logged when fewer than three
     * plans are loaded.
     */
    private void analytics() {
        if (isPerformClick) {
            isPerformClick = false;
            return;
        }
        ShopProductInfo item = getCurrentShopInfo();
        if (item != null) {
            // A positive original price is reported as discount flag 1, together with both prices.
            CardEventTracker.vipItemClickEvent(item.getPackageId(), item.getSubTime(), mFrom, item.getOriginalPrice() > 0 ? 1 : 0, item.getOriginalPrice(), item.getPrice());
        }
    }

    /**
     * Fills the left card. A plan sold only through Google Play shows the store's formatted price
     * and has its price overwritten with the store amount. Otherwise the server currency symbol
     * and rounded price are used, and a positive original price shows the original-price row.
     * Averages are per day for weekly plans and per month for all other units. The left card never
     * shows a discount label.
     */
    private void setupLeftItem(ShopProductInfo item) {
        mBinding.itemLeft.tvSubTime.setText(String.valueOf(item.getSubTime()));
        mBinding.itemLeft.tvDiscount.setVisibility(View.GONE);
        // Fixed average-price margins, because this card has no discount label to make room for.
        ViewMarginUtil.setMargins(mBinding.itemLeft.tvAveragePrice, 0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(24));
        boolean hasDiscount;

        if (mBillingPayViewModel.isItemShowGpOnly(item)) {
            //无折扣
            hasDiscount = false;
            mBinding.itemLeft.layoutOriginalPrice.setVisibility(View.GONE);
            // This path assumes at least one product channel; the first one identifies the store
            // SKU.
            ProductChannels productChannels = item.getProductChannels().get(0);
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(productChannels);
            if (skuDetails != null) {
                //GP可用
                mBinding.itemLeft.tvPrice.setText(skuDetails.getPrice());
                // Store prices are in micros, so 4,990,000 becomes 4.99. The averages, analytics
                // and leave tip computed later use this value.
                item.setPrice(skuDetails.getPriceAmountMicros() / 1000000d);
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemLeft.tvUnit.setText(getString(R.string.week));
                    mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageWeekDyaPrice(item))));
                }
                //月价格
                else {
                    mBinding.itemLeft.tvUnit.setText(getString(R.string.month));
                    mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(item))));
                }
            } else {
                //GP不可用
                mBinding.itemLeft.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                    mBinding.itemLeft.tvUnit.setText(getString(R.string.week));
                }
                //月价格
                else {
                    mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                    mBinding.itemLeft.tvUnit.setText(getString(R.string.month));
                }
            }
        } else {
            // Here the discount flag only means that a positive original price exists. The
            // store-only path above always reports no discount.
            hasDiscount = item.getOriginalPrice() > 0;
            mBinding.itemLeft.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
            //周价格
            if (item.getSubUnit().equals("week")) {
                mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                mBinding.itemLeft.tvUnit.setText(getString(R.string.week));
            }
            //月价格
            else {
                mBinding.itemLeft.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                mBinding.itemLeft.tvUnit.setText(getString(R.string.month));
            }

            if (hasDiscount) {
                //有原价
                mBinding.itemLeft.layoutOriginalPrice.setVisibility(View.VISIBLE);
                mBinding.itemLeft.tvOriginalPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getOriginalPrice()))));
            } else {
                mBinding.itemLeft.layoutOriginalPrice.setVisibility(View.GONE);
            }
        }

        // Logged only for the first build of this card; rebuilding it after a later list update
        // does not log again.
        if (!isLogLeftEvent) {
            isLogLeftEvent = true;
            CardEventTracker.showVipPageEvent(mFrom, page, hasDiscount ? 1 : 0, item.getOriginalPrice(), item.getPrice());
        }

        // With the original-price row shown, the price has a 0 dp top margin; without it, a 12 dp
        // top margin is used.
        if (hasDiscount) {
            //有原价
            ViewMarginUtil.setMargins(mBinding.itemLeft.tvPrice, 0, DensityUtil.dp2px(0), 0, DensityUtil.dp2px(4));
        } else {
            ViewMarginUtil.setMargins(mBinding.itemLeft.tvPrice, 0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(4));
        }


    }

    /**
     * Fills the center card the same way as the left one, then adds a discount label that the view
     * model computes from this plan against the first plan. Its margins depend on whether that
     * label exists and whether an original price is shown, which gives four layouts.
     */
    private void setupCenterItem(ShopProductInfo item, ShopProductInfo firstItem) {
        mBinding.itemCenter.tvSubTime.setText(String.valueOf(item.getSubTime()));
        boolean hasDiscount;

        if (mBillingPayViewModel.isItemShowGpOnly(item)) {
            //无折扣
            hasDiscount = false;
            mBinding.itemCenter.layoutOriginalPrice.setVisibility(View.GONE);
            ProductChannels productChannels = item.getProductChannels().get(0);
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(productChannels);
            if (skuDetails != null) {
                //GP可用
                mBinding.itemCenter.tvPrice.setText(skuDetails.getPrice());
                item.setPrice(skuDetails.getPriceAmountMicros() / 1000000d);
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemCenter.tvUnit.setText(getString(R.string.week));
                    mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageWeekDyaPrice(item))));
                }
                //月价格
                else {
                    mBinding.itemCenter.tvUnit.setText(getString(R.string.month));
                    mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(item))));
                }
            } else {
                //GP不可用
                mBinding.itemCenter.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemCenter.tvUnit.setText(getString(R.string.week));
                    mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                }
                //月价格
                else {
                    mBinding.itemCenter.tvUnit.setText(getString(R.string.month));
                    mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                }
            }
        } else {
            hasDiscount = item.getOriginalPrice() > 0;
            mBinding.itemCenter.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
            //周价格
            if (item.getSubUnit().equals("week")) {
                mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                mBinding.itemCenter.tvUnit.setText(getString(R.string.week));
            }
            //月价格
            else {
                mBinding.itemCenter.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                mBinding.itemCenter.tvUnit.setText(getString(R.string.month));
            }

            if (hasDiscount) {
                //有原价
                mBinding.itemCenter.layoutOriginalPrice.setVisibility(View.VISIBLE);
                mBinding.itemCenter.tvOriginalPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getOriginalPrice()))));
            } else {
                mBinding.itemCenter.layoutOriginalPrice.setVisibility(View.GONE);
            }
        }

        if (!isLogCenterEvent) {
            isLogCenterEvent = true;
            CardEventTracker.showVipPageEvent(mFrom, page, hasDiscount ? 1 : 0, item.getOriginalPrice(), item.getPrice());
        }

        //setup discount
        String discount = mViewModel.getDiscountPrice(MemberActivity.this, item, firstItem);
        // TextUtils.isEmpty treats null and "" alike. Either one hides the badge and restores the
        // same average-price margins the left card uses.
        if (!TextUtils.isEmpty(discount)) {
            mBinding.itemCenter.tvDiscount.setVisibility(View.VISIBLE);
            mBinding.itemCenter.tvDiscount.setText(discount);

            if (hasDiscount) {
                //有原价
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvAveragePrice, 0, DensityUtil.dp2px(2), 0, DensityUtil.dp2px(4));
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvPrice, 0, DensityUtil.dp2px(0), 0, DensityUtil.dp2px(4));
            } else {
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvAveragePrice, 0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(10));
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvPrice, 0, DensityUtil.dp2px(6), 0, DensityUtil.dp2px(4));
            }
        } else {
            if (hasDiscount) {
                //有原价
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvPrice, 0, DensityUtil.dp2px(0), 0, DensityUtil.dp2px(4));
            } else {
                ViewMarginUtil.setMargins(mBinding.itemCenter.tvPrice, 0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(4));
            }
            ViewMarginUtil.setMargins(mBinding.itemCenter.tvAveragePrice, 0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(24));
            mBinding.itemCenter.tvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setupCenterItem for the third plan, which is also compared with the first plan. One
     * difference: in the non-store path without an original price, the original-price row becomes
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    private void setupRightItem(ShopProductInfo item, ShopProductInfo firstItem) {
        mBinding.itemRight.tvSubTime.setText(String.valueOf(item.getSubTime()));
        boolean hasDiscount;

        if (mBillingPayViewModel.isItemShowGpOnly(item)) {
            //无折扣
            hasDiscount = false;
            mBinding.itemRight.layoutOriginalPrice.setVisibility(View.GONE);
            ProductChannels productChannels = item.getProductChannels().get(0);
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(productChannels);
            if (skuDetails != null) {
                //GP可用
                mBinding.itemRight.tvPrice.setText(skuDetails.getPrice());
                item.setPrice(skuDetails.getPriceAmountMicros() / 1000000d);
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemRight.tvUnit.setText(getString(R.string.week));
                    mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageWeekDyaPrice(item))));
                }
                //月价格
                else {
                    mBinding.itemRight.tvUnit.setText(getString(R.string.month));
                    mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(item))));
                }
            } else {
                //GP不可用
                mBinding.itemRight.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
                //周价格
                if (item.getSubUnit().equals("week")) {
                    mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                    mBinding.itemRight.tvUnit.setText(getString(R.string.week));
                }
                //月价格
                else {
                    mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price),
                            String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                    mBinding.itemRight.tvUnit.setText(getString(R.string.month));
                }
            }
        } else {
            hasDiscount = item.getOriginalPrice() > 0;
            mBinding.itemRight.tvPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
            //周价格
            if (item.getSubUnit().equals("week")) {
                mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.week_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageWeekDyaPrice(item))));
                mBinding.itemRight.tvUnit.setText(getString(R.string.week));
            }
            //月价格
            else {
                mBinding.itemRight.tvAveragePrice.setText(String.format(getResources().getString(R.string.month_avr_price), String.format("%s%s", item.getCurrencySymbol(), getAverageMonthPrice(item))));
                mBinding.itemRight.tvUnit.setText(getString(R.string.month));
            }

            if (hasDiscount) {
                //有原价
                mBinding.itemRight.layoutOriginalPrice.setVisibility(View.VISIBLE);
                mBinding.itemRight.tvOriginalPrice.setText(String.format("%s%s", item.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(item.getOriginalPrice()))));
            } else {
                mBinding.itemRight.layoutOriginalPrice.setVisibility(View.INVISIBLE);
            }
        }

        if (!isLogRightEvent) {
            isLogRightEvent = true;
            CardEventTracker.showVipPageEvent(mFrom, page, hasDiscount ? 1 : 0, item.getOriginalPrice(), item.getPrice());
        }

        //setup discount
        String discount = mViewModel.getDiscountPrice(MemberActivity.this, item, firstItem);
        if (!TextUtils.isEmpty(discount)) {
            mBinding.itemRight.tvDiscount.setVisibility(View.VISIBLE);
            mBinding.itemRight.tvDiscount.setText(discount);

            if (hasDiscount) {
                //有原价
                ViewMarginUtil.setMargins(mBinding.itemRight.tvAveragePrice, 0, DensityUtil.dp2px(2), 0, DensityUtil.dp2px(4));
                ViewMarginUtil.setMargins(mBinding.itemRight.tvPrice, 0, DensityUtil.dp2px(0), 0, DensityUtil.dp2px(4));
            } else {
                ViewMarginUtil.setMargins(mBinding.itemRight.tvAveragePrice, 0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(10));
                ViewMarginUtil.setMargins(mBinding.itemRight.tvPrice, 0, DensityUtil.dp2px(6), 0, DensityUtil.dp2px(4));
            }
        } else {
            mBinding.itemRight.tvDiscount.setVisibility(View.GONE);
            if (hasDiscount) {
                //有原价
                ViewMarginUtil.setMargins(mBinding.itemRight.tvPrice, 0, DensityUtil.dp2px(0), 0, DensityUtil.dp2px(4));
            } else {
                ViewMarginUtil.setMargins(mBinding.itemRight.tvPrice, 0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(4));
            }
            ViewMarginUtil.setMargins(mBinding.itemRight.tvAveragePrice, 0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(24));
        }
    }

    /**
     * Pulses the view's alpha between 1.0 and 0.6 over 3 seconds, repeating without end.
     */
    private void startLoadingAnim(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.6f);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new SmoothInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    /**
     * Opens (true) or closes (false) the retention dialog. The card scales from 0 to 1, or back,
     * with an overshoot over 600 ms while the panel slides by mTranslationY over 350 ms.
     * Visibility changes happen at the start when opening and at the end when closing, so the
     * dialog stays visible for the whole animation either way.
     */
    private void startLeaveAnim(boolean showLeave) {
        if (isPerformAnim) {
            return;
        }

        // Until getLeaveLayoutHeight has stored a positive height, any request, even one to hide,
        // logs the close event and finishes the screen instead of animating.
        if (mTranslationY <= 0) {
            CardEventTracker.vipCloseEvent(mFrom, mFakeUid);
            finishActivity();
            return;
        }

        isPerformAnim = true;

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.layoutLeaveCard, "scaleX", showLeave ? 0f : 1f, showLeave ? 1f : 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.layoutLeaveCard, "scaleY", showLeave ? 0f : 1f, showLeave ? 1f : 0f);
        animatorX.setDuration(600);
        animatorX.setInterpolator(new OvershootInterpolator());
        animatorY.setDuration(600);
        animatorY.setInterpolator(new OvershootInterpolator());


        // Opening slides the panel from 0 to the card height, and closing slides it back to 0.
        ObjectAnimator animatorTrans = ObjectAnimator.ofFloat(mBinding.layoutLeavePanel, "translationY", showLeave ? 0f : mTranslationY, showLeave ? mTranslationY : 0f);
        animatorTrans.setInterpolator(new DecelerateInterpolator());
        animatorTrans.setDuration(350);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY, animatorTrans);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isPerformAnim = false;
                // The dialog is hidden with INVISIBLE rather than GONE, so it keeps its place in
                // the layout.
                if (!showLeave) {
                    mBinding.layoutLeaveDialog.setVisibility(View.INVISIBLE);
                    mBinding.ivClose.setVisibility(View.VISIBLE);
                    mBinding.viewLeaveMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (showLeave) {
                    mBinding.layoutLeaveDialog.setVisibility(View.VISIBLE);
                    mBinding.ivClose.setVisibility(View.GONE);
                    mBinding.viewLeaveMask.setVisibility(View.VISIBLE);
                }
            }
        });
        set.start();

        // The show event is logged when the animation starts, not when it finishes.
        if (showLeave) {
            CardEventTracker.vipExitConfirmShowEvent();
        }
    }

    /**
     * Waits for the first layout so the ripple view has a size, then removes the listener so the
     * setup runs once. Scaling by 50 / size adds 50 px to each dimension; for example, a 200 px
     * wide view grows to 1.25x. The ripple fades to transparent over 1.5 s and repeats forever.
     */
    private void startRippleAnim() {
        mBinding.viewRipple.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.viewRipple.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int pw = mBinding.viewRipple.getWidth();
                int ph = mBinding.viewRipple.getHeight();
                int padding = 50;

                ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.viewRipple, "scaleX", 1f, ((float) padding / pw) + 1f);
                animatorX.setInterpolator(new LinearInterpolator());
                animatorX.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.viewRipple, "scaleY", 1f, ((float) padding / ph) + 1f);
                animatorY.setInterpolator(new LinearInterpolator());
                animatorY.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator animatorA = ObjectAnimator.ofFloat(mBinding.viewRipple, "alpha", 1f, 0f);
                animatorA.setInterpolator(new LinearInterpolator());
                animatorA.setRepeatCount(ValueAnimator.INFINITE);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animatorX, animatorY, animatorA);
                set.setDuration(1500);
                set.start();
            }
        });
    }

    /**
     * Reads the leave card's measured height after the next layout pass and stores it in
     * mTranslationY. The listener removes itself, so each call records the height once.
     */
    private void getLeaveLayoutHeight() {
        mBinding.layoutLeaveCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.layoutLeaveCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTranslationY = mBinding.layoutLeaveCard.getMeasuredHeight();
            }
        });
    }

    /**
     * Switches from the purchase layout to the member layout and attaches listeners that persist
     * each switch. When the argument is true, it also unlocks switching, which the non-member
     * setup had locked. The badge switch also toggles the avatar frame and broadcasts
     * UpdateAvatarEvent. The badge, camera and translation switches also record a manual choice;
     * the no-ads switch does not.
     */
    private void hideVipLayout(boolean showLoadingAnim) {
        if (showLoadingAnim) {
            mBinding.switchBadge.setSwitchingEnabled(true);
            mBinding.switchCamera.setSwitchingEnabled(true);
            mBinding.switchNoAds.setSwitchingEnabled(true);
            mBinding.switchTranslation.setSwitchingEnabled(true);
        }

        mBinding.switchBadge.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setVipBadgeSwitch(isChecked);
            mBinding.avatarVip.setAvatarFrameVisible(isChecked);
            EventBus2.getDefault().send(new UpdateAvatarEvent(true), UpdateAvatarEvent.class);
            mViewModel.setManualVipBadgeSwitch(isChecked);
        });
        mBinding.switchCamera.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setVipCameraSwitch(isChecked);
            mViewModel.setManualVipCameraSwitch(isChecked);
        });
        mBinding.switchTranslation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setVipTranslationSwitch(isChecked);
            mViewModel.setManualVipTranslationSwitch(isChecked);
        });
        mBinding.switchNoAds.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setVipNoAdsSwitch(isChecked);
        });

        mBinding.layoutBuyVip.setVisibility(View.GONE);
        mBinding.layoutVipUser.setVisibility(View.VISIBLE);
        mBinding.viewGoldDivider.setVisibility(View.VISIBLE);
        mBinding.layoutVipTip.setVisibility(View.GONE);
    }

    /**
     * Counts down from the given milliseconds in 1 s ticks and writes the formatted remaining time
     * into the claim button. When the countdown ends, the reward status is fetched again, which
     * re-runs the status observer. Both callbacks skip their work once the activity is finishing
     * or destroyed.
     */
    private void startTimer(long time) {
        if (mTimer != null) {
            mTimer.stop();
        }
        mTimer = new SimpleCountDownTimer(time, 1000);
        mTimer.setOnCountDownTimerListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing() && !isDestroyed()) {
                    String str = TimeFormatUtil.getCountTimeByLong(millisUntilFinished);

                    mBinding.tvClaim.setText(str);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && !isDestroyed()) {
                    mViewModel.getVipDailyReward();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.start();
    }

    /**
     * Refreshes the price text that depends on the selected plan: the rotated badge when
     * showVipAvPrice is on, and the retention dialog tip when showVipLeave is on. The currency
     * comes from the store SKU when the plan is store-only and its SKU is loaded, otherwise from
     * the plan's own symbol. Any exception stops the update and is logged.
     */
    private void updateVipAveragePrice() {
        try {
            ShopProductInfo shopProductInfo = getCurrentShopInfo();
            if (shopProductInfo != null) {
                // The per-day average defaults to the monthly formula and switches to the weekly
                // one for unit "week". For example, price 29.99 with subTime 3 gives 29.99 / 3 /
                // 30 = 0.33 for a monthly plan, or 29.99 / 3 / 7 = 1.43 for a weekly one.
                String priceAve = getAverageMonthDyaPrice(shopProductInfo);
                if (shopProductInfo.getSubUnit().equals("month")) {
                    priceAve = getAverageMonthDyaPrice(shopProductInfo);
                } else if (shopProductInfo.getSubUnit().equals("week")) {
                    priceAve = getAverageWeekDyaPrice(shopProductInfo);
                }
                if (showVipAvPrice) {
                    if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
                        ProductChannels productChannels = shopProductInfo.getProductChannels().get(0);
                        SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(productChannels);
                        if (skuDetails != null) {
                            mBinding.tvAveragePrice.setText(String.format(getString(R.string.week_avr_price),
                                    String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), priceAve)));
                        } else {
                            mBinding.tvAveragePrice.setText(String.format(getString(R.string.week_avr_price),
                                    String.format("%s%s", shopProductInfo.getCurrencySymbol(), priceAve)));
                        }

                    } else {
                        mBinding.tvAveragePrice.setText(String.format(getString(R.string.week_avr_price),
                                String.format("%s%s", shopProductInfo.getCurrencySymbol(), priceAve)));
                    }
                }
                if (showVipLeave) {
                    String price;
                    if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
                        ProductChannels productChannels = shopProductInfo.getProductChannels().get(0);
                        SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(productChannels);
                        if (skuDetails != null) {
                            price = String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), priceAve);
                        } else {
                            price = String.format("%s%s", shopProductInfo.getCurrencySymbol(), priceAve);
                        }
                    } else {
                        price = String.format("%s%s", shopProductInfo.getCurrencySymbol(), priceAve);
                    }
                    String priceTip = String.format(getString(R.string.vip_leave_tip), price);
                    // The price is located inside the formatted tip. If it is not found, start is
                    // -1 and no spans are added.
                    int start = priceTip.indexOf(price);
                    int end = start + price.length();

                    SpannableString ss = new SpannableString(priceTip);
                    if (start >= 0) {
                        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The size is 64 absolute pixels, because the dip flag is not passed.
                        ss.setSpan(new AbsoluteSizeSpan(64), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mBinding.tvLeaveTip.setText(ss);
                    // The layout request plus the one-shot listener record the leave card's height
                    // after the new text is laid out, ready for the next open animation.
                    mBinding.layoutLeavePanel.requestLayout();
                    getLeaveLayoutHeight();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Nothing changes when fewer than three plans are loaded, because getCurrentShopInfo then
     * returns null.
     */
    private void updateContentItem() {
        ShopProductInfo shopProductInfo = getCurrentShopInfo();
        if (shopProductInfo != null) {
            // When the amount is zero, the gold section and divider are hidden. They are shown
            // again when a plan with a positive amount is picked.
            if (shopProductInfo.getPresentedGoldNum() > 0) {
                mBinding.layoutPresentedGold.setVisibility(View.VISIBLE);
                mBinding.viewGoldDivider.setVisibility(View.VISIBLE);
                mBinding.tvPresentedGold.setText(String.valueOf(shopProductInfo.getPresentedGoldNum()));
            } else {
                mBinding.layoutPresentedGold.setVisibility(View.GONE);
                mBinding.viewGoldDivider.setVisibility(View.GONE);
            }
            // The daily-reward section shows only for a positive daily amount. For members, the
            // claim button gets the accent style and is enabled; for non-members, it is shown in
            // the other style and disabled.
            if (shopProductInfo.getEdRewardGoldNum() > 0) {
                mBinding.layoutDailyReward.setVisibility(View.VISIBLE);
                if (mViewModel.isVipUser()) {
                    mBinding.tvClaim.setBackgroundResource(R.drawable.shape_receive_member_btn_6349FF);
                    mBinding.tvClaim.setEnabled(true);
                } else {
                    mBinding.tvClaim.setBackgroundResource(R.drawable.shape_receive_member_btn_3563FF);
                    mBinding.tvClaim.setEnabled(false);
                }
                mBinding.tvDailyIncome.setText(getString(R.string.switch_on_income_daily_long,
                        String.valueOf(shopProductInfo.getEdRewardGoldNum())));
            } else {
                mBinding.layoutDailyReward.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Per-day price of a weekly plan: price / subTime / 7, computed in float and formatted to two
     * decimals with the default locale. For example, 9.99 over 1 week gives 1.43. A subTime of 0
     * yields Infinity text rather than an exception.
     */
    private String getAverageWeekDyaPrice(ShopProductInfo item) {
        return String.format("%.2f", ((float) item.getPrice()) / item.getSubTime() / 7);
    }

    /**
     * Per-week price: price / subTime. For example, 9.99 over 3 weeks gives 3.33.
     */
    private String getAverageWeekPrice(ShopProductInfo item) {
        return String.format("%.2f", ((float) item.getPrice()) / item.getSubTime());
    }

    /**
     * Per-day price of a monthly plan, using 30-day months. For example, 59.99 over 6 months gives
     * 59.99 / 6 / 30 = 0.33.
     */
    private String getAverageMonthDyaPrice(ShopProductInfo item) {
        return String.format("%.2f", ((float) item.getPrice()) / item.getSubTime() / 30);
    }

    /**
     * Per-month price: price / subTime. For example, 59.99 over 6 months gives 10.00.
     */
    private String getAverageMonthPrice(ShopProductInfo item) {
        return String.format("%.2f", ((float) item.getPrice()) / item.getSubTime());
    }

    /**
     * Animates both axes to the target scale with the view animator's default duration and
     * interpolator.
     */
    private void scaleAnim(View view, float scale) {
        view.animate().scaleX(scale).scaleY(scale).start();
    }

    /**
     * Requiring three plans keeps mClickPosition, which is always 0 to 2, within bounds. Otherwise
     * the method returns null.
     */
    private ShopProductInfo getCurrentShopInfo() {
        List<ShopProductInfo> shopProductInfos = mBillingPayViewModel.getVipProductList().getValue();
        if (shopProductInfos != null && shopProductInfos.size() >= 3) {
            return shopProductInfos.get(mClickPosition);
        }
        return null;
    }

    /**
     * Plays a fade-in and the app's exit animation. When the last payment attempt was cancelled or
     * a VIP purchase failed, it also sends VipDiscountEvent.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_exit);
        if (isCancelOrFailed) {
            EventBus2.getDefault().send(new VipDiscountEvent("AFTER_BUY_VIP", 0), VipDiscountEvent.class);
        }
    }

    @Override
    public Class<MemberViewModel> onBindViewModel() {
        return MemberViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Uses the app's shared factory to create MemberViewModel.
        return AppViewModelFactory.getInstance(getApplication());
    }

    /**
     * Only a pause that is part of finishing sends the interstitial ad event; ordinary
     * backgrounding does not.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
        }
    }

    /**
     * Balances the discount counter raised in initData, and stops any running countdown so it no
     * longer ticks, before the base teardown.
     */
    @Override
    public void onDestroy() {
        AdCounter.getInstance().vipDiscountDecrease();
        if (mTimer != null) {
            mTimer.stop();
        }
        super.onDestroy();
    }
}
