/*
 * Shows a membership purchase screen with two pagers: an endlessly looping banner carousel that
 * auto-advances every six seconds, and a pager of payment channels whose pages and tabs come from
 * the product list the shared ShopPayViewModel publishes. initViewObservable assigns that view
 * model and subscribes to it, initData then asks it for the shop list, and each non-empty list
 * rebuilds the channel pages. Pressing the buy text copies the selected fragment's package onto
 * the chosen channel and starts a payment. Payment events set or clear isCancelOrFailed, which
 * finish reads to send a discount event. The lifecycle callbacks keep the banner timer and the
 * global ad and feature counters in step.
 */
package com.quarovex.live.module.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.ActivityMember2Binding;
import com.quarovex.live.databinding.LayoutVipBannerItem2Binding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.member.discount.VipDiscountEvent;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.safedk.android.utils.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import unnamed.AdCounter;
import unnamed.AdManager;
import unnamed.AdsVipDialogEvent;
import unnamed.AdsVipHelper;
import unnamed.ActionTracker;
import unnamed.BannerData;
import unnamed.BannerItem2;
import unnamed.CardEventTracker;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.FeatureSwitchManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TabCustomBean;
import unnamed.TabLayoutHelper;

public class MemberActivity2 extends CommonMvvmActivity<ActivityMember2Binding, MemberViewModel2> {
    /**
     * Runs the banner auto-scroll runnable on the main thread; onDestroy clears every callback
     * posted to it.
     */
    private Handler mHandler = new Handler();
    private MemberBannerAdapter mBannerAdapter;
    /**
     * Banner items shared by reference with mBannerAdapter; the runnable, the page listener and
     * the dot code all use this list's size to map raw pager positions to banner indexes.
     */
    private List<BannerItem2> mBanners;
    private ShopPayViewModel mBillingPayViewModel;
    /**
     * Parallel to mTabCustomBeans: both lists are rebuilt together in initPayViewPager, so index i
     * is the same channel in both.
     */
    private List<MemberFragment> mFragments;
    private List<TabCustomBean> mTabCustomBeans;
    /**
     * Read from the intent; chooses the banner shown first and is passed to each MemberFragment.
     */
    private int page = 0;
    /**
     * Source code from the intent, passed with every tracking event and payment call.
     */
    private int from = 0;
    private long fakeUid = 0L;
    private static final String KEY_PAGE = "page";
    private static final String KEY_FROM = "from";
    private static final String KEY_UID = "uid";
    private static final String KEY_AUTO_LOOP = "auto_loop";

    /**
     * Set when the most recent payment was cancelled or a VIP payment failed; finish reads it to
     * decide whether to send the discount event.
     */
    private boolean isCancelOrFailed;
    /**
     * Ensures the back button reports the close event at most once.
     */
    private boolean isBackEventSent;

    /**
     * Index of the selected payment-channel page, used to find the matching product and fragment.
     */
    private int getClickPosition() {
        return mBinding.rtlPager.getCurrentItem();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_member_2;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130771985, 2130771986);
        if (isCancelOrFailed) {
            EventBus2.getDefault().send(new VipDiscountEvent("AFTER_BUY_VIP", 0), VipDiscountEvent.class);
        }
    }

    @Override
    public void initData() {
        // Needs mBillingPayViewModel, which initViewObservable assigns; this call would fail if it
        // ran before that method. The increase here is balanced by the decrease in onDestroy.
        super.initData();
        mBillingPayViewModel.getShopList2(1);
        AdCounter.getInstance().vipDiscountIncrease();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The close icon reports a close event with the source and uid before finishing.
        mBinding.imageView.setOnClickListener(v -> {
            CardEventTracker.vipCloseEvent(from, fakeUid);
            finishActivity();
        });
        mBinding.firstText.setOnClickListener(v -> {
            // Each guard below returns quietly when the product list has not loaded yet or the
            // position has no matching product or fragment, so a tap during loading does nothing.
            int currentItem = getClickPosition();
            if (currentItem < 0) {
                return;
            }
            List<ProductChannels> productList = mBillingPayViewModel.getVipProductList2().getValue();
            if (productList == null || currentItem >= productList.size()) {
                return;
            }
            if (mFragments == null || currentItem >= mFragments.size()) {
                return;
            }

            ProductChannels productChannels = productList.get(currentItem);
            ShopProductInfo productInfo = mFragments.get(currentItem).getProductInfo();
            if (productChannels == null || productInfo == null) {
                return;
            }
            // The channel object is reused as the payment request, so the package chosen in the
            // fragment overwrites its gold, price, ids and currency before paying.
            productChannels.setGold(productInfo.getGold());
            productChannels.setExtraGold(productInfo.getExtraGold());
            productChannels.setOriginalPrice(productInfo.getOriginalPrice());
            productChannels.setPlatformProductId(productInfo.getPlatformProductId());
            productChannels.setPrice(productInfo.getPrice());
            productChannels.setProductId(productInfo.getProductId());
            productChannels.setCurrency(productInfo.getCurrency());
            productChannels.setCurrencySymbol(productInfo.getCurrencySymbol());

            // Payment starts only when this availability check passes, but the continue-click
            // event below is tracked either way. It reports whether the package has an original
            // price above zero and passes both prices.
            if (mBillingPayViewModel.isGooglePlayAvailable2(getContext(), productChannels)) {
                mBillingPayViewModel.pay(MemberActivity2.this, productChannels, false, from, 6, "-1", pageNode, "", fakeUid);
            }
            CardEventTracker.vipContinueClickEvent(productInfo.getPackageId(), productInfo.getSubTime(), 1, from, productInfo.getOriginalPrice() > 0 ? 1 : 0, productInfo.getOriginalPrice(), productInfo.getPrice(), productChannels.getChannel(), fakeUid, productChannels.getPayMethodId());
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // With no intent, page, from and fakeUid keep their zero defaults.
        if (intent != null) {
            page = intent.getIntExtra(KEY_PAGE, 0);
            from = intent.getIntExtra(KEY_FROM, 0);
            fakeUid = intent.getLongExtra(KEY_UID, 0L);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar uses dark icons so they stay readable over this screen's light top area.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initBannerViewPager();
        String tosStr = getString(R.string.member_tos);
        String pvStr = getString(R.string.member_pv);
        // The two link texts are formatted into one sentence; their positions are then found with
        // indexOf so each can get its own spans.
        String tvStr = getString(2131886703, tosStr, pvStr);
        SpannableString spannableString = new SpannableString(tvStr);
        int tosStart = tvStr.indexOf(tosStr);
        int pvStart = tvStr.indexOf(pvStr);
        // indexOf returns -1 when a translation leaves a link text out, and then that link is
        // skipped instead of setting a span with a negative start.
        if (tosStart >= 0) {
            spannableString.setSpan(new UnderlineSpan(), tosStart, tosStart + tosStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(MemberActivity2.this, "https://app.example/terms-service", getString(R.string.member_tos));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Clickable link text is painted in a fixed color over the default link color
                    // that super set.
                    ds.setColor(Color.parseColor("#6349FF"));
                }
            }, tosStart, tosStart + tosStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (pvStart >= 0) {
            spannableString.setSpan(new UnderlineSpan(), pvStart, pvStart + pvStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(MemberActivity2.this, "https://app.example/privacy-policy", getString(R.string.member_pv));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#6349FF"));
                }
            }, pvStart, pvStart + pvStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.appCompatText.setText(spannableString);
        // A LinkMovementMethod is needed for ClickableSpans to receive taps; the transparent
        // highlight stops the tapped range from flashing.
        mBinding.appCompatText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.appCompatText.setHighlightColor(Color.TRANSPARENT);
        // The view's height is known only after layout, so the slide-in runs in a posted task: the
        // text starts shifted down by its own height and moves back to zero.
        mBinding.appCompatText.post(() -> {
            mBinding.appCompatText.setVisibility(View.VISIBLE);
            mBinding.appCompatText.setTranslationY(mBinding.appCompatText.getHeight());
            mBinding.appCompatText.animate().translationY(0f).start();
        });

        //show card event
        CardEventTracker.showVipPageEvent(from, -1, 0, -1.0, -1.0, fakeUid);
        // 事件上报VIP弹窗成功显示
        ActionTracker.getInstance().sendEvent("vip_popup_show");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-wide provider, so this screen shares the view model and its
        // product list with other screens.
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mBillingPayViewModel.getVipProductList2().observe(this, result -> {
            // Null or empty lists are ignored, so pages built earlier stay in place until a
            // non-empty list arrives.
            if (result != null && result.size() > 0) {
                initPayViewPager(result);
            }
        });
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> isCancelOrFailed = true);
        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, event -> {
            // Only a failed VIP payment sets the flag; a success, or any non-VIP event, clears it.
            if (!event.isSuccess() && event.isVip()) {
                isCancelOrFailed = true;
            } else {
                isCancelOrFailed = false;
            }
        });

        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> {
            // A successful VIP result turns on the four VIP feature switches in the member view
            // model.
            if (event.isVip()) {
                mViewModel.setVipCameraSwitch(true);
                mViewModel.setVipTranslationSwitch(true);
                mViewModel.setVipBadgeSwitch(true);
                mViewModel.setVipNoAdsSwitch(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The close event is tracked after the default back handling, and the flag keeps a
        // repeated back press from reporting it twice.
        super.onBackPressed();
        if (!isBackEventSent) {
            CardEventTracker.vipCloseEvent(from, fakeUid);
            isBackEventSent = true;
        }
    }

    @Override
    public Class<MemberViewModel2> onBindViewModel() {
        return MemberViewModel2.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130771985, 2130771986);
        // A reward ad is cached in advance only when the helper's setting asks for preloading
        // while the VIP page is shown.
        if (AdsVipHelper.isPreloadAdsWhenVipShow()) {
            AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID");
        }
    }

    @Override
    public void onDestroy() {
        // Removing every pending callback stops the banner runnable from touching the binding
        // after the screen is gone.
        AdCounter.getInstance().vipDiscountDecrease();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This block runs only while the screen is closing, not when it is merely covered.
        if (isFinishing()) {
            // The count is read before addVipShowCount, so the ads entry shows only while the
            // earlier number of shows is below the configured limit. For example, with a limit of
            // 3 it shows on the first three closings (counts 0, 1 and 2).
            final int preVipShowCount = mViewModel.getVipShowCount();
            final int vipAdsEntryCountConfig = mViewModel.getUserConfig().getVipAdsEntryCount();
            final boolean showVipAdsEntry = preVipShowCount < vipAdsEntryCountConfig;
            mViewModel.addVipShowCount();

            // Exactly one follow-up is sent: the ads-VIP dialog event if the helper allows it,
            // otherwise an interstitial ad event.
            if (AdsVipHelper.isShowAdsVipDialog()) {
                EventBus2.getDefault().send(new AdsVipDialogEvent(0), AdsVipDialogEvent.class);
            } else {
                EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
            }

            if (showVipAdsEntry && AdsVipHelper.isShowAdsVipEntry()) {
                EventBus2.getDefault().sendNoMsg("token_show_ads_vip_entry");
            }

            EventBus2.getDefault().sendNoMsg("token_strategy_pay_finish");
        }
        // The banner timer is stopped only when the screen is not finishing; onResume restarts it.
        if (!isFinishing()) {
            stopBannerTimer();
        }
        // Each decrement here matches an increment in onResume, so the counters only reflect this
        // screen while it is in the foreground.
        AdCounter.getInstance().decrease();
        AdCounter.getInstance().decreaseSimulationCallDisableScene(this.getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerTimer();
        AdCounter.getInstance().increase();
        AdCounter.getInstance().increaseSimulationCallDisableScene(this.getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts the screen with its extras. A context that is not an Activity has no task of its own
     * to start into, so the new-task flag is added.
     */
    public static void start(Context context, boolean autoLoop, int page, int from, long uid) {
        Intent intent = new Intent(context, MemberActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_AUTO_LOOP, autoLoop);
        intent.putExtra(KEY_PAGE, page);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_UID, uid);
        safedkStartActivity(context, intent);
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Moves the banner one page forward and posts itself again, which makes the six-second loop;
     * it skips the move while the user is touching the pager. If mBanners is empty the loop ends
     * because nothing is reposted.
     */
    private final Runnable bannerRunnable = () -> {
        if (mBannerAdapter == null) {
            return;
        }
        if (mBanners != null && mBanners.size() > 0) {
            if (mBinding.bannerPager.isTouching()) {
                return;
            }
            int nextPage = mBinding.bannerPager.getCurrentItem() + 1;
            // getCount is Integer.MAX_VALUE, so this wrap back to zero is a bound the pager will
            // not reach in practice.
            if (nextPage >= mBannerAdapter.getCount()) {
                nextPage = 0;
            }
            mBinding.bannerPager.setCurrentItem(nextPage);
            startBannerTimer();
        }
    };

    /**
     * Endless banner adapter: it reports Integer.MAX_VALUE pages and maps each position to a
     * banner with modulo. Views removed in destroyItem are queued and reused in instantiateItem.
     */
    public class MemberBannerAdapter extends PagerAdapter {

        /**
         * Holders of pages that have been removed, waiting for reuse. A holder is found again from
         * its view through the view's tag.
         */
        private Queue<MemberBannerViewHolder> holders = new ArrayDeque<>();
        private List<BannerItem2> mBanners;

        public MemberBannerAdapter(List<BannerItem2> banners) {
            mBanners = banners;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MemberBannerViewHolder holder = holders.poll();
            if (holder == null) {
                holder = new MemberBannerViewHolder(LayoutVipBannerItem2Binding.inflate(LayoutInflater.from(container.getContext()), container, false));
            }
            holder.itemView.setTag(holder);
            // Maps the virtual position to a real banner, e.g. with 4 banners position 4002 shows
            // banner 2. An empty list would divide by zero here.
            position = position % mBanners.size();
            holder.convert(mBanners.get(position));
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view's tag holds its holder, set in instantiateItem, so the holder can be queued
            // for reuse after removal.
            if (object instanceof View) {
                View view = (View) object;
                container.removeView(view);
                MemberBannerViewHolder holder = (MemberBannerViewHolder) view.getTag();
                holders.add(holder);
            }
        }
    }

    /**
     * Fills one banner page with the image, title and content resources of a BannerItem2.
     */
    public class MemberBannerViewHolder extends BaseQuickHolder<BannerItem2, LayoutVipBannerItem2Binding> {

        public MemberBannerViewHolder(@NonNull LayoutVipBannerItem2Binding binding) {
            super(binding);
        }

        @Override
        public void convert(BannerItem2 item) {
            super.convert(item);
            binding.imageView.setImageResource(item.getImageResId());
            binding.titleText.setText(item.getTitleResId());
            binding.contentText.setText(item.getContentResId());
        }
    }

    /**
     * Sets up the carousel: adapter, a page listener that updates the dots, a start position,
     * touch handling and the dot row.
     */
    private void initBannerViewPager() {
        mBanners = BannerData.getBannerData();
        mBannerAdapter = new MemberBannerAdapter(mBanners);
        mBinding.bannerPager.setAdapter(mBannerAdapter);
        mBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The raw pager position is reduced to a banner index so it matches the dot
                // indexes.
                position = position % mBanners.size();
                updateBannerDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts far into the virtual range so the user can swipe backward too. With 4 banners and
        // index 1, item 4001 is shown, and 4001 % 4 gives banner 1 again.
        int index = BannerData.getPosition(mBanners, page);
        mBinding.bannerPager.setCurrentItem(index + 1000 * mBanners.size());
        // stop auto scroll while touched
        mBinding.bannerPager.setOnTouchCallback(touch -> {
            if (touch) {
                stopBannerTimer();
            } else {
                startBannerTimer();
            }
        });

        initBannerDots();
    }

    private void stopBannerTimer() {
        mHandler.removeCallbacks(bannerRunnable);
    }

    private void startBannerTimer() {
        // Clears any pending run first so repeated calls leave only one scheduled run.
        stopBannerTimer();
        mHandler.postDelayed(bannerRunnable, 6 * 1000);
    }

    /**
     * Rebuilds one dot per banner and selects the dot for the current banner index, so it must run
     * after the starting item is set.
     */
    private void initBannerDots() {
        mBinding.linearLayout.removeAllViews();
        int size = mBanners.size();
        int position = mBinding.bannerPager.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(this);
            dot.setBackgroundResource(R.drawable.shape_banner_dot);
            position = position % size;
            LinearLayout.LayoutParams layoutParams;
            if (position == i) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.rightMargin = DrawableUtil.dpToPX(4.0f);
            mBinding.linearLayout.addView(dot, layoutParams);
            boolean selected = position == i;
            dot.setSelected(selected);
        }
    }

    /**
     * Selects the dot at the given banner index and deselects the others; it does nothing when no
     * dots exist.
     */
    private void updateBannerDots(int position) {
        int size = mBinding.linearLayout.getChildCount();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            View view = mBinding.linearLayout.getChildAt(i);
            view.setSelected(position == i);
        }
    }

    /**
     * Builds one page and one tab per channel with at least three packages, passing only the first
     * three packages; channels with fewer are left out. Each call replaces the fragment and tab
     * lists and sets a new adapter.
     */
    private void initPayViewPager(List<ProductChannels> productChannels) {
        mFragments = new ArrayList<>();
        mTabCustomBeans = new ArrayList<>();
        for (int i = 0; i < productChannels.size(); i++) {
            ProductChannels channels = productChannels.get(i);
            if (channels.getPackageList() != null && channels.getPackageList().size() >= 3) {
                ArrayList<ShopProductInfo> packageList = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    packageList.add(channels.getPackageList().get(j));
                }
                mFragments.add(MemberFragment.newInstance(pageNode, packageList, page, from));
                TabCustomBean bean = new TabCustomBean();
                bean.setIconUrl(channels.getChannelIcon());
                bean.setChannelName(channels.getChannelName());
                mTabCustomBeans.add(bean);
            }
        }
        MemberFragmentAdapter adapter = new MemberFragmentAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side alive, so fragments next to the current one are not
        // destroyed while swiping.
        mBinding.rtlPager.setOffscreenPageLimit(2);
        mBinding.rtlPager.setAdapter(adapter);
        mBinding.rtlPager.setCurrentItem(0);
        mBinding.rtlPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the tabs from the channel icons and names, then links the tab layout to the pager
        // so selecting a tab and swiping stay in sync.
        TabLayoutHelper.setupTabLayout(mBinding.tabLayout, mTabCustomBeans);
        mBinding.tabLayout.setViewPager(mBinding.rtlPager);
    }

    /**
     * Reads the activity's current mFragments and mTabCustomBeans, so the count, pages and titles
     * come from whichever lists initPayViewPager built last.
     */
    public class MemberFragmentAdapter extends FragmentPagerAdapter {
        public MemberFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the channel name saved at the same index as the fragment.
            return mTabCustomBeans.get(position).getChannelName();
        }
    }
}
