/*
 * Full-screen diamond shop that shows one tabbed page per payment channel and buys the package on
 * the current page. The start overloads launch it with the from code and at most one optional
 * extra, which initParam reads back. initViewObservable fetches a ShopPayViewModel and observes
 * its product list, initData requests that list, and each non-empty result rebuilds the pager and
 * tabs through initPayViewPager. The buy button copies the current page's product into the channel
 * at the same index and starts payment, while close and back send a window-close tracking event.
 */
package com.quarovex.live.module.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.ActivityShop2Binding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.pay.event.PayResultEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCounter;
import unnamed.CardEventTracker;
import unnamed.EventBus2;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TabCustomBean;
import unnamed.TabLayoutHelper;

public class ShopActivity2 extends CommonMvvmActivity<ActivityShop2Binding, ShopViewModel2> {
    private ShopPayViewModel mBillingPayViewModel;
    private boolean isShowDiscount;
    private int from = 0;
    private String notifyId;
    private List<ShopFragment> mFragments;
    private List<TabCustomBean> mTabCustomBeans;
    private boolean isBackEventSent;
    private long fakeUid;
    private boolean isMe;
    private boolean isCancelOrFailed;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ShopActivity2.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, because Android rejects
        // starting an activity from outside an activity task without it; the other overloads
        // repeat this and add one extra each.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bundle_from", from);
        context.startActivity(intent);
    }

    public static void start(Context context, int from, boolean isMe) {
        Intent intent = new Intent(context, ShopActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bundle_from", from);
        intent.putExtra("data", isMe);
        context.startActivity(intent);
    }

    public static void start(Context context, int from, String notifyId) {
        Intent intent = new Intent(context, ShopActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bundle_from", from);
        intent.putExtra("id", notifyId);
        context.startActivity(intent);
    }

    public static void start(Context context, int from, long fakeUid) {
        Intent intent = new Intent(context, ShopActivity2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bundle_from", from);
        intent.putExtra("fakevideo_id", fakeUid);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // The same pair of transition resources is applied here and in onCreate, so opening and
        // closing use matching animations.
        overridePendingTransition(2130771981, 2130771982);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The close button logs the close event with the from code and fakeUid before finishing.
        mBinding.d.setOnClickListener(view -> {
            CardEventTracker.diamondWindowCloseEvent(null, from, 2, fakeUid);
            finishActivity();
        });
        // Each lookup below is guarded: a negative page, a list not yet loaded, an index past
        // either list's end or a null entry ends the click with no payment and no tracking event.
        mBinding.h.setOnClickListener(view -> {
            int clickPosition = getClickPosition();
            if (clickPosition < 0) {
                return;
            }

            List<ProductChannels> productChannels = mBillingPayViewModel.getDiamondProductList2().getValue();
            if (productChannels == null || clickPosition >= productChannels.size()) {
                return;
            }
            
            if (mFragments == null || clickPosition >= mFragments.size()) {
                return;
            }

            ProductChannels productChannel = productChannels.get(clickPosition);
            ShopProductInfo productInfo = mFragments.get(clickPosition).getProductInfo();
            if (productChannel == null || productInfo == null) {
                return;
            }

            // The package chosen on the page overwrites the pricing and id fields of the channel
            // object held in the view model's list, so that object carries the package into pay
            // and into the tracking call.
            productChannel.setGold(productInfo.getGold());
            productChannel.setExtraGold(productInfo.getExtraGold());
            productChannel.setOriginalPrice(productInfo.getOriginalPrice());
            productChannel.setPlatformProductId(productInfo.getPlatformProductId());
            productChannel.setPrice(productInfo.getPrice());
            productChannel.setProductId(productInfo.getProductId());
            productChannel.setCurrency(productInfo.getCurrency());
            productChannel.setCurrencySymbol(productInfo.getCurrencySymbol());
            // Payment starts only if isGooglePlayAvailable2 accepts this channel; the item-click
            // event below is logged either way.
            boolean googlePlayAvailable = mBillingPayViewModel.isGooglePlayAvailable2(getContext(), productChannel);
            if (googlePlayAvailable) {
                mBillingPayViewModel.pay(this, productChannel, false, from, 6, "-1", pageNode, notifyId, fakeUid);
            }
            CardEventTracker.diamondItemClickEvent(2, String.valueOf(productInfo.getPackageId()), from, "-1", String.valueOf(productChannel.getChannel()), "0", fakeUid, productChannel.getPayMethodId());
        });
    }

    /**
     * The pager's current page serves as the index into both the channel list and the fragment
     * list.
     */
    private int getClickPosition() {
        return mBinding.e.getCurrentItem();
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // Absent extras default to from 0, notifyId null, isMe false and fakeUid -1, and the
        // tracking calls receive these defaults as they are.
        if (intent != null) {
            from = intent.getIntExtra("bundle_from", 0);
            notifyId = intent.getStringExtra("id");
            isMe = intent.getBooleanExtra("data", false);
            fakeUid = intent.getLongExtra("fakevideo_id", -1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // ImmersionBar switches the status bar to dark icons; the show event reports
        // isShowDiscount as 1 or 0 and the from code as a string.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        CardEventTracker.diamondShowEvent(null, isShowDiscount ? 1 : 0, String.valueOf(from), 2, "0", fakeUid);
    }

    @Override
    public int initContentView() {
        return 2131558473;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ShopViewModel2> onBindViewModel() {
        return ShopViewModel2.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        super.initData();
        // mBillingPayViewModel is assigned only in initViewObservable, so this request needs that
        // method to have run first; the result arrives through the diamond product list observer.
        mBillingPayViewModel.getShopList2(0);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        overridePendingTransition(2130771981, 2130771982);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the decrease in onPause, so the counter goes up by one while this screen is
        // resumed and back down when it pauses.
        AdCounter.getInstance().increase();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().decrease();
        // Checked only when finishing, so a pause from leaving the foreground does not post the
        // event; it is sent only for launches flagged isMe.
        if (isFinishing()) {
            if (isMe) {
                EventBus2.getDefault().send(new InterstitialAdEvent(3), InterstitialAdEvent.class);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application's ViewModelProvider rather than through onBindViewModel, so
        // it is a separate object from this activity's mViewModel.
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started; a null or empty list leaves the pager as it is, and every non-empty list
        // rebuilds it.
        mBillingPayViewModel.getDiamondProductList2().observe(this, productChannels -> {
            if (productChannels != null && productChannels.size() > 0) {
                initPayViewPager(productChannels);
            }
        });
        // Shows the asset value as plain decimal text.
        mViewModel.getUserAsset().observe(this, aLong -> mBinding.i.setText(String.valueOf(aLong)));

        mViewModel.getVipLiveData().observe(this, vipStatusResponse -> {

        });
        

        // 支付事件处理
        EventBus2.getDefault().register(ShopActivity2.this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed runs first; the flag keeps repeated back presses from logging the
        // close event more than once.
        if (!isBackEventSent) {
            CardEventTracker.diamondWindowCloseEvent(null, from, 2, fakeUid);
            isBackEventSent = true;
        }
    }

    /**
     * Builds mFragments and mTabCustomBeans in step, one entry each per channel that has at least
     * one package, so both lists share size and order. For example, channels A with 3 packages, B
     * with none and C with 1 give two pages, A at index 0 and C at index 1.
     */
    private void initPayViewPager(List<ProductChannels> resultList) {
        mFragments = new ArrayList<>();
        mTabCustomBeans = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            ProductChannels channels = resultList.get(i);
            if (channels.getPackageList() == null || channels.getPackageList().size() <= 0) {
                continue;
            }
            // The packages are copied into a fresh ArrayList for newInstance instead of passing
            // the channel's own list.
            ArrayList<ShopProductInfo> packages = new ArrayList<>();
            for (int j = 0; j < channels.getPackageList().size(); j++) {
                packages.add(channels.getPackageList().get(j));
            }
            ShopFragment shopFragment = ShopFragment.newInstance(pageNode, packages, 0, from);
            mFragments.add(shopFragment);
            TabCustomBean tabCustomBean = new TabCustomBean();
            tabCustomBean.setIconUrl(channels.getChannelIcon());
            tabCustomBean.setChannelName(channels.getChannelName());
            mTabCustomBeans.add(tabCustomBean);
        }
        ShopFragmentAdapter myPagerAdapter = new ShopFragmentAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive, then selects the first
        // channel.
        mBinding.e.setOffscreenPageLimit(2);
        mBinding.e.setAdapter(myPagerAdapter);
        mBinding.e.setCurrentItem(0);
        mBinding.e.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The tabs are built from the beans and then bound to the pager, so there is one tab per
        // page.
        TabLayoutHelper.setupTabLayout(mBinding.f, mTabCustomBeans);
        mBinding.f.setViewPager(mBinding.e);
    }


    /**
     * Inner class so it reads the activity's current lists; getItem returns the prebuilt fragment
     * at that position instead of creating one.
     */
    public class ShopFragmentAdapter extends FragmentPagerAdapter {

        public ShopFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTabCustomBeans matching mFragments index for index, which
            // initPayViewPager keeps.
            return mTabCustomBeans.get(position).getChannelName();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
