/*
 * Common base for the shop fragments. It reads entry arguments, links to the app-level pay view
 * model, and decides whether a VIP card and discount should show before subclasses draw them
 * through setupVipView, checkShowFyber and updateFyberAndDiscountView. initData raises several ad
 * and page counters and registers the shop as a shielded page; onDestroy undoes both and logs a
 * close event, while onResume and onPause pair a separate counter. A purchase goes straight to
 * billing when the product has one channel, or opens a PayDialog when it has several. A back press
 * may instead offer a reward-ad dialog, and showAds plays that ad and broadcasts an event when it
 * closes.
 */
package com.quarovex.live.module.shop.big;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.FyberAdEvent;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.reward.BigShopDiamondDialog;
import com.quarovex.live.module.shop.ShopViewModel;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.EventBus2;
import unnamed.TickTimerManager;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.ShieldPageManager;
import unnamed.AdCallback;
import unnamed.AdCounter;
import unnamed.AdManager;
import unnamed.WindowManager2;
import unnamed.DialogWindow;

public abstract class BaseShopFragment<V extends ViewDataBinding, VM extends ShopViewModel> extends CommonMvvmFragment<V ,VM> {
    public ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    public int mRewardViewHeight;
    public boolean isShowList;
    public int mStyle = 1;
    /**
     * Read from the arguments in initParam and passed to payment and tracking calls; purchases
     * coming from a reward send 13 instead.
     */
    public int mFrom = 0;//入口跳转
    public int mType = 1;//购买类型
    public boolean isShowFyberAds;
    public ShopPayViewModel mShopPayViewModel;//支付model
    /**
     * Required by handleOnBackPressed before the reward-ad dialog may appear.
     */
    public boolean isCanShow;//是否可以展示
    public boolean isAssetInitialized;//金币初始化
    public boolean isShowVipReward;  //vip奖励
    public ShopProductInfo mDiscountProductInfo;//优惠信息
    public boolean isShowDiscount; //是否展示优惠
    public boolean hasSetDiscount; //是否已经设置过优惠
    /**
     * Set when a PayDialog is shown and cleared by its dismiss listener, so repeated taps open at
     * most one dialog.
     */
    public boolean isShowPayDialog;
    /**
     * Once true, later back presses no longer offer the reward-ad dialog.
     */
    public boolean rewardAdShow;
    /**
     * While true, back presses skip the reward-ad dialog.
     */
    public boolean isPaySuccess;
    public String notifyId;
    public long fakeVideoId;

    public BaseShopFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFrom = bundle.getInt("bundle_from", 0);
            notifyId = bundle.getString("id");
            // Stays -1 when the argument is absent, and that value is passed on to payment and
            // tracking.
            fakeVideoId = bundle.getLong("fakevideo_id", -1L);
        }

    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Comes from the application's provider rather than this fragment's, so its billing state
        // is not tied to this screen.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Each time billing products and purchases change, the shop list is reloaded with argument
        // 0.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductsAndPurchases -> {
            //查询成功后重新加载商品列表
            mShopPayViewModel.getShopList(0);
        });
        // Must run after mShopPayViewModel is assigned above, because observeDiscountData reads
        // it.
        observeDiscountData();
    }

    public void observeDiscountData() {
        mShopPayViewModel.getDiscountProductList().observe(this, data -> {
            if (data != null && data.size() > 0) {
                mDiscountProductInfo = data.get(0);
                // The discount shows only while TickTimerManager reports its timer started; a null
                // or empty list leaves the earlier discount state as it was.
                isShowDiscount = TickTimerManager.get().isStart() && (mDiscountProductInfo != null);
                updateFyberAndDiscountView();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        boolean mVipSwitchOpened;
        String vipStoreConfig = ((ShopViewModel) mViewModel).getUserConfig().getVipConfiguration();
        String mVipSwitch = ((ShopViewModel) mViewModel).getUserConfig().getVipSwitch();
        // The VIP card needs a switch containing "1" and a configuration containing "3"; there is
        // no check on VIP status here.
        if (!TextUtils.isEmpty(mVipSwitch) && mVipSwitch.contains("1") && !TextUtils.isEmpty(vipStoreConfig) && vipStoreConfig.contains("3")) {
            mVipSwitchOpened = true;
        } else {
            mVipSwitchOpened = false;
        }
        isShowVipReward = mVipSwitchOpened;
        if (mVipSwitchOpened) {
            UserConfigResponse userConfigResponse = ((ShopViewModel) mViewModel).getUserConfig();
            List<ShopProductInfo> mVipList = ((ShopViewModel) mViewModel).getVipHttpResponse();
            ShopProductInfo vipProductInfo = null;
            // Same position rule as elsewhere: "1" first, "3" third, anything else second. Fewer
            // than three products leaves isShowVipReward false, so subclasses skip the card.
            if (mVipList.size() >= 3) {
                String vipSelectPosition = userConfigResponse.getVipSelectPosition();
                if ("1".equals(vipSelectPosition)) {
                    vipProductInfo = mVipList.get(0);
                } else if ("3".equals(vipSelectPosition)) {
                    vipProductInfo = mVipList.get(2);
                } else {
                    vipProductInfo = mVipList.get(1);
                }
                String title = userConfigResponse.getVipStoreConfiguration();
                if (vipProductInfo != null) {
                    setupVipView(vipProductInfo, title);
                } else {
                    isShowVipReward = false;
                }
            } else {
                isShowVipReward = false;
            }
        }
        checkShowFyber();
        ((ShopViewModel) mViewModel).requestGetFirstDiscount(false);
        //成功进入充值界面，增加状态
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        // Each counter raised and the page route added in initData are reversed in onDestroy, so
        // the two places must change together.
        ShieldPageManager.getInstance().increase();
        ShieldPageManager.getInstance().addShieldPage("myapp://app.example/diamond/shop");
    }

    public abstract void setupVipView(ShopProductInfo vipProductInfo, String title);

    public abstract void checkShowFyber();

    public String getAverageWeekDyaPrice(ShopProductInfo info) {
        int days = info.getSubTime();
        // Price divided by the subscription length and then by 7: price 28 with subTime 2 gives 28
        // / 2 / 7 = 2.00. The float cast avoids integer division, and String.format uses the
        // default locale.
        float average = (float) info.getPrice() / days / 7f;
        return String.format("%.2f", average);
    }

    //每月的钱
    public String getAverageMonthPrice(ShopProductInfo info) {
        int days = info.getSubTime();
        // Same formula with 30: price 60 with subTime 1 gives 60 / 1 / 30 = 2.00.
        float average = (float) info.getPrice() / days / 30f;
        return String.format("%.2f", average);
    }

    @Override
    public void onDestroy() {
        // Reverses the initData counters and shielded page before the superclass tears down; the
        // close event is logged afterwards with the product list as it stands.
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        ShieldPageManager.getInstance().removeShieldPage("myapp://app.example/diamond/shop");
        super.onDestroy();
        CardEventTracker.diamondWindowCloseEvent(mShopProductList, mFrom, mType, fakeVideoId);
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开充值界面，减少状态
        AdCounter.getInstance().decrease();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the decrease in onPause, so this counter follows foreground time rather than
        // the fragment's whole life.
        AdCounter.getInstance().increase();
        //重连支付
        if(!mShopPayViewModel.isBillingServiceConnected()){
            // Reconnects billing on every resume when the connection has dropped, so a purchase
            // after returning to the app can proceed.
            mShopPayViewModel.connectToBillingService();
        }
    }

    public void pay(ShopProductInfo shopProductInfo, boolean autoPay, boolean fromReward, String discountName) {
        // When the pay model reports the product unavailable, nothing happens, not even the click
        // tracking.
        if (mShopPayViewModel.isGooglePlayAvailable(mActivity, shopProductInfo)) {
            String channel = "0";
            // One channel pays directly with it; several channels open a chooser dialog and the
            // tracked channel becomes "1" instead of "0".
            if (shopProductInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.pay(mActivity, (ProductChannels) shopProductInfo.getProductChannels().get(0), autoPay, fromReward ? 13 : mFrom, mType, "-1",
                        pageNode, notifyId, fakeVideoId);
            } else {
                if (!isShowPayDialog) {

                    BaseBottomDialogFragment fragment = PayDialog.create(shopProductInfo,
                            autoPay, fromReward ? 13 : mFrom, mType, 0, shopProductInfo.getIsHot(), "-1", pageNode, fromReward, notifyId, fakeVideoId);
                    fragment.setOnDisMissListener(dialog -> isShowPayDialog = false);
                    fragment.show(getChildFragmentManager());
                    // The flag is set after show and cleared only by the dismiss listener, which
                    // blocks a second dialog from quick repeated taps.
                    isShowPayDialog = true;
                }
                channel = "1";
            }
            CardEventTracker.diamondItemClickEvent(mType, String.valueOf(shopProductInfo.getPackageId()), fromReward ? 13 : mFrom, "-1",
                    channel, discountName, fakeVideoId, "");
        }
    }

    public abstract void updateFyberAndDiscountView();

    public abstract void cacheFyberRV();

    @Override
    public boolean handleOnBackPressed() {
        BigShopAdResponse adEntity = LocalDataSourceImpl.getInstance().getBigShopRVConfig();
        // The offer needs a loaded reward ad, no earlier offer, a cached big-shop config, no
        // successful payment and isCanShow; failing any of these passes the back press to the
        // superclass.
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID")
                && !rewardAdShow && adEntity != null && !isPaySuccess && isCanShow) {
            int probability = adEntity.getProbability();
            // nextInt(100) returns 0 to 99, so a probability of 30 shows the dialog on about 30 of
            // 100 presses; 0 never shows it and 100 or more always does.
            int num = new Random().nextInt(100);
            if (num < probability) { //概率显示
                rewardAdShow = true;
                BigShopDiamondDialog dialog = BigShopDiamondDialog.getInstance(pageNode, adEntity);
                int priority = 102;
                // The dialog goes through the window manager with priority 102, does not chain to
                // the next window, and its canShow flag is false while AdCounter reports a
                // priority page.
                DialogWindow window = new DialogWindow.Builder().priority(priority).window(dialog).setAutoShowNext(false)
                        .setCanShow(!AdCounter.getInstance().hasDialogPriorityPage()).setWindowName(dialog.getClassName()).build();
                WindowManager2.getInstance().showWindow(mActivity, getChildFragmentManager(), window);
                // Returning true consumes the back press, so the shop stays open behind the
                // dialog.
                return true;
            } else {
                return super.handleOnBackPressed();
            }
        }
        return super.handleOnBackPressed();
    }

    public void showAds() {
        AdManager.getInstance().showRewardAd("YOUR_REWARD_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                JSONObject object = new JSONObject();
                try {
                    // Analytics failures are only logged, so the counter, event and caching steps
                    // below still run.
                    object.put("from", String.valueOf(4));
                    AnalyticsManager.getInstance().sendEvent("rv_ad_video_play_camplete", object);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
                // Balances the rewardAdIncrease in onShow, then broadcasts FyberAdEvent(4) and
                // calls the subclass's cacheFyberRV.
                AdCounter.getInstance().rewardAdDecrease();
                EventBus2.getDefault().send(new FyberAdEvent(4), FyberAdEvent.class);
                cacheFyberRV();
            }

            @Override
            public void onFailed(boolean skippedVideo) {
                super.onFailed(skippedVideo);
                // A failed or skipped ad only shows a toast; the reward-ad counter is untouched,
                // since onShow did not raise it.
                ToastUtil.showShort(VideoChatApp.get(), 2131887710);
            }

            @Override
            public void onShow() {
                super.onShow();
                AdCounter.getInstance().rewardAdIncrease();
            }
        }, false);
    }
}
