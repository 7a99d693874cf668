/*
 * Shows a bottom-sheet shop whose pages come from the app-level pay view model. Each product
 * channel that has at least one package becomes one pager page and one tab, and the pay button
 * buys the package selected on the current page. Each non-empty channel list that is observed
 * rebuilds the pager through initPayViewPager. That method keeps fragments, channelTabs and
 * pageChannels index-aligned, so one pager position selects the matching entry in all three.
 * bindData raises the AdCounter and ShieldPageManager counts, and onDismiss lowers them again,
 * drops the event bus subscriptions and sends close, interstitial and pay-finish notices.
 */
package com.quarovex.live.module.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.R;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.ActivityShop2Binding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelTab;
import unnamed.DensityUtil;
import unnamed.EventBus2;
import unnamed.CardEventTracker;
import unnamed.ShieldPageManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TabLayoutHelper;
import unnamed.AdCounter;
import unnamed.TouchAreaHelper;

public class ShopDialog extends CommonMvvmBottomDialogFragment<ActivityShop2Binding, ShopViewModel2> {


    /**
     * One page fragment per channel that has packages, at the same index as channelTabs and
     * pageChannels. The list is replaced on each pager rebuild and is null until the first
     * non-empty channel list arrives.
     */
    public List<ShopFragment> fragments;

    /**
     * Icon and name for each page, built in the same loop as fragments so that tab i labels page
     * i.
     */
    public List<ChannelTab> channelTabs;

    // Channels that got a page, in page order.
    private List<ProductChannels> pageChannels;

    // Raised on every pager rebuild so new pages get new item ids.
    private int pagerGeneration;

    /**
     * Read from "bundle_from" and passed to every page fragment, the pay call and the tracking
     * events.
     */
    public int from = 0;
    public int bundleData = 0;
    /**
     * Taken from the "id" argument, so it is null when the creating overload did not set it; it is
     * forwarded to the pay call.
     */
    public String dataId;


    //是否显示了
    public boolean showFlag;

    //付款 是否成功
    public boolean paySuccess;

    //关闭时是否发送插屏广告事件
    public boolean showInterstitialAd;

    //fake video id
    public long fakeVideoId;

    public ShopPayViewModel payViewModel;

    public ShopDialog() {
        this("");
    }

    public ShopDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Each create overload stores from and bundleData under the same two keys and differs only in
     * the single extra value it adds; initParam reads every value back with its own default.
     */
    public static ShopDialog create(int from, int bundleData, String pageNode) {
        ShopDialog shopDialog = new ShopDialog(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putInt("bundle_data", bundleData);
        shopDialog.setArguments(args);
        return shopDialog;
    }

    public static ShopDialog create(int from, int bundleData, String pageNode, String dataId) {
        ShopDialog shopDialog = new ShopDialog(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putInt("bundle_data", bundleData);
        args.putString("id", dataId);
        shopDialog.setArguments(args);
        return shopDialog;
    }


    /**
     * 是否有广告
     */
    public static ShopDialog create(int from, int bundleData, String pageNode, boolean showInterstitialAd) {
        // The flag is stored under "data"; when it is true, onDismiss sends an
        // InterstitialAdEvent.
        ShopDialog shopDialog = new ShopDialog(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putInt("bundle_data", bundleData);
        args.putBoolean("data", showInterstitialAd);
        shopDialog.setArguments(args);
        return shopDialog;
    }

    /**
     * Without this overload, initParam falls back to -1 for fakeVideoId, and that value then goes
     * to the pay and tracking calls.
     */
    public static ShopDialog create(int from, int bundleData, String pageNode, long fakeVideoId) {
        ShopDialog shopDialog = new ShopDialog(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putInt("bundle_data", bundleData);
        args.putLong("fakevideo_id", fakeVideoId);
        shopDialog.setArguments(args);
        return shopDialog;
    }

    /**
     * Returns the same argument Bundle that the fakeVideoId create overload sets, without creating
     * a dialog.
     */
    public static Bundle createBundle(int from, int bundleData, long fakeVideoId) {
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putInt("bundle_data", bundleData);
        args.putLong("fakevideo_id", fakeVideoId);
        return args;
    }

    /**
     * The pager position is used directly as the index into fragments and pageChannels.
     */
    private int getClickPosition() {
        return mBinding.viewPager.getCurrentItem();
    }

    /**
     * Rebuilds all pages from a channel list. Example: channels A with 3 packages, B with none and
     * C with 2 give two pages, so pageChannels is [A, C] and pager position 1 selects C.
     */
    private void initPayViewPager(List<ProductChannels> diamondList) {

        fragments = new ArrayList<>();
        channelTabs = new ArrayList<>();
        pageChannels = new ArrayList<>();
        // This is incremented before the adapter is constructed because the adapter captures the
        // value at that moment. The new item ids stop FragmentPagerAdapter from reusing fragments
        // it tagged for a previous list.
        pagerGeneration++;

        for (int i = 0; i < diamondList.size(); i++) {
            ProductChannels productChannels = diamondList.get(i);
            // A channel with a null or empty package list gets no page, no tab and no pageChannels
            // entry.
            if (productChannels.getPackageList() != null && productChannels.getPackageList().size() > 0) {
                List<ShopProductInfo> dataList = new ArrayList<>();
                for (int j = 0; j < productChannels.getPackageList().size(); j++) {
                    dataList.add(productChannels.getPackageList().get(j));
                }

                // The cast holds because dataList is created as an ArrayList; each page receives
                // its own copy of the package list.
                fragments.add(ShopFragment.newInstance(pageNode, (ArrayList<ShopProductInfo>) dataList, 0, from));
                ChannelTab channelTab = new ChannelTab();
                channelTab.setIconUrl(productChannels.getChannelIcon());
                channelTab.setChannelName(productChannels.getChannelName());
                channelTabs.add(channelTab);
                // This is added in the same branch as the fragment and the tab, so the three lists
                // always have the same length.
                pageChannels.add(productChannels);
            }
        }

        ShopFragmentAdapter shopFragmentAdapter = new ShopFragmentAdapter(getChildFragmentManager());

        // Keeps up to two pages on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(shopFragmentAdapter);
        // Every rebuild starts on the first page.
        mBinding.viewPager.setCurrentItem(0);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // The tabs are built from channelTabs and then linked to the pager, so the selected tab
        // follows the page.
        TabLayoutHelper.setupTabLayout(mBinding.tabLayout, channelTabs);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

    }

    @Override
    public void bindData() {
        // initParam runs first because the show event sent in initView already reports from and
        // fakeVideoId.
        initParam();
        initView();
        initListener();
        AdCounter.getInstance().pushIncrease();//窗口入栈+1
        // These three increments are matched by the three decrements in onDismiss.
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    public void initListener() {
        // Dismissing with state loss allowed means a tap that arrives after the host has saved its
        // state does not throw.
        mBinding.closeLayout.setOnClickListener(view -> dismissAllowingStateLoss());
        mBinding.payButton.setOnClickListener(view -> {
            //validation
            int position = getClickPosition();
            if (position < 0) {
                return;
            }

            List<ProductChannels> diamondList = pageChannels;
            // Stops the purchase when no channel list has arrived yet (the lists are still null)
            // or when the position lies outside the current pages.
            if (diamondList == null || position >= diamondList.size()) {
                return;
            }

            if (fragments == null || position >= fragments.size()) {
                return;
            }

            ProductChannels productChannels = diamondList.get(position);
            // A null product info from the current page also ends the tap here without paying.
            ShopProductInfo shopProductInfo = fragments.get(position).getProductInfo();
            if (productChannels == null || shopProductInfo == null) {
                return;
            }

            //set update
            productChannels.setGold(shopProductInfo.getGold());
            // Together with setGold above, these lines copy the selected package's fields onto the
            // channel object, so the object passed to pay describes that one package. The same
            // object stays in pageChannels and keeps these values until the pages are rebuilt.
            productChannels.setExtraGold(shopProductInfo.getExtraGold());
            productChannels.setOriginalPrice(shopProductInfo.getOriginalPrice());
            productChannels.setPlatformProductId(shopProductInfo.getPlatformProductId());
            productChannels.setPrice(shopProductInfo.getPrice());
            productChannels.setProductId(shopProductInfo.getProductId());
            productChannels.setCurrency(shopProductInfo.getCurrency());
            productChannels.setCurrencySymbol(shopProductInfo.getCurrencySymbol());

            //发起购买请求
            if (payViewModel.isGooglePlayAvailable2(getContext(), productChannels)) {
                // Pay runs only when the availability check accepts the channel.
                payViewModel.pay(mActivity, productChannels, false, from, 6, "-1", pageNode, dataId, fakeVideoId);
            }

            // The click event is sent for every tap that passed validation, whether or not pay was
            // started.
            CardEventTracker.diamondItemClickEvent(2, String.valueOf(shopProductInfo.getPackageId()), from, "-1", String.valueOf(productChannels.getChannel()), "0", fakeVideoId, productChannels.getPayMethodId());

        });
    }


    public void initParam() {
        Bundle args = getArguments();
        if (args != null) {
            from = args.getInt("bundle_from");
            dataId = args.getString("id");
            // Defaults when a key is absent: showInterstitialAd is false and fakeVideoId is -1.
            // With no arguments at all, the fields keep their initial values.
            showInterstitialAd = args.getBoolean("data", false);
            fakeVideoId = args.getLong("fakevideo_id", -1);
        }

    }

    public void initView() {
        TouchAreaHelper.expandTouchArea(mBinding.closeIcon);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Reports showFlag as 1 or 0 in the show event.
        CardEventTracker.diamondShowEvent(null, showFlag ? 1 : 0, String.valueOf(from), 2, "0", fakeVideoId);
        // The bottom-sheet container is looked up only once the dialog is shown. The sheet is then
        // forced to the expanded state and given a peek height of 600 dp converted to pixels.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(DensityUtil.dp2px(600));
        });
    }

    @Override
    public int getResId() {
        return com.quarovex.live.R.layout.activity_shop_2;
    }

    @Override
    public void initViewObservable() {
        //商品列表
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // A null or empty list leaves the current pages as they are; each non-empty list rebuilds
        // them.
        payViewModel.getDiamondProductList2().observe(this, productChannels -> {
            if (productChannels != null && productChannels.size() > 0) {
                initPayViewPager(productChannels);
            }
        });
        // The request is made after the observer is attached, so its result reaches
        // initPayViewPager.
        payViewModel.getShopList2(0);//请求道具列表
        //用户钻石
        ((ShopViewModel2) mViewModel).getUserAsset().observe(this, integer -> {
            mBinding.diamondText.setText(String.valueOf(integer));
        });
        //支付完成后，记录支付结果
        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, shopPayEvent -> {
            // A later event overwrites an earlier one, so the field holds the outcome of the last
            // ShopPayEvent unless a PayResultEvent arrived after it.
            paySuccess = shopPayEvent.isSuccess();
        });

        // Any PayResultEvent counts as a success.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> paySuccess = true);

    }

    /**
     * Returns the last pay outcome recorded by the event handlers, which is false until one
     * arrives.
     */
    public boolean isPaySuccess() {
        return paySuccess;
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
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, com.quarovex.live.R.style.dialog_fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //pop up window , -1
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        // Removes both pay event subscriptions registered in initViewObservable.
        EventBus2.getDefault().unregister(this);
        CardEventTracker.diamondWindowCloseEvent(null, from, 2, fakeVideoId);
        // This happens only for dialogs created with the boolean flag set to true.
        if (showInterstitialAd) {
            EventBus2.getDefault().send(new InterstitialAdEvent(3), InterstitialAdEvent.class);
        }
        // Sent on every dismiss, whether or not a payment succeeded.
        EventBus2.getDefault().sendNoMsg("token_strategy_pay_finish");
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * As an inner class, the adapter reads whichever fragments and channelTabs lists the dialog
     * holds at the moment of each call.
     */
    public class ShopFragmentAdapter extends FragmentPagerAdapter {


        /**
         * Captured once per adapter instance; initPayViewPager increments pagerGeneration just
         * before creating the adapter.
         */
        private final int generation = pagerGeneration;

        public ShopFragmentAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public long getItemId(int position) {
            // The generation goes in the upper 32 bits and the position in the lower 32. Example:
            // generation 2, position 1 gives 0x200000001, which differs from 0x100000001 for page
            // 1 of the first build.
            return ((long) generation << 32) | position;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelTabs.get(position).getChannelName();
        }
    }
}
