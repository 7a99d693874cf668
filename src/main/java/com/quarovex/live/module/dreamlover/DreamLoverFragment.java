/*
 * Builds a tabbed discovery screen whose tabs (nearby, newest, god, hot, card) are chosen by
 * checks on the user config, and maps each page type key to its position in a ViewPager. initView
 * fills the titles, the fragments and mPageIndex in one pass, then picks a starting tab from a
 * pending request, the configured default, the hot tab or the view model. The card tab's update
 * listener and the page-change listener share isShowingCard and mCurrentPosition to decide the
 * pager's touch flags and to tell MainActivity. Event bus tokens drive guide overlays and the ad
 * VIP entry, while onResume and onPause toggle shared page state and counters in matching pairs.
 */
package com.quarovex.live.module.dreamlover;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.databinding.FragmentDreamLoverBinding;
import com.quarovex.live.module.card.CardFragment;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.ui.base.adapter.BaseFragmentAdapter;
import com.quarovex.live.ui.widget.SmartTabLayoutScaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.ClickActionEvent;
import com.bumptech.glide.load.resource.UnitTransformation;
import unnamed.AdsVipHelper;
import unnamed.LogUtil;
import unnamed.CardPageHost;
import unnamed.GuideManager;
import unnamed.EventBus2;
import unnamed.ImageLoader;
import unnamed.CardEventTracker;
import unnamed.ShieldPageManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.PageConfigChecker;
import unnamed.AdCounter;
import unnamed.AnalyticsRecorder;
import unnamed.DiscoverPageState;

/**
 * As a CardPageHost it lets callers switch tabs by page type, refresh the visible tab and ask
 * whether the card tab is taking touch events.
 */
public class DreamLoverFragment extends CommonMvvmFragment<FragmentDreamLoverBinding, DreamLoverViewModel> implements CardPageHost {

    //热梦tabfragmen
    private List<Fragment> tabFragments;
    private MainActivity mainActivity = null;
    /**
     * Maps page type to pager position: 0 newest, 1 god, 2 hot, 3 card, 4 nearby. With only newest
     * and hot enabled it holds {0:0, 2:1}, so every lookup must check containsKey first.
     */
    private HashMap<Integer,Integer> mPageIndex = new HashMap<>();
    /**
     * True only while the selected position is the card tab's position; set by the card listener
     * and by onPageSelected.
     */
    private boolean isShowingCard;

    /**
     * Last position reported by onPageSelected, read by the card listener; it stays 0 until a
     * selection is reported.
     */
    private int mCurrentPosition;
    private CardFragment mCardFragment;
    /**
     * Page type requested before the fragment was added; -1 means none, and initView clears it
     * once it has been used.
     */
    private int mPendingPageType = -1;

    public static DreamLoverFragment create(String pageNode) {
        return new DreamLoverFragment(pageNode);
    }

    public DreamLoverFragment() {
        this("");
    }

    public DreamLoverFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * 检查广告VIP免费范围的入口
     */
    private void checkAdVipFree() {
        // The layout and the icon are always shown or hidden together.
        if (AdsVipHelper.isShowAdsVipEntry()) {
            mBinding.adsVipLayout.setVisibility(View.VISIBLE);
            mBinding.adsVipIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.adsVipLayout.setVisibility(View.GONE);
            mBinding.adsVipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a page type that was not configured, so a missing tab never counts as
     * current.
     */
    private boolean isCurrentPage(int pageType) {
        int currentItem = mBinding.viewPager.getCurrentItem();
        Integer index = mPageIndex.get(pageType);
        if (index == null) {
            return false;
        }
        return currentItem == index;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.setStatusBarView(mActivity, mBinding.statusBarView);
        try {
            // If the host is not a MainActivity the cast failure is swallowed and mainActivity
            // stays null, which later skips the touch updates and stopping the refresh animation.
            mainActivity = (MainActivity) mActivity;
        }catch (Exception ex){}
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        List<String> datas = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // Cleared so that a repeated initView rebuilds positions from scratch; index counts
        // positions in the fixed order nearby, newest, god, hot, card.
        mPageIndex.clear();
        int index = 0;
        //附近用户
        if (PageConfigChecker.hasNearbyPage(userConfig)) {
            AnalyticsRecorder.get().recordPage(33,index);
            datas.add(getResources().getString(R.string.nearby));
            mPageIndex.put(4,index);
            tabFragments.add(DreamLoverNearbyFragment.create(0,pageNode));
            index++;
        }
        //最新
        if (PageConfigChecker.hasNewPage(userConfig)) {
            AnalyticsRecorder.get().recordPage(11,index);
            datas.add(getResources().getString(R.string.discover_new));
            mPageIndex.put(0,index);
            tabFragments.add(DreamLoverChildFragment.create(1,index,pageNode));

            index++;
        }
        //God页
        if (PageConfigChecker.hasGodPage(userConfig)) {
            AnalyticsRecorder.get().recordPage(12,index);
            datas.add(getResources().getString(R.string.discover_god));
            mPageIndex.put(1,index);
            tabFragments.add(DreamLoverChildFragment.create(2,index,pageNode));
            index++;
        }
        //热门
        if (PageConfigChecker.hasHotPage(userConfig)) {
            AnalyticsRecorder.get().recordPage(13,index);
            datas.add(getResources().getString(R.string.discover_hot));
            mPageIndex.put(2,index);
            tabFragments.add(DreamLoverChildFragment.create(0,index,pageNode));
            index++;
        }
        //卡片
        if (PageConfigChecker.hasCardPage(userConfig)) {
            AnalyticsRecorder.get().recordPage(16,index);
            datas.add(getResources().getString(R.string.card_tab_title));
            mPageIndex.put(3,index);
            // The card tab is last, so index is not advanced after it.
            mCardFragment = CardFragment.create(3, index, pageNode,0);
            mCardFragment.setOnCardUpdateListener(isBlockEvent -> {
                // Recomputed here because the card can change its blocking state without a page
                // change. Card shown and not blocking gives blockEvent true and enableEvent false;
                // card shown and blocking gives the reverse; off the card both are false.
                isShowingCard = mPageIndex.containsKey(3) && mCurrentPosition == mPageIndex.get(3);
                mBinding.viewPager.setBlockEvent(isShowingCard && !isBlockEvent);
                mBinding.viewPager.setEnableEvent(isShowingCard && isBlockEvent);
                if (mainActivity != null)
                    mainActivity.updateCardTouch(isShowingCard && isBlockEvent);
            });
            tabFragments.add(mCardFragment);
            CardEventTracker.cardTabShowEvent();
        }

        //热梦适配器
        BaseFragmentAdapter dreamLoverPagerAdapter =
            new BaseFragmentAdapter(getChildFragmentManager(), tabFragments, datas);
        mBinding.viewPager.setAdapter(dreamLoverPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored for the card listener, which has no position of its own.
                mCurrentPosition = position;
                // Without a MainActivity none of the touch, refresh or animation work below runs.
                if (mainActivity != null) {
                    isShowingCard = mPageIndex.containsKey(3) && position == mPageIndex.get(3);
                    if (mCardFragment != null) {
                        mBinding.viewPager.setBlockEvent(isShowingCard && !mCardFragment.isBlockEvent());
                        mBinding.viewPager.setEnableEvent(isShowingCard && mCardFragment.isBlockEvent());
                        mainActivity.updateCardTouch(isShowingCard && mCardFragment.isBlockEvent());
                    }
                    // Arriving on the card tab refreshes it at once.
                    if (isShowingCard) {
                        //页面显示出来的时候刷新页面
                        refreshPage();
                        CardEventTracker.homeCardShowEvent();
                    }
                    //停止刷新动画
                    mainActivity.stopRefreshAnim();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // The start tab is chosen only when at least one tab exists. Priority: a pending request,
        // then the configured default, then hot, then the view model. Example: pending type 3 with
        // no card tab falls through to the default, and the pending value is kept.
        if (datas.size() > 0) {
            int selectedF = userConfig.getDiscoverySelectedFDefault();
            if (mPendingPageType >= 0 && mPageIndex.containsKey(mPendingPageType)) {
                //如果有定向的优先去定向的
                mBinding.viewPager.setCurrentItem(mPageIndex.get(mPendingPageType));
                mPendingPageType = -1;
            } else if (mPageIndex.containsKey(selectedF)) {
                //后台有配置，先打开默认页
                mBinding.viewPager.setCurrentItem(mPageIndex.get(selectedF));
            } else if (mPageIndex.containsKey(2)) {
                //没有，再看热页存不存在，如果存在就热页
                mBinding.viewPager.setCurrentItem(mPageIndex.get(2));
            } else {
                //没有，由ViewModel决定页码
                mBinding.viewPager.setCurrentItem(mViewModel.getPageIndex(tabFragments.size()));
            }
        }
        //热门标签右侧加图标
        if (datas.size() > 1) {
            // The fire icon is added only when hot exists and there is more than one tab; it goes
            // at the end side of the hot tab's text.
            if (mPageIndex.containsKey(2)) {
                TextView tabView = (TextView) mBinding.tabLayout.getTabAt(mPageIndex.get(2));
                tabView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.discover_vip_fire, 0);
            }
        }


        new SmartTabLayoutScaleHelper(mBinding.viewPager,mBinding.tabLayout);
        // Keeps up to four pages alive on each side of the current one, so with the five possible
        // tabs none is destroyed while switching.
        mBinding.viewPager.setOffscreenPageLimit(4);

        //设置选中指示器颜色
        mBinding.tabLayout.setSelectedIndicatorColors(Color.WHITE);

        //广告VIP免费范围的入口
        checkAdVipFree();
        // Both entries post a ClickActionEvent, with 2 from the layout and 1 from the icon;
        // handling happens wherever that event is subscribed.
        mBinding.adsVipLayout.setOnClickListener(view -> {
            EventBus2.getDefault()
                .send(new ClickActionEvent(2),
                    ClickActionEvent.class);
        });
        mBinding.adsVipIcon.setOnClickListener(view -> {
            EventBus2.getDefault()
                .send(new ClickActionEvent(1),
                    ClickActionEvent.class);
        });
        // The WebP transformation wraps Glide's unit transformation, which returns its input
        // unchanged, so an animated WebP drawable passes through as it is.
        ImageLoader.with(mBinding.adsVipIcon)
            .load(R.drawable.ads_vip_icon)
            .optionalTransform(WebpDrawable.class,
                new WebpDrawableTransformation(
                    UnitTransformation.get()))
            .into(mBinding.adsVipIcon);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_lover;
    }

    @Override
    public int initVariableId() {
        return 4;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // When resumed and the card tab exists but is not current, scroll the tab strip to it,
        // enlarge and recolour its title, and show a guide that switches the pager to the card on
        // completion. When not resumed, the guide is handed to GuideManager instead.
        EventBus2.getDefault().register(this, "token_guide_card", () -> {
            if (DreamLoverFragment.this.isResumed()) {
                if (!isCurrentPage(3) && mPageIndex.containsKey(3)) {
                    mBinding.tabLayout.scrollToTab(mPageIndex.get(3), 0);
                    TextView tabView =
                        (TextView) mBinding.tabLayout.getTabAt(mPageIndex.get(3));
                    if (tabView != null) {
                        tabView.setTextSize(23f);
                        tabView.setTextColor(Color.parseColor("#182639"));
                        GuideManager.getInstance().guideCardOnDiscoverPage(tabView, () -> mBinding.viewPager.setCurrentItem(mPageIndex.get(3)));
                    }
                }
            } else {
                GuideManager.getInstance().guideDiscoverPage(2, 1);
            }
        });

        // Same pattern for the hot tab, except that when hot is already current the guide is
        // passed down to the item level through another token.
        EventBus2.getDefault().register(this, "token_guide_feature", () -> {
            if (DreamLoverFragment.this.isResumed()) {
                if (isCurrentPage(2)) {
                    EventBus2.getDefault().sendNoMsg("token_guide_feature_item");
                } else if (mPageIndex.containsKey(2)) {
                    TextView tabView = (TextView) mBinding.tabLayout.getTabAt(mPageIndex.get(2));
                    if (tabView != null) {
                        tabView.setTextSize(23f);
                        tabView.setTextColor(Color.parseColor("#182639"));
                        GuideManager.getInstance().guideFeatureOnDiscoverPage(tabView, () -> mBinding.viewPager.setCurrentItem(mPageIndex.get(2)));
                    }
                }
            } else {
                GuideManager.getInstance().guideDiscoverPage(1, 1);
            }
        });
        // Show and hide both rerun checkAdVipFree, which rereads AdsVipHelper, so the visibility
        // follows the helper and not the token.
        EventBus2.getDefault().register(this, "token_show_ads_vip_entry", () -> checkAdVipFree());
        EventBus2.getDefault().register(this, "token_hide_ads_vip_entry", () -> checkAdVipFree());
    }

    @Override
    public Class<DreamLoverViewModel> onBindViewModel() {
        return DreamLoverViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag, counter and shield entry set here is undone in onPause, so increase and
        // decrease calls stay balanced.
        DiscoverPageState.setIsShowDiscoverPage(true);
        AdCounter.getInstance().pushIncrease();
        ShieldPageManager.getInstance().addShieldPage("yumy://yumy.live/explore?index=2");
    }

    @Override
    public void onPause() {
        super.onPause();
        DiscoverPageState.setIsShowDiscoverPage(false);
        AdCounter.getInstance().pushDecrease();
        ShieldPageManager.getInstance().removeShieldPage("yumy://yumy.live/explore?index=2");
    }

    @Override
    public void setCurrentPage(int pageType) {
        // Once added, switch at once without animation and ignore unknown types; before that,
        // store the type for initView to apply. Any exception is only logged.
        try {
            if (isAdded()) {
                if (mPageIndex.containsKey(pageType)) {
                    mBinding.viewPager.setCurrentItem(mPageIndex.get(pageType), false);
                }
            } else {
                mPendingPageType = pageType;
            }
        } catch (Exception ex) {
            LogUtil.e(ex);
        }
    }

    @Override
    public void refreshPage() {
        // When hidden or not yet built, the refresh is broadcast as a token instead of reaching a
        // tab directly.
        if (!isVisible() || tabFragments == null) {
            EventBus2.getDefault().sendNoMsg("token_refresh_card_page");
            return;
        }
        int currentItem = mBinding.viewPager.getCurrentItem();
        // Only the fragment at the current position is refreshed, chosen by its concrete type.
        if (currentItem >= 0 && currentItem < tabFragments.size()) {
            Fragment fragment = tabFragments.get(currentItem);
            if (fragment instanceof DreamLoverChildFragment) {
                ((DreamLoverChildFragment)fragment).onRefreshPage();
            }
            if (fragment instanceof DreamLoverNearbyFragment) {
                ((DreamLoverNearbyFragment)fragment).onRefreshPage();
            }
            if (fragment instanceof CardFragment) {
                ((CardFragment)fragment).onRefreshPage();
            }
        }
    }

    @Override
    public boolean isBlockEvent() {
        // False whenever there is no card tab, even if isShowingCard was left set.
        return mPageIndex.containsKey(3) && isShowingCard;
    }
}
