/*
 * Drives the signed-in user's profile screen, which shows the avatar, name, age, id, introduction,
 * coin balance, VIP expiry, an email-binding prompt, a banner carousel, a native ad slot and a
 * reward-ad card. The CommonMvvmFragment lifecycle calls set it up in stages: initListener and
 * initView wire clicks and event-bus tokens, and initViewObservable binds LiveData from
 * MeViewModel and the app-wide ShopPayViewModel to views. onResume builds the banner once and
 * loads a native ad, and onPause drops an ad that has already shown so the next resume fetches
 * another. mAdStatus is shared by the native-ad methods and both ad callbacks. changeContainer
 * swaps the header between a compact and a wide layout, depending on whether the reward card is
 * visible.
 */
package com.quarovex.live.module.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.FyberAdEvent;
import com.quarovex.live.data.eventbus.UpdateAvatarEvent;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentMineProfileBinding;
import com.quarovex.live.module.common.dialog.EvaluationDialog;
import com.quarovex.live.module.common.dialog.RateDialog;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.login.email.EmailLoginActivity;
import com.quarovex.live.module.main.CommonBannerAdapter;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.profile.ImageTitleAdapter;
import com.quarovex.live.module.profile.edit.EditProfileActivity;
import com.quarovex.live.module.settings.SettingsActivity;
import com.quarovex.live.module.shop.ShopActivity;
import com.safedk.android.utils.Logger;
import com.zego.utils.DeviceInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdCounter;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequestManager;
import unnamed.AdStatus;
import unnamed.AdsVipHelper;
import unnamed.AgeUtil;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import unnamed.BannerDataManager;
import unnamed.CircleCropTransform;
import unnamed.ClickActionEvent;
import unnamed.ClickThrottle;
import unnamed.CountryUtils;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtil;
import unnamed.DialogWindow;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.ScreenUtils;
import unnamed.TickTimerManager;
import unnamed.TimeFormatUtil;
import unnamed.ToastUtil;
import unnamed.WindowManager2;

/**
 * Implements BannerAdLimitViewGroup.LimitListener so that bannerAdContainer, which gets this
 * fragment in initView, can call refreshBannerAd.
 */
public class MeFragment  extends CommonMvvmFragment<FragmentMineProfileBinding, MeViewModel> implements BannerAdLimitViewGroup.LimitListener {

    /**
     * False until the first onResume builds the banner, then true. Nothing shown here resets it,
     * so initBanner runs once per fragment instance.
     */
    private boolean mFirstData;

    private ImageTitleAdapter mImageTitleAdapter;

    /**
     * Native-ad state shared by loadNativeAds, refreshAds, refreshBannerAd and both AdCallback
     * fields. shown is set by the onShow callbacks and cleared by reset().
     */
    private AdStatus mAdStatus = new AdStatus();

    /**
     * Taken from the application-level provider in initViewObservable, so this screen shares it
     * with any other screen using that provider. It stays null before that call.
     */
    private ShopPayViewModel mShopPayViewModel;

    public MeFragment() {
        // The no-argument constructor passes an empty page node. Android needs a public
        // no-argument constructor to re-create fragments after a restore.
        this("");
    }

    public MeFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Static factory that sets the page node which the base class keeps and showRateDialog passes
     * on to its dialogs.
     */
    public static MeFragment create(String pageNode) {
        return new MeFragment(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_mine_profile;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initListener() {
        super.initListener();
        ((FragmentMineProfileBinding) mBinding).verifyIcon.setOnClickListener(v -> startEditProfileActivity());

        ((FragmentMineProfileBinding) mBinding).squareAvatar.setOnClickListener(v -> startEditProfileActivity());

        ((FragmentMineProfileBinding) mBinding).tab3Layout.setOnClickListener(v -> {
            // Every click handler here is gated by ClickThrottle.isCanClick, so fast repeated taps
            // do not open the same screen twice.
            if (ClickThrottle.isCanClick()) {
                // Goes through startActivityForResultSafely, whose null check never fires here
                // because the intent is always built inline.
                startActivityForResultSafely(mActivity, new Intent(mActivity, SettingsActivity.class), 100);
                AnalyticsManager.getInstance().sendEvent("me_settings_click");
            }
        });

        ((FragmentMineProfileBinding) mBinding).coinLayout.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                ShopActivity.start(mActivity, 1011, true);
                ActionTracker.getInstance().sendEvent("click_store");
            }
        });

        ((FragmentMineProfileBinding) mBinding).tab4Layout.setOnClickListener(v -> {
            // Builds a US-locale copy of the resources configuration; the country name below is
            // read from resources made with that copy.
            try {
                Resources resources = getResources();
                Configuration configuration = new Configuration(resources.getConfiguration());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.setLocale(Locale.US);
                    configuration.setLocales(new LocaleList(Locale.US));
                } else {
                    configuration.locale = Locale.US;
                }
                resources = getContext().createConfigurationContext(configuration).getResources();
                // If getUserInfo returns null, getUid throws and the catch below logs the error,
                // so no page opens.
                final UserInfoEntity saveInfo = mViewModel.getUserInfo();
                // Each {n} placeholder is swapped by plain String.replace with no URL encoding.
                // Uid 12345 becomes 12345, and an isVip value of 1 becomes Y while any other value
                // becomes N.
                String formatURL = "https://docs.google.com/forms/d/e/1FAIpQLSeujLAk2pDRr7sd4iyQRskgbhvvHLC2k7v-supiCdmBc-p5bQ/viewform?entry.1116011916={0}&entry.2116776447={1}&entry.1165255752={2}&entry.1122602562={3}&entry.1294817851={4}&entry.1504904416={5}";
                // The country name comes from the US-locale resources built above, so its text
                // does not change with the device language. The {4} value is the fixed constant
                // shown.
                String url = formatURL
                        .replace("{0}", String.valueOf(saveInfo.getUid()))
                        .replace("{1}", (saveInfo.getIsVip()==1) ? "Y" : "N")
                        .replace("{2}", resources.getString(CountryUtils.getCountryNameSafety(getContext(), saveInfo.getCountry())))
                        .replace("{3}", String.valueOf(DeviceInfoManager.getProductName()))
                        .replace("{4}", String.valueOf(38))
                        .replace("{5}", String.valueOf(Build.VERSION.RELEASE));
                // Opens the built address in the in-app WebViewActivity, using the fragment's
                // context.
                WebViewActivity.start(getContext(),url);
            }catch (Exception e){
                // Any failure, such as an unknown country resource id, is logged and dropped, and
                // the tap does nothing.
                LogUtil.i(e);
            }

        });

        ((FragmentMineProfileBinding) mBinding).videoCard.setOnClickListener( v-> {
            if (ClickThrottle.isCanClick()) {
                MemberActivity.start(mActivity, true, 0, 1018);
                ActionTracker.getInstance().sendEvent("click_store");
            }
        });

        // Each time the token_get_fyber_config_end token is sent, checkFyberAd runs again, so the
        // reward card follows the newest values the view model reports.
        EventBus2.getDefault().register(this,
                "token_get_fyber_config_end",
                this::checkFyberAd);
    }

    @Override
    public void initView() {
        super.initView();

        ((FragmentMineProfileBinding) mBinding).photoCard.setOnClickListener(v-> {
            // This is the default photoCard action. The 1001 branch of checkFyberAd replaces this
            // listener with its own.
            if (ClickThrottle.isCanClick()) {
                AdRequestManager.getInstance().request(mActivity);
            }
        });

        // Runs after the default photoCard listener is set, so a listener installed by
        // checkFyberAd wins. A VIP user keeps the default listener.
        checkFyberAd();

        AnalyticsManager.getInstance().sendEvent("home_me_show");

        // Sets an app-wide flag on VideoChatApp once this screen's views have been set up.
        VideoChatApp.get().setEnterMeProfile(true);

        ((FragmentMineProfileBinding) mBinding).coinLayout.setVisibility(mViewModel.isShowCoinLayout() ? View.VISIBLE : View.GONE);
        ((FragmentMineProfileBinding) mBinding).statsLayout.setVisibility(mViewModel.isShowCoinLayout() ? View.VISIBLE : View.GONE);

        mViewModel.getUserConfig().getVipConfiguration();
        mViewModel.getUserConfig().getVipSwitch();

        ((FragmentMineProfileBinding) mBinding).bannerAdContainer.setLimitListener(this);
        ((FragmentMineProfileBinding) mBinding).bannerAdContainer.setLimitAction(mViewModel.getImAdBannerClickLimit());
        ((FragmentMineProfileBinding) mBinding).bannerAdContainer.setShowRate(mViewModel.getImAdBannerClickShowRate());

        // Sets the ads-VIP entry visibility at start. The show and hide tokens registered in
        // initViewObservable run the same check again later.
        checkAdVipFree();

        ((FragmentMineProfileBinding) mBinding).coverImage
                .setOnClickListener(v->
                        EventBus2.getDefault().send(new ClickActionEvent(5), ClickActionEvent.class));
        ((FragmentMineProfileBinding) mBinding).infoLayout
                .setOnClickListener(v->
                        EventBus2.getDefault().send(new ClickActionEvent(6), ClickActionEvent.class));
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // LiveData values are objects, so String.valueOf shows a null balance as the text null
        // instead of throwing.
        mViewModel.getUserAsset().observe(this, coins -> {
            ((FragmentMineProfileBinding) mBinding).coinsText.setText(String.valueOf(coins));
        });

        mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
            // A null entity is skipped, so the fields keep whatever the last non-null user info
            // put there.
            if (userInfoEntity != null) {
                updateUserInfo(userInfoEntity);
            }
        });

        mViewModel.getVipLiveData().observe(this, vipStatusResponse -> {
            if (vipStatusResponse != null) {
                // Only isVip == 1 shows the expiry text that the view model formats. Any other
                // value hides it, and a null response leaves the line as it was.
                if (vipStatusResponse.getIsVip() == 1) {
                    //set vip status effect
                    ((FragmentMineProfileBinding) mBinding).followingText.setText(mViewModel.getVipExpireTime(mActivity));
                    ((FragmentMineProfileBinding) mBinding).followingText.setVisibility(View.VISIBLE);
                } else {
                    ((FragmentMineProfileBinding) mBinding).followingText.setVisibility(View.GONE);
                }
            }
        });

        // The discount list is only a trigger. setupDiscountView reads timer and config state and
        // never looks at the emitted list.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.getDiscountProductList().observe(this, productList -> {
            setupDiscountView();
        });

        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            // A VIP purchase hides the reward card's back and chat icons and its online animation,
            // and the getVisibility checks skip views that are already hidden. Non-VIP results
            // change nothing.
            if (payResultEvent.isVip()) {
                if (((FragmentMineProfileBinding) mBinding).backIcon.getVisibility() == View.VISIBLE) {
                    ((FragmentMineProfileBinding) mBinding).backIcon.setVisibility(View.GONE);
                    ((FragmentMineProfileBinding) mBinding).chatIcon.setVisibility(View.GONE);
                }
                if (((FragmentMineProfileBinding) mBinding).onlineAnimation.getVisibility() == View.VISIBLE) {
                    ((FragmentMineProfileBinding) mBinding).onlineAnimation.setVisibility(View.GONE);
                }
            }
        });

        EventBus2.getDefault().register(this, UpdateAvatarEvent.class, UpdateAvatarEvent.class, updateAvatarEvent -> {
        });

        EventBus2.getDefault().register(this, "token_bind_email_success", () -> {
        });

        // The show and hide tokens both run the same check, because AdsVipHelper alone decides the
        // visibility.
        EventBus2.getDefault().register(this, "token_show_ads_vip_entry", () -> {
            checkAdVipFree();
        });

        EventBus2.getDefault().register(this, "token_hide_ads_vip_entry", () -> {
            checkAdVipFree();
        });
    }

    /**
     * coverImage and infoLayout are always shown or hidden together. Their click listeners from
     * initView send ClickActionEvent 5 and 6.
     */
    private void checkAdVipFree(){
        if (AdsVipHelper.isShowAdsVipEntry()) {
            ((FragmentMineProfileBinding) mBinding).coverImage.setVisibility(View.VISIBLE);
            ((FragmentMineProfileBinding) mBinding).infoLayout.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMineProfileBinding) mBinding).coverImage.setVisibility(View.GONE);
            ((FragmentMineProfileBinding) mBinding).infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Class<MeViewModel> onBindViewModel() {
        return MeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Supplies the app-wide factory built from the hosting activity's Application to create
        // MeViewModel.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a native ad that has already shown, so that loadNativeAds in the next onResume
        // shows a cached or newly loaded ad instead.
        refreshAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the banner only on the first resume. Later resumes reuse the adapter set then and
        // only restart the carousel.
        if (!mFirstData) {
            initBanner();
            mFirstData = true;
        }
        ((FragmentMineProfileBinding) mBinding).vipAnimation.setAnimation(DrawableUtil.isRtl() ? R.raw.vip_rtl : R.raw.vip);
        ((FragmentMineProfileBinding) mBinding).vipAnimation.playAnimation();
        // walletLayout is visible only when initBanner found banners and the user had not closed
        // the slot, so an empty or closed carousel is never started.
        if (((FragmentMineProfileBinding) mBinding).walletLayout.getVisibility() == View.VISIBLE) {
            ((FragmentMineProfileBinding) mBinding).bannerCarousel.start();
        }

        // Runs on every resume. The VIP and mAdStatus checks inside loadNativeAds decide whether
        // anything loads.
        loadNativeAds();
    }

    private void animGameButton(boolean start) {
    }

    private void startEditProfileActivity() {
        // Shared by the verify icon and the avatar, so both get the same throttle and the same
        // analytics event.
        if (ClickThrottle.isCanClick()) {
            startActivity(EditProfileActivity.class);
            AnalyticsManager.getInstance().sendEvent("me_profile_edit_click");
        }
    }

    private void updateUserInfo(UserInfoEntity userInfoEntity) {
        // Uses the same placeholder drawable for loading and for a failed load, and crops the
        // avatar to a circle.
        ImageLoader.with(this)
                .load(userInfoEntity.getAvatar())
                .placeholder(R.drawable.square_avatar_placeholder_bg)
                .error(R.drawable.square_avatar_placeholder_bg)
                .transform(new CircleCropTransform())
                .into(((FragmentMineProfileBinding) mBinding).squareAvatar);

        ((FragmentMineProfileBinding) mBinding).weightText.setText(userInfoEntity.getName());
        ((FragmentMineProfileBinding) mBinding).ageText.setText(AgeUtil.getAge(userInfoEntity.getBirthday()));
        ((FragmentMineProfileBinding) mBinding).hintText.setText(DrawableUtil.resourceString(R.string.my_id, String.valueOf(userInfoEntity.getUid())));
        // Gender 0 (male, as the register forms send it) gets the male icon; any other value gets the female icon.
        DrawableUtil.setDrawableStart(((FragmentMineProfileBinding) mBinding).ageText,
                (userInfoEntity.getGender() == 0) ? R.drawable.baseline_male_24:R.drawable.baseline_female_24);
        ((FragmentMineProfileBinding) mBinding).shopIcon.setOnClickListener(view -> {
            // The listener is replaced on each user-info update, so the copied id is always the
            // uid of the latest entity. The clip label is empty.
            String appId = String.valueOf(userInfoEntity.getUid());
            ClipData clipData = ClipData.newPlainText("", appId);
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showShort(getResources().getString(R.string.copy_id_success));
        });

        String introduction = userInfoEntity.getIntroduce();
        // A null, empty or whitespace-only introduction hides heightText. For example, "  " trims
        // to "" and the view becomes GONE.
        if (introduction != null && !introduction.trim().isEmpty()){
            ((FragmentMineProfileBinding) mBinding).heightText.setText(userInfoEntity.getIntroduce());
            ((FragmentMineProfileBinding) mBinding).heightText.setVisibility(View.VISIBLE);
        }else{
            ((FragmentMineProfileBinding) mBinding).heightText.setVisibility(View.GONE);
        }

        // The whole email-binding row shows only when the user config allows it. Otherwise
        // tab1Layout is hidden and none of its children change.
        if(mViewModel.getUserConfig().isShowBindingEmail()){
            ((FragmentMineProfileBinding) mBinding).tab1Layout.setVisibility(View.VISIBLE);

            // The award amount is read once per update and used only while no email is bound.
            int bingingEmailGoldAward = mViewModel.getUserConfig().getBingingEmailGoldAward();
            // TextUtils.isEmpty treats both null and "" as not bound.
            if(TextUtils.isEmpty(userInfoEntity.getBindEmail())){
                ((FragmentMineProfileBinding) mBinding).nameText.setVisibility(View.GONE);

                // A positive award shows as text in followLayout. For example, 50 shows "50". An
                // award of zero or below shows settingsIcon instead.
                if(bingingEmailGoldAward >0){
                    ((FragmentMineProfileBinding) mBinding).followLayout.setVisibility(View.VISIBLE);
                    ((FragmentMineProfileBinding) mBinding).settingsIcon.setVisibility(View.GONE);
                    ((FragmentMineProfileBinding) mBinding).noticeText.setText(String.valueOf(bingingEmailGoldAward));
                }else{
                    ((FragmentMineProfileBinding) mBinding).followLayout.setVisibility(View.GONE);
                    ((FragmentMineProfileBinding) mBinding).settingsIcon.setVisibility(View.VISIBLE);
                }

                ((FragmentMineProfileBinding) mBinding).tab1Layout.setOnClickListener(v -> EmailLoginActivity.start(mActivity, true, false));
            }else{
                ((FragmentMineProfileBinding) mBinding).nameText.setVisibility(View.VISIBLE);
                ((FragmentMineProfileBinding) mBinding).settingsIcon.setVisibility(View.GONE);
                ((FragmentMineProfileBinding) mBinding).followLayout.setVisibility(View.GONE);
                ((FragmentMineProfileBinding) mBinding).editIcon.setVisibility(View.GONE);
                ((FragmentMineProfileBinding) mBinding).nameText.setText(userInfoEntity.getBindEmail());
                ((FragmentMineProfileBinding) mBinding).tab1Layout.setOnClickListener(null);
            }
        }else{
            ((FragmentMineProfileBinding) mBinding).tab1Layout.setVisibility(View.GONE);
        }
    }

    private void checkFyberAd() {
        // VIP users return at once, so the reward card keeps whatever state it had before.
        if (mViewModel.isVipUser()) {
            return;
        }
        // Only the values 1000 and 1001 change any view. Any other value leaves the card
        // untouched.
        int tips = mViewModel.showFyberIcon();
        // For 1000 the card gets its first background, the back icon shows, the online animation
        // hides and the header takes its compact layout with the card shown.
        if (tips == 1000) {
            ((FragmentMineProfileBinding) mBinding).photoCard.setBackgroundResource(R.drawable.online_photo_card_bg);
            ((FragmentMineProfileBinding) mBinding).backIcon.setVisibility(View.VISIBLE);
            ((FragmentMineProfileBinding) mBinding).onlineAnimation.setVisibility(View.GONE);
            changeContainer(true);
        }
        // For 1001 the card is offered only while the stored reward count is below its stored
        // maximum.
        if (tips == 1001) {
            // For example, count 2 with max 3 offers the card, while count 3 with max 3 hides the
            // animation and collapses the card.
            if (LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                ((FragmentMineProfileBinding) mBinding).photoCard.setBackgroundResource(R.drawable.online_photo_card_bg_2);
                ((FragmentMineProfileBinding) mBinding).photoCard.setOnClickListener(v-> {
                    if (ClickThrottle.isCanClick()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("from", String.valueOf(3));
                            AnalyticsManager.getInstance().sendEvent("rv_ad_banner_click", jsonObject);
                        } catch (Exception e) {
                            LogUtil.e(AnalyticsManager.TAG, e);
                        }
                        // The card collapses before the ad shows. If an ad is ready, showAds plays
                        // it and re-caches when it closes. If not, cacheFyberRV brings the card
                        // back once an ad loads.
                        boolean ready = AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID");
                        changeContainer(false);
                        if (ready) {
                            showAds();
                        } else {
                            cacheFyberRV();
                        }
                    }
                });
                ((FragmentMineProfileBinding) mBinding).backIcon.setVisibility(View.GONE);
                // Decides the first visible state. The card stays collapsed until a reward ad is
                // ready.
                cacheFyberRV();
            } else {
                ((FragmentMineProfileBinding) mBinding).onlineAnimation.setVisibility(View.GONE);
                changeContainer(false);
            }
        }
    }

    private void cacheFyberRV() {
        // The whole method is skipped unless AdLoader allows loading for key 3, the same key used
        // in the "from" analytics field.
        if (AdLoader.get().isPrepareLoadAds(3)) {
            boolean ready = AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID");
            // With no ad ready, the card collapses at once. It expands again only in onLoaded.
            // onError and onFailed only call super, so a failed load leaves the card collapsed.
            if (!ready) {
                changeContainer(false);
                AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", new AdCallback() {
                    @Override
                    public void onError() {
                        super.onError();
                    }

                    @Override
                    public void onFailed(boolean cancel) {
                        super.onFailed(cancel);
                    }

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        // A show event is logged only when the card actually appears, in both this
                        // branch and the ready branch below.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("from", String.valueOf(3));
                            AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", jsonObject);
                        } catch (Exception e) {
                            LogUtil.e(AnalyticsManager.TAG, e);
                        }
                        changeContainer(true);
                        ((FragmentMineProfileBinding) mBinding).onlineAnimation.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // With an ad already cached, this takes the same show path as onLoaded without
                // waiting.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", String.valueOf(3));
                    AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
                changeContainer(true);
                ((FragmentMineProfileBinding) mBinding).onlineAnimation.setVisibility(View.VISIBLE);
            }
        }
    }

    private void changeContainer(boolean show) {
        // Ad callbacks can arrive after the activity is finishing or destroyed, and layout changes
        // are skipped then.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // show=true gives the compact header: coinLayout end margin 4dp, vipAnimation 90x52dp,
        // coin text 20sp centered and visitors text 11sp. false gives 16dp, 140x78dp, 24sp
        // start-aligned and 16sp.
        if (show) {
            ((FragmentMineProfileBinding) mBinding).photoCard.setVisibility(View.VISIBLE);
            ((FragmentMineProfileBinding) mBinding).chatIcon.setVisibility(View.VISIBLE);
            // The cast needs coinLayout's parent to be a ConstraintLayout. Otherwise it throws
            // ClassCastException.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ((FragmentMineProfileBinding) mBinding).coinLayout.getLayoutParams();
            lp.setMarginEnd(DensityUtil.dp2px(4));
            ((FragmentMineProfileBinding) mBinding).coinLayout.setLayoutParams(lp);
            // The cast needs vipAnimation's parent to be a RelativeLayout. Sizes go through dp2px
            // so they scale with screen density.
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ((FragmentMineProfileBinding) mBinding).vipAnimation.getLayoutParams();
            lp2.width = DensityUtil.dp2px(90);
            lp2.height = DensityUtil.dp2px(52);
            ((FragmentMineProfileBinding) mBinding).vipAnimation.setLayoutParams(lp2);
            ((FragmentMineProfileBinding) mBinding).coinsText.setTextSize(20);
            ((FragmentMineProfileBinding) mBinding).coinsText.setGravity(Gravity.CENTER);
            ((FragmentMineProfileBinding) mBinding).visitorsCountText.setTextSize(11);
        } else {
            ((FragmentMineProfileBinding) mBinding).photoCard.setVisibility(View.GONE);
            ((FragmentMineProfileBinding) mBinding).chatIcon.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ((FragmentMineProfileBinding) mBinding).coinLayout.getLayoutParams();
            lp.setMarginEnd(DensityUtil.dp2px(16));
            ((FragmentMineProfileBinding) mBinding).coinLayout.setLayoutParams(lp);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ((FragmentMineProfileBinding) mBinding).vipAnimation.getLayoutParams();
            lp2.width = DensityUtil.dp2px(140);
            lp2.height = DensityUtil.dp2px(78);
            ((FragmentMineProfileBinding) mBinding).vipAnimation.setLayoutParams(lp2);
            ((FragmentMineProfileBinding) mBinding).coinsText.setTextSize(24);
            ((FragmentMineProfileBinding) mBinding).coinsText.setGravity(Gravity.START);
            ((FragmentMineProfileBinding) mBinding).visitorsCountText.setTextSize(16);
        }
    }

    private void initBanner() {
        // Banner location key 3 matches the "3" used for the close status and the "from" fields
        // below.
        ArrayList<BannerResponse.Data> cacheBannerList = BannerDataManager.getInstance().getBannerData(3);
        // A non-empty list shows the wallet. Auto-loop is on only with more than one banner, so a
        // single banner does not rotate.
        if (cacheBannerList.size() > 0) {
            ((FragmentMineProfileBinding) mBinding).walletLayout.setVisibility(View.VISIBLE);
            // Runs after the wallet is made visible, so a previously saved close status can still
            // hide it.
            funBannerClose();
            ((FragmentMineProfileBinding) mBinding).bannerCarousel.isAutoLoop(cacheBannerList.size() > 1);
            CommonBannerAdapter commonBannerAdapter = new CommonBannerAdapter(getActivity(), cacheBannerList);
            // Each click logs the banner id, location and link, then routes the link through
            // DeepLinkHandler. Any exception from either step is logged and the click does
            // nothing.
            commonBannerAdapter.setOnBannerListener((data, position) -> {
                if (ClickThrottle.isCanClick()) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("banner_id", String.valueOf(data.getId()));
                        obj.put("from", String.valueOf(data.getLocation()));
                        obj.put("h5_url", data.getJumpLink());
                        AnalyticsManager.getInstance().sendEvent("banner_click", obj);
                        DeepLinkHandler.get().handleMessage(mActivity, data.getJumpLink(), data.getTitle());
                    } catch (Exception e) {
                        LogUtil.e(AnalyticsManager.TAG, e);
                    }
                }
            });
            ((FragmentMineProfileBinding) mBinding).bannerCarousel.setIndicator(((FragmentMineProfileBinding) mBinding).bannerIndicator, false);
            ((FragmentMineProfileBinding) mBinding).bannerCarousel.setAdapter(commonBannerAdapter);

            // Sends one show event listing every banner id. Its "from" value is taken from the
            // first banner's location.
            try {
                ArrayList<String> bannerIdList = new ArrayList<>();
                for (int i = 0; i < cacheBannerList.size(); i++) {
                    bannerIdList.add(String.valueOf(cacheBannerList.get(i).getId()));
                }
                JSONObject obj = new JSONObject();
                obj.put("banner_id_list", bannerIdList);
                obj.put("from", cacheBannerList.get(0).getLocation());
                AnalyticsManager.getInstance().sendEvent("banner_show", obj);
            } catch (Exception e) {
                LogUtil.e(AnalyticsManager.TAG, e);
            }
        } else {
            ((FragmentMineProfileBinding) mBinding).footerLayout.post(() -> {
                try {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((FragmentMineProfileBinding) mBinding).footerLayout.getLayoutParams();
                    int height = ((FragmentMineProfileBinding) mBinding).scrollView.getMeasuredHeight();
                    // A height of zero means no measure pass has run yet, so the size is taken
                    // from the first layout that gives a positive height.
                    if (height <= 0) {
                        // the view was not layouted yet
                        ((FragmentMineProfileBinding) mBinding).scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int height = ((FragmentMineProfileBinding) mBinding).scrollView.getMeasuredHeight();
                                // The listener removes itself after the first positive height, so
                                // the footer is resized only once.
                                if (height > 0) {
                                    ((FragmentMineProfileBinding) mBinding).scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    lp.height = height;
                                    ((FragmentMineProfileBinding) mBinding).footerLayout.setLayoutParams(lp);
                                }
                            }
                        });
                    } else {
                        lp.height = height;
                        ((FragmentMineProfileBinding) mBinding).footerLayout.setLayoutParams(lp);
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            });
            ((FragmentMineProfileBinding) mBinding).walletLayout.setVisibility(View.GONE);
        }
    }

    private void funBannerClose() {
        // The close button shows only when the config status is non-zero.
        if (mViewModel.getUserConfig().getCheckBannerCloseStatus() == 0) {
            ((FragmentMineProfileBinding) mBinding).cameraIcon.setVisibility(View.GONE);
        } else {
            ((FragmentMineProfileBinding) mBinding).cameraIcon.setVisibility(View.VISIBLE);
        }
        // A saved close for key 3 hides the wallet even when banners exist, and that also keeps
        // onResume from starting the carousel.
        if (mViewModel.getBannerCloseStatus("3")) {
            ((FragmentMineProfileBinding) mBinding).walletLayout.setVisibility(View.GONE);
        }
        ((FragmentMineProfileBinding) mBinding).cameraIcon.setOnClickListener(v -> {
            // Saves {"3": true}, which getBannerCloseStatus("3") later reads, so the banner stays
            // closed on later builds.
            Map<String, Boolean> map = new HashMap<String, Boolean>();
            map.put("3", true);
            mViewModel.saveBannerCloseStatus(map);
            ((FragmentMineProfileBinding) mBinding).walletLayout.setVisibility(View.GONE);
            try {
                JSONObject params = new JSONObject();
                params.put("from", 3);
                AnalyticsManager.getInstance().sendEvent("banner_close_click", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void loadNativeAds() {
        // VIP users never load native ads. The early return leaves mAdStatus unchanged.
        if (mViewModel.isVipUser()) {
            return;
        }
        // When an ad has already shown, this call only resets the state and drops the cache for
        // the current style and loads nothing. The next call then takes the load path.
        if (mAdStatus.shown) {
            mAdStatus.reset();
            if (mViewModel.getAdStyle() == 1) {
                AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID", 2);
            } else if (mViewModel.getAdStyle() == 2) {
                AdManager.getInstance().removeNativeAdCache("YOUR_NATIVE_AD_UNIT_ID", 0);
            }
        } else {
            // Ad style 1 uses the native-banner unit and style 2 the native unit, and any other
            // style does nothing. A cached ad shows at once. Otherwise the ad is cached, and
            // cacheListener shows it when it loads.
            if (mViewModel.getAdStyle() == 1) {
                boolean has = AdManager.getInstance().hasNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID");
                if (has) {
                    showNativeAds();
                } else {
                    AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 2, cacheListener);
                }
            } else if (mViewModel.getAdStyle() == 2) {
                boolean has = AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID");
                if (has) {
                    showNativeAds();
                } else {
                    AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID", cacheListener, 0);
                }
            }
        }
    }

    private void showNativeAds() {
        // cacheListener can fire after the fragment pauses. The ad is then not shown until a later
        // loadNativeAds call.
        if (false == isResumed()) {
            return;
        }
        if(mViewModel.isVipUser()) {
            return;
        }
        if (mViewModel.getAdStyle() == 1) {
            AdManager.getInstance().showNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 2, ((FragmentMineProfileBinding) mBinding).bannerAdContainer, adListenerAdapter);
        } else if (mViewModel.getAdStyle() == 2) {
            AdManager.getInstance().showNativeAd("YOUR_NATIVE_AD_UNIT_ID", ((FragmentMineProfileBinding) mBinding).bannerAdContainer, adListenerAdapter);
        }
    }

    private void refreshAds() {
        if (mViewModel.isVipUser()) {
            return;
        }

        // Only an ad that has already shown is dropped, so a still-loading or unshown cached ad
        // survives the pause.
        if (!mAdStatus.shown) {
            return;
        }
        mAdStatus.reset();
        if (mViewModel.getAdStyle() == 1) {
            AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID", 2);
        } else if (mViewModel.getAdStyle() == 2) {
            AdManager.getInstance().removeNativeAdCache("YOUR_NATIVE_AD_UNIT_ID", 0);
        }
    }

    /**
     * Shows the ad as soon as a cache request completes. The guards in showNativeAds still apply.
     */
    private AdCallback cacheListener = new AdCallback() {
        @Override
        public void onLoaded() {
            mAdStatus.loading = false;
            showNativeAds();
        }

        @Override
        public void onShow() {
            mAdStatus.shown = true;
        }
    };

    /**
     * Passed to the show calls. Its onShow marks the ad as shown, which is what refreshAds and
     * loadNativeAds check, and reveals videoContainer.
     */
    private AdCallback adListenerAdapter = new AdCallback() {
        @Override
        public void onShow() {
            mAdStatus.shown = true;
            ((FragmentMineProfileBinding) mBinding).videoContainer.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void refreshBannerAd() {
        // Clears the shown flag first, so loadNativeAds takes the load path and shows a cached ad
        // or requests one. It does not remove any cached ad.
        mAdStatus.reset();
        loadNativeAds();
    }

    private void setupDiscountView() {
        // The countdown shows only while TickTimerManager is running and the coin layout is
        // allowed. Otherwise statsLayout is hidden.
        if (TickTimerManager.get().isStart() && mViewModel.isShowCoinLayout()) {
            ((FragmentMineProfileBinding) mBinding).statsLayout.setVisibility(View.VISIBLE);
            // Registered under the key "ProfileActivity". It runs again on every discount-list
            // change.
            TickTimerManager.get().registerTickTimer("ProfileActivity", new TickTimerManager.TickTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick writes the remaining milliseconds, formatted by TimeFormatUtil,
                    // into balanceText. onFinish hides the whole stats row.
                    String coinCountDown = TimeFormatUtil.getCountTimeFromLong(millisUntilFinished);
                    ((FragmentMineProfileBinding) mBinding).balanceText.setText(coinCountDown);
                }

                @Override
                public void onFinish() {
                    ((FragmentMineProfileBinding) mBinding).statsLayout.setVisibility(View.GONE);
                }
            });
        } else {
            ((FragmentMineProfileBinding) mBinding).statsLayout.setVisibility(View.GONE);
        }
    }

    private void showAds() {
        // onShow increases the AdCounter and onClosed decreases it. onClosed also logs completion,
        // sends FyberAdEvent(3) and calls cacheFyberRV to prepare the next ad. A failed show only
        // shows the no_ads toast.
        AdManager.getInstance().showRewardAd("YOUR_REWARD_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", String.valueOf(3));
                    AnalyticsManager.getInstance().sendEvent("rv_ad_video_play_camplete", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
                AdCounter.getInstance().rewardAdDecrease();
                EventBus2.getDefault().send(new FyberAdEvent(3), FyberAdEvent.class);
                cacheFyberRV();
            }

            @Override
            public void onShow() {
                super.onShow();
                AdCounter.getInstance().rewardAdIncrease();
            }

            @Override
            public void onFailed(boolean cancel) {
                super.onFailed(cancel);
                ToastUtil.showShort(VideoChatApp.get(), R.string.no_ads);
            }
        }, false);
    }

    public void showRateDialog() {
        // Builds two queued windows at priority 99. The rate dialog shows now, and the evaluation
        // dialog waits in WindowManager2 until the rate dialog asks for it.
        EvaluationDialog dialog = new EvaluationDialog(pageNode);
        DialogWindow evaluationWindow = new DialogWindow.Builder()
                .priority(99)
                .window(dialog)
                .setAutoShowNext(true)
                .setCanShow(true)
                .forceShow(true)
                .setWindowName(dialog.getClassName())
                .build();

        RateDialog rateDialog = new RateDialog(pageNode);
        rateDialog.setTransparent(true);
        rateDialog.setAnimStyle(R.style.MyRateDialogStyle);
        // Width is 82% of the screen, truncated to an int. For example, 1080 px gives 885.
        rateDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        // On a review request, the evaluation window is disabled and the queue continues with the
        // child fragment manager. Then the Play in-app review flow is requested.
        rateDialog.setOnReviewListener(() -> {
            WindowManager2.getInstance().disableWindow(dialog.getClassName());
            WindowManager2.getInstance().continueShow(mActivity, getChildFragmentManager());
            ReviewManager manager = ReviewManagerFactory.create(mActivity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                // If the request fails, no review is shown and no error reaches the user.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(mActivity, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        // nothing to do once the review flow has finished
                    });
                }
            });
        });
        // Dismissing also disables the evaluation window, then continues the queue with the
        // activity's fragment manager.
        rateDialog.setOnDismissListener(() -> {
            WindowManager2.getInstance().disableWindow(dialog.getClassName());
            WindowManager2.getInstance().continueShow(mActivity, mActivity.getSupportFragmentManager());
        });
        // Passes the chosen rating to the evaluation dialog before showing it through showTarget.
        rateDialog.setOnEvaluationShowListener((rateNum) -> {
            dialog.setRateNum(rateNum);
            WindowManager2.getInstance().showTarget(mActivity, mActivity.getSupportFragmentManager(), evaluationWindow);
        });
        // Unlike the evaluation window, this one has setAutoShowNext(false).
        DialogWindow window = new DialogWindow.Builder()
                .priority(99)
                .window(rateDialog)
                .setAutoShowNext(false)
                .setCanShow(true)
                .forceShow(true)
                .setWindowName(rateDialog.getClassName())
                .build();

        WindowManager2.getInstance().showWindow(mActivity, mActivity.getSupportFragmentManager(), window);
        // The evaluation window is added only after the rate window is handed to showWindow.
        WindowManager2.getInstance().addWindow(evaluationWindow);
    }

    // Logs the call and starts the activity only when an intent is given
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
