/*
 * Shows one user's profile page. It has a swipeable album (the avatar followed by the user's
 * photos) with circular thumbnail tabs, an info/moments tab pager inside a collapsing app bar, a
 * say-hi or chat button, a VIP-only call price and a hidden user-ID reveal. Arguments written by
 * the createBundle overloads are read in initParam, and isPreview, userId and entity from that
 * step drive initView and initData. Later, the view-model LiveData and event-bus subscriptions
 * made in initViewObservable fill the views through setUserInfo and setUserMediaSource.
 * hasPrivatePic, userInfoEntity and mProfileMediaAdapter are shared between those callbacks and
 * the click handlers. The tab timers started in initTab are reported as durations in
 * onDestroyView.
 */
package com.quarovex.live.module.profile.detail;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.SharedElementCallback;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentProfileBinding;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.dreamlover.dialog.SayHiBTipsDialog;
import com.quarovex.live.module.dreamlover.dialog.SayHiTipsDialog;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.moments.MomentsListFragment;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;
import com.quarovex.live.module.profile.edit.EditProfileActivity;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.base.adapter.BaseFragmentPagerAdapter;
import com.quarovex.live.ui.widget.behavior.AppBarLayoutBehavior;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.AdLimitManager;
import unnamed.ParamBuilder;
import unnamed.AnalyticsManager;
import unnamed.Conversation;
import unnamed.BlurTransform;
import unnamed.ActionTracker;
import unnamed.LogUtil;
import unnamed.ProfileRefreshEvent;
import unnamed.ConversationManager;
import unnamed.ProfileEventObject;
import unnamed.EventBus2;
import unnamed.CountryUtils;
import unnamed.IMUserManager;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.DrawableUtil;
import unnamed.ShieldPageManager;
import unnamed.AdCallback;
import unnamed.IndicatorInterpolator;
import unnamed.LocaleUtil;
import unnamed.DiamondImageSpan;
import unnamed.BackgroundTask;
import unnamed.AgeUtil;
import unnamed.TaskExecutor;
import unnamed.AdCounter;
import unnamed.AdManager;

/**
 * Implements ViewOffsetProvider so the app bar behavior can ask this fragment how far the header
 * may travel; getViewOffset passes that question on to the page currently shown in contentPager.
 */
public class ProfileFragment extends CommonMvvmFragment<FragmentProfileBinding, ProfileViewModel> implements AppBarLayoutBehavior.ViewOffsetProvider {
    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * User shown on the page. It may be null from the arguments; it is filled from local user info
     * in preview mode, or by the first setUserInfo call while still null.
     */
    public IMUser entity;

    /**
     * Entry-point code from "bundle_from", forwarded to the info page, the full-screen viewer and
     * analytics events.
     */
    public int from;

    /**
     * True when at least one photo has image type 1 and unlockPrivatePhoto 0, that is, a private
     * photo still locked; analytics report it as status 1, otherwise 2.
     */
    public boolean hasPrivatePic;

    /**
     * Read from "preview"; only the preview createBundle overload sets it. When true, the data
     * comes from mViewModel.getUserInfo() instead of userId, the share and follow icons are hidden
     * and getViewOffset adds no extra padding.
     */
    private boolean isPreview;

    public long userId;

    public FriendRelationResponse relation;

    /**
     * True between hideStatusBar and showStatusBar, so each one runs its window-flag and fade work
     * once per transition.
     */
    private boolean resumeStatusBar;

    private ProfileInfoFragment profileInfoFragment;

    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Last entity passed to setUserMediaSource; setPrice does nothing while it is null, and a
     * failed say-hi resets its sayHi flag.
     */
    private UserInfoEntity userInfoEntity;
    private AppBarLayoutBehavior mAppBarLayoutBehavior;
    /**
     * Tap counter and time of the last tap on footerDivider, used for the five-quick-taps ID
     * reveal in setUserInfo.
     */
    private int idClickCount;
    private long lastIdClickTime;
    /**
     * Say-hi button animation; clicks on moreImage are ignored while it is running.
     */
    private ValueAnimator valueAnimator;
    /**
     * Call type passed to the info page; it stays MEDIA_CALL_NORMAL unless the arguments carry a
     * LiveVideoType under "source".
     */
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
    private ProfileMediaAdapter2 mProfileMediaAdapter;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Read from the "visitor_source" and "visitor_action" argument keys, which no createBundle
     * overload here writes, so they stay 0 unless the caller adds them; both go into analytics
     * events and to the info page.
     */
    public int visitorSource;
    public int visitorAction;
    private ProfilePrivatePicViewModel profilePrivatePicViewModel;
    /**
     * Formatter and calendar whose time zone setUserMediaSource switches to the shown user's zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private Date date = new Date();
    private Calendar calendar = Calendar.getInstance();
    /**
     * Largest header offset returned so far; getViewOffset only ever raises it, so the app bar
     * limit never shrinks while the page is open.
     */
    private int mAppBarOffset;
    private boolean isShowEventSent;
    private int commentCount;
    public ProfileFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Shows the profile-entry interstitial only when the view model allows it. onShow raises the
     * VIP discount counter and records the entry-ad count and time for AdLimitManager, and
     * onClosed lowers that counter again, so the two calls stay paired around one display.
     */
    private void checkEnterInterAd() {
        if (mViewModel.isEnterProfileInterstitialAdEnable()) {
            AdManager.getInstance().showInterstitialAd("YOUR_AD_UNIT_ID", new AdCallback() {
                @Override public void onClosed() {
                    super.onClosed();
                    AdCounter.getInstance().vipDiscountDecrease();
                }

                @Override public void onShow() {
                    super.onShow();
                    AdCounter.getInstance().vipDiscountIncrease();
                    AdLimitManager.get().addEnterProfileLimitCount();
                    AdLimitManager.get().updateEnterProfileTime();
                    AnalyticsManager.getInstance().sendEvent("ad_inter_show",
                        ParamBuilder.newBuilder().setSource(1000));
                }
            });
        }
    }

    /**
     * Builds arguments from a bare user id with no IMUser or relation; entity stays null until the
     * view model delivers one.
     */
    public static Bundle createBundle(long userId, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        return createBundle(userId, null, null, from, pageNode, source);
    }

    /**
     * Used right before opening the full-screen photo viewer. It sets the fullscreen window flag
     * and fades the four header icons to transparent; onResume calls showStatusBar to undo this
     * when the user returns.
     */
    private void hideStatusBar() {
        if (!resumeStatusBar) {
            resumeStatusBar = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.coverImage.animate().alpha(0).start();
            mBinding.shareImage.animate().alpha(0).start();
            mBinding.menuImage.animate().alpha(0).start();
            mBinding.followImage.animate().alpha(0).start();
        }
    }

    /**
     * Builds the two-page tab pager: the info page at index 0 and the moments list at index 1.
     * Titles and pages are kept in parallel lists, so their order must match.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTab() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // First tab is titled strHis for gender 0 and strHer otherwise, and also strHer while
        // entity is still null; updateGender rewrites it once the user is known.
        titles.add(getString(entity == null || entity.getGender() != 0 ? R.string.strHer : R.string.strHis));
        titles.add(getString(R.string.strMoments));
        profileInfoFragment = new ProfileInfoFragment(pageNode);
        // profileInfoFragment must exist before initView hands it to the app bar behavior as
        // scroll-end listener, which is why initView calls initTab first.
        profileInfoFragment.setArguments(ProfileInfoFragment.createBundle(userId, entity, relation, from, pageNode, source, isPreview));
        fragments.add(profileInfoFragment);
        MomentsListFragment momentsListFragment = new MomentsListFragment(pageNode);
        momentsListFragment.setArguments(MomentsListFragment.createBundle(userId, 3));
        fragments.add(momentsListFragment);
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // The limit equals the page count (2), so neither page is destroyed when switching and
        // getViewOffset can always query the current one.
        mBinding.contentPager.setOffscreenPageLimit(fragments.size());
        mBinding.contentPager.setAdapter(fragmentPagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.contentPager);
        mBinding.tabLayout.setIndicationInterpolator(new IndicatorInterpolator());
        // Baseline for the total-duration event and for the first tab switch, before changeTabTime
        // has been set.
        enterTime = System.currentTimeMillis();
        mBinding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // Tab-click analytics are sent only while the tab strip is visible; the
                // moments-shown event below is sent on every switch to index 1.
                if (mBinding.tabLayout.getVisibility() == View.VISIBLE) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tab", position);
                        AnalyticsManager.getInstance().sendEvent("profile_tab_click", jsonObject);
                    } catch (Exception e) {
                        LogUtil.e(AnalyticsManager.TAG, e);
                    }
                }
                if (position == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", 1);
                        AnalyticsManager.getInstance().sendEvent("profile_moment_tab_show", jsonObject);
                    } catch (Exception e) {
                        LogUtil.e(AnalyticsManager.TAG, e);
                    }
                }
                // The time since the previous switch (or since entry) goes to the tab being left.
                // With only two tabs, selecting 0 means moments was open and selecting 1 means
                // info was open. Example: entry at 0 ms and moments selected at 5000 ms adds 5000
                // to infoTabTime; selecting info at 8000 ms then adds 3000 to momentTabTime.
                currentTab = position;
                if (currentTab == 0) {
                    momentTabTime += System.currentTimeMillis() - (changeTabTime > 0 ? changeTabTime : enterTime);
                } else {
                    infoTabTime += System.currentTimeMillis() - (changeTabTime > 0 ? changeTabTime : enterTime);
                }
                changeTabTime = System.currentTimeMillis();
                // Asks the pager to measure and lay out again now that a different page is
                // current.
                mBinding.contentPager.requestLayout();
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tab timing state in epoch milliseconds; changeTabTime stays 0 until the first switch, and
     * each use falls back to enterTime while it is 0.
     */
    private long enterTime;
    private long changeTabTime;
    private long momentTabTime;
    private long infoTabTime;
    private int currentTab;

    /**
     * Returns 0 while the adapter is missing, when the current page does not provide an offset, or
     * on any exception. Outside preview the page offset gets topDivider's height plus 16dp added,
     * minus 36dp when relativeContainer is gone. Example at density 3: 600 + 2 + 48 = 650, then
     * 650 - 108 = 542; if 700 was returned before, 700 is returned again.
     */
    @Override public int getViewOffset() {
        try {
            if (fragmentPagerAdapter == null) {
                return 0;
            }
            Fragment f = fragmentPagerAdapter.getItem(mBinding.contentPager.getCurrentItem());
            if (f instanceof AppBarLayoutBehavior.ViewOffsetProvider) {
                int offset = ((AppBarLayoutBehavior.ViewOffsetProvider) f).getViewOffset();
                offset = isPreview ? offset : offset + mBinding.topDivider.getMeasuredHeight() + DensityUtil.dp2px(16f);
                if (!isPreview && mBinding.relativeContainer.getVisibility() == View.GONE) {
                    offset = offset - DensityUtil.dp2px(36f);
                }
                if (mAppBarOffset < offset) {
                    mAppBarOffset = offset;
                }
                return mAppBarOffset;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return 0;
    }

    /**
     * In preview the local user record is turned into an IMUser and the album is built at once
     * from local data; otherwise the view model loads by userId and the observers fill the views.
     * The dialog counter and shield page added here are removed again in onDestroyView.
     */
    @Override public void initData() {
        super.initData();
        if (isPreview) {
            UserInfoEntity entity = mViewModel.getUserInfo();
            this.entity = IMUserFactory.createIMUser(entity);
            mViewModel.setUserData(entity.getUid(), this.entity);
            setUserMediaSource(entity);
            initInterests(entity.getInterests());
        } else {
            mViewModel.setUserData(userId, entity);
        }
        AdCounter.getInstance().increaseDialog();
        ShieldPageManager.getInstance().addShieldPage("sample://sample.example/profile?uid=");
        ActionTracker.getInstance().sendEvent("view_profile", userId);
    }

    @Override public void initListener() {
        super.initListener();
        // Lets other screens move the album pager to a given photo position through the event bus.
        EventBus2.getDefault().register(this, "token_profile_media_position", Integer.class, p -> mBinding.mainPager.setCurrentItem(p));
    }

    /**
     * Keys mirror the createBundle overloads. Absent keys read as 0, false or null, and source is
     * replaced only when the stored value really is a LiveVideoType, so a null or missing entry
     * keeps the default.
     */
    @Override public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("bundle_data");
            entity = (IMUser) bundle.getSerializable("data");
            isPreview = bundle.getBoolean("preview");
            relation = (FriendRelationResponse) bundle.getSerializable("bundle_friend");
            from = bundle.getInt("bundle_from");
            Serializable serializable = bundle.getSerializable("source");
            if (serializable instanceof ServerProtocol.LiveVideoType) {
                source = (ServerProtocol.LiveVideoType) serializable;
            }
            visitorSource = bundle.getInt("visitor_source");
            visitorAction = bundle.getInt("visitor_action");
        }
    }

    @Override public void initView() {
        super.initView();
        // Places the status-bar spacer and sizes shadowView to the status bar height, so the
        // header content starts below it.
        ImmersionBar.with(this).statusBarView(mBinding.headerDivider).init();
        mBinding.shadowView.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
        // Both the cover and menu icons act as back buttons.
        mBinding.coverImage.setOnClickListener(view -> mActivity.onBackPressed());
        mBinding.menuImage.setOnClickListener(view -> mActivity.onBackPressed());
        if (isPreview) {
            mBinding.shareImage.setVisibility(View.GONE);
            mBinding.followImage.setVisibility(View.GONE);
        } else {
            // Outside preview both share and follow open the edit-profile screen through
            // clickMenu.
            mBinding.shareImage.setOnClickListener(this::clickMenu);
            mBinding.followImage.setOnClickListener(this::clickMenu);
        }

        initTab();
        // Only an AppBarLayoutBehavior can be wired up; it gets this fragment as offset provider
        // and the info page as scroll-end listener.
        if (mBinding.appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayoutBehavior) {
                mAppBarLayoutBehavior = (AppBarLayoutBehavior) behavior;
                mAppBarLayoutBehavior.setViewOffsetProvider(this);
                mAppBarLayoutBehavior.setScrollEndListener(profileInfoFragment);
            }
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // a, b and c are the expanded, collapsed and in-between states; d holds the last state
            // seen, so onStateChanged fires only on a state change and not on every pixel of
            // scrolling.
            public int a = 0;
            public int b = 1;
            public int c = 2;
            public int d = 0;

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    // 完全展开
                    if (d != a) {
                        onStateChanged(appBarLayout, a);
                    }
                    d = a;
                } else if (Math.abs(verticalOffset) >=
                    Math.abs(appBarLayout.getTotalScrollRange() + mAppBarLayoutBehavior.getTopAndBottomOffset())) {
                    // 完全折叠
                    if (d != b) {
                        onStateChanged(appBarLayout, b);
                    }
                    d = b;
                } else {
                    if (d != c) {
                        onStateChanged(appBarLayout, c);
                    }
                    d = c;
                }
            }

            // When collapsed, bottomLayout is shown and the cover and share icons are hidden. Any
            // other state reverses this, but share is never reshown in preview, where initView hid
            // it.
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                if (state == b) {
                    mBinding.bottomLayout.setVisibility(View.VISIBLE);
                    mBinding.coverImage.setVisibility(View.INVISIBLE);
                    mBinding.shareImage.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.bottomLayout.setVisibility(View.INVISIBLE);
                    mBinding.coverImage.setVisibility(View.VISIBLE);
                    if (!isPreview) {
                        mBinding.shareImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The interstitial check runs last, after all views and listeners are set up.
        checkEnterInterAd();
    }

    @Override public void initViewObservable() {
        super.initViewObservable();
        // Both view models come from the application's provider, not this fragment's, so their
        // state lives beyond this screen. The price fetch starts early so setUserMediaSource can
        // usually copy a loaded price into each album entry.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        profilePrivatePicViewModel = VideoChatApp.get().getAppViewModelProvider().get(ProfilePrivatePicViewModel.class);
        profilePrivatePicViewModel.fetchPrivatePicPrice();

        mViewModel.imUser.observe(this, entity -> {
            if (entity == null) {
                return;
            }
            setUserInfo(entity);
        });

        // Full user data rebuilds the album and header through setUserMediaSource and is then
        // handed to the info page.
        mViewModel.userInfo.observe(this, entity -> {
            if (entity == null) {
                return;
            }
            setUserMediaSource(entity);

            //Tags
            initInterests(entity.getInterests());

            if (profileInfoFragment != null) {
                profileInfoFragment.handleUserInfo(entity);
            }

        });

        // Recomputes hasPrivatePic only when the image list is non-empty; an empty or missing list
        // keeps the earlier value. The result and the visitor codes go to the info page before the
        // profile_view event is sent.
        mViewModel.userInfoUpdate.observe(this, entity -> {
            if (entity == null) {
                return;
            }
            ArrayList<UserInfoEntity.Image> images = entity.getImages();
            if (images != null && images.size() > 0) {
                hasPrivatePic = false;
                for (UserInfoEntity.Image image : images) {
                    if (image.getImageType() == 1 && image.getUnlockPrivatePhoto() == 0) {
                        hasPrivatePic = true;
                        break;
                    }
                }
            }

            if (profileInfoFragment != null) {
                profileInfoFragment.setHasPrivatePic(hasPrivatePic);
                profileInfoFragment.setVisitorSource(visitorSource);
                profileInfoFragment.setVisitorAction(visitorAction);
            }
            try {
                JSONObject jsonObject = new ProfileEventObject(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
                jsonObject.put("to_uid", String.valueOf(userId));
                jsonObject.put("gender", String.valueOf(this.entity == null ? 0 : this.entity.getGender()));
                jsonObject.put("status", String.valueOf(hasPrivatePic ? 1 : 2));
                jsonObject.put("source", String.valueOf(visitorSource));
                jsonObject.put("action", String.valueOf(visitorAction));
                AnalyticsManager.getInstance().sendEvent("profile_view", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });

        // -1 leaves tagsLayout as it is; 1 shows it and any other status hides it.
        mViewModel.onlineStatus.observe(this, status -> {
            if (status != -1) {
                if (status == 1) {
                    mBinding.tagsLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tagsLayout.setVisibility(View.GONE);
                }
            }
        });

        // A successful say-hi is broadcast as a ProfileRefreshEvent for this userId so other
        // screens can refresh.
        mViewModel.sayHiSuccess.observe(this, success -> {
            if (success != null) {
                EventBus2.getDefault().send(new ProfileRefreshEvent(userId, true), ProfileRefreshEvent.class);
            }
        });

        // Puts back the call icon and clears the sayHi flag that sayHiAnim set ahead of time, so
        // the next tap on moreImage tries say-hi again instead of opening chat.
        mViewModel.sayHiFailure.observe(this, success -> {
            if (success != null) {
                mBinding.moreImage.setImageResource(R.drawable.ic_newcall);
                if (userInfoEntity != null) {
                    userInfoEntity.setSayHi(0);
                }
            }
        });

        mViewModel.sayHiFailedUser.observe(this, user -> {
            if (user == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "1");
                jsonObject.put("source", "2");
                AnalyticsManager.getInstance().sendEvent("trigger_read_msg_window", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            // Style 1 always shows the classic tips dialog. Otherwise the last unread conversation
            // is looked up off the main thread; the newer dialog is shown if one exists, and the
            // classic one if not.
            if (mViewModel.getProfileSayHiStyle() == 1) {
                showSayHiTipsDialog(user);
            } else {
                TaskExecutor.execute(new BackgroundTask<Conversation>() {
                    @Override
                    public Conversation doInBackground() {
                        return ConversationManager.getInstance().queryLastUnreadConversation();
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation != null) {
                            showNewSayHiTipsDialog(conversation, false);
                        } else {
                            showSayHiTipsDialog(user);
                        }
                    }
                });
            }
        });

        // Closes this screen when the home screen switches to messages.
        EventBus2.getDefault().register(this, "token_home_to_message", () -> {
            finishActivity();
        });

        // Only a positive price is copied into every album entry; a null or zero value leaves the
        // existing prices.
        profilePrivatePicViewModel.privatePicPrice.observe(this, price -> {
            if (price != null && price > 0 && mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                for (ProfileUIEntity entity : mProfileMediaAdapter.getData()) {
                    entity.setPrice(price);
                }
                mProfileMediaAdapter.notifyDataSetChanged();
            }
        });

        profilePrivatePicViewModel.buyStatus.observe(this, status -> {
            if (status == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.profile_buy_private_pic_success_tips));
            } else if (status == LoadStatus.FAILURE) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.retry_failure_string));
            }
        });

        // After a purchase, the entry with the same image id is marked unlocked and its thumbnail
        // is reloaded without blur and without the crown. Tab i is looked up with adapter index i
        // because both were built from the same mediaList order.
        profilePrivatePicViewModel.buyResult.observe(this, resp -> {
            if (resp != null && mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                for (int i = 0; i < mProfileMediaAdapter.getData().size(); i++) {
                    ProfileUIEntity entity = mProfileMediaAdapter.getData().get(i);
                    if (entity.getImageId() == resp.getImageId()) {
                        entity.setUnlockPrivatePhoto(1);

                        View tab = mBinding.secondaryTabLayout.getTabAt(i);
                        ImageView imageView = tab.findViewById(R.id.img);
                        ImageView imCrown = tab.findViewById(R.id.im_crown);

                        ImageLoader.with(tab)
                            .load(entity.getUrl())
                            .placeholder(imageView.getDrawable())
                            .transform(new CircleCropTransform())
                            .into(imageView);
                        imCrown.setVisibility(View.GONE);
                    }
                }
                mProfileMediaAdapter.notifyDataSetChanged();
            }
        });

        // A successful VIP purchase from the shop, or any VIP pay result, marks every album entry
        // as VIP so the adapter redraws them for a member.
        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, event -> {
            if (event.isSuccess() && event.isVip()) {
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    for (ProfileUIEntity entity : mProfileMediaAdapter.getData()) {
                        entity.setVip(true);
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, resp -> {
            if (resp.isVip()) {
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    for (ProfileUIEntity entity : mProfileMediaAdapter.getData()) {
                        entity.setVip(true);
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });

        // Becoming VIP reveals the price line; setPrice checks VIP status again itself.
        mViewModel.getVipLiveData().observe(this, vipStatusResponse -> {
            if (vipStatusResponse != null && vipStatusResponse.getIsVip() == 1) {
                setPrice();
            }
        });
    }

    @Override public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override public ViewModelProvider.Factory onBindViewModelFactory() {
        // The view model comes from the application-wide factory, built from the activity's
        // Application.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override public int initContentView() {
        return R.layout.fragment_profile;
    }

    @Override public int initVariableId() {
        return 4;
    }

    /**
     * Removes the dialog counter and shield page added in initData, then sends three
     * profile_duration events in whole seconds: type 0 for the whole visit, 2 for the info tab and
     * 1 for moments. The tab still open is credited up to now, since onPageSelected only credits
     * the tab being left. Example: entry at 0, moments at 4000, destroy at 10500 gives 10, 4 and
     * 6.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().decreaseDialog();
        ShieldPageManager.getInstance().removeShieldPage("sample://sample.example/profile?uid=");
        long currentTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 0);
            jsonObject.put("duration", (currentTime - enterTime) / 1000);
            AnalyticsManager.getInstance().sendEvent("profile_duration", jsonObject);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        try {
            if (currentTab == 0) {
                infoTabTime += currentTime - (changeTabTime > 0 ? changeTabTime : enterTime);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            jsonObject.put("duration", infoTabTime / 1000);
            AnalyticsManager.getInstance().sendEvent("profile_duration", jsonObject);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        try {
            if (currentTab == 1) {
                momentTabTime += currentTime - (changeTabTime > 0 ? changeTabTime : enterTime);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            jsonObject.put("duration", momentTabTime / 1000);
            AnalyticsManager.getInstance().sendEvent("profile_duration", jsonObject);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // When the host activity is finishing, an InterstitialAdEvent with 0 is broadcast.
        if (mActivity != null && mActivity.isFinishing()) {
            EventBus2.getDefault().send(new InterstitialAdEvent(0), InterstitialAdEvent.class);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Restores the status bar and header icons after the full-screen viewer hid them.
        showStatusBar();
    }

    public void onSayHi() {
        AnalyticsManager.getInstance().sendEvent("sayhi_click",
            ParamBuilder.newBuilder().setToUid(userId).setFrom(2));
    }

    /**
     * Keeps the first non-null user as entity, but always fills the views from the argument. An
     * empty nickname only hides nicknameText; otherwise the nickname goes into both cityText and
     * nicknameText.
     */
    public void setUserInfo(IMUser entity) {
        if (this.entity == null) {
            this.entity = entity;
        }
        if (TextUtils.isEmpty(entity.getNickname())) {
            mBinding.nicknameText.setVisibility(View.GONE);
        } else {
            mBinding.cityText.setText(entity.getNickname());
            mBinding.nicknameText.setText(entity.getNickname());
            mBinding.nicknameText.setVisibility(View.VISIBLE);
        }

        mBinding.ageText.setText(AgeUtil.getAge(entity.getAge()));
        // Gender 0 gets the male badge, any other value the female one.
        DrawableUtil.setDrawableStart(mBinding.ageText, entity.getGender() == 0 ? R.drawable.ic_male_radius_8 : R.drawable.ic_female_radius_8);
        //设置国旗和国名
        String country = entity.getCountry();
        // The flag and country name are shown only when a bitmap exists for the country and the
        // user config's profileShowCountry is 0; in every other case those views keep their
        // previous state.
        final Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
        if (countryBitmap != null) {
            if (mViewModel.getUserConfig().getProfileShowCountry() == 0) {
                mBinding.countText.setText(CountryUtils.getCountryNameSafety(getContext(), country));
                mBinding.backImage.setImageBitmap(countryBitmap);
                mBinding.countText.setVisibility(View.VISIBLE);
                mBinding.backImage.setVisibility(View.VISIBLE);
            }
        }

        updateGender(entity.getGender());

        // Five taps in a row, each within 1000 ms of the one before, reveal the user id; a longer
        // gap resets the count before it is raised again. Example: taps at 0, 400, 900, 1300 and
        // 1800 ms reveal it, while a 1200 ms pause starts over at 1. Once revealed, tapping
        // avatarImage copies the uid to the clipboard.
        mBinding.footerDivider.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastIdClickTime > 1000) {
                idClickCount = 0;
            }
            idClickCount++;
            lastIdClickTime = System.currentTimeMillis();
            if (idClickCount >= 5) {
                if (mBinding.idText.getVisibility() != View.VISIBLE) {
                    mBinding.idText.setText(String.valueOf(entity.getUid()));
                    mBinding.idText.setVisibility(View.VISIBLE);
                    mBinding.avatarImage.setVisibility(View.VISIBLE);
                    mBinding.avatarImage.setOnClickListener(v1 -> {
                        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                        ClipData clipData = ClipData.newPlainText("", String.valueOf(entity.getUid()));
                        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(clipData);
                        ToastUtil.showShort(getResources().getString(R.string.strCopied));
                    });
                }
            }
        });
    }

    /**
     * Stores the entity for setPrice and the say-hi failure handler, then builds the header, the
     * album pager, its thumbnail tabs, the click handlers and the shared-element return mapping.
     * It ends with the price line.
     */
    public void setUserMediaSource(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
        // sayHi 1 means a greeting was already sent, so the button shows chat; any other value
        // shows the call icon.
        if (userInfoEntity.getSayHi() == 1) {
            mBinding.moreImage.setImageResource(R.drawable.ic_chat);
        } else {
            mBinding.moreImage.setImageResource(R.drawable.ic_newcall);
        }
        mBinding.moreImage.setOnClickListener(view -> {
            if (valueAnimator != null && valueAnimator.isRunning()) {
                return;
            }
            // sayHiAnim sets sayHi to 1 at once, so a second tap opens chat even before the
            // request answers; the failure observer sets it back to 0.
            if (userInfoEntity.getSayHi() == 0) {
                sayHiAnim(userInfoEntity);
                mViewModel.sayHi(new SayHiRequest(userInfoEntity.getUid(), 1), IMUserFactory.createIMUser(userInfoEntity));
                ProfileFragment.this.onSayHi();
            } else {
                startChat();
                ActionTracker.getInstance().sendEvent("click_speech_bubble", userId);
            }
        });

        mBinding.userIdText.setText("ID:" + userInfoEntity.getUid());
        // The zone id is "GMT" followed by the user's timezone value; for example "+8" gives
        // GMT+8. Java's TimeZone falls back to GMT for an id it cannot parse.
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + userInfoEntity.getTimezone());
        simpleDateFormat.setTimeZone(timeZone);
        calendar.setTimeZone(timeZone);
        try {
            String s = userInfoEntity.getIntroduce();
            // The intro is shown only when it is non-empty and either contains no "***" or belongs
            // to the signed-in user. Otherwise, or when reading the local user fails, the view's
            // visibility is left unchanged.
            if (!TextUtils.isEmpty(s) && (!s.contains("***") || userInfoEntity.getUid() == LocalDataSourceImpl.getInstance().getUserInfo().getUid())) {
                mBinding.introduceText.setVisibility(View.VISIBLE);
                mBinding.introduceText.setText(s);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // Runs after layout, once the intro and the root have real widths. A single-line intro
        // switches to wrap_content and drops its end constraint so the view hugs the text. The
        // listener removes itself only after a pass with both widths set and ConstraintLayout
        // params; the early returns keep it registered for the next pass.
        mBinding.introduceText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mBinding.introduceText.getMeasuredWidth();
                int root = mBinding.getRoot().getWidth();
                if (width > 0) {
                    if (root <= 0) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = mBinding.introduceText.getLayoutParams();
                    if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                        return;
                    }
                    ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) layoutParams;
                    if (mBinding.introduceText.getLineCount() <= 1) {
                        clp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        clp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                        mBinding.introduceText.setLayoutParams(layoutParams);
                    }
                    mBinding.introduceText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        List<ProfileUIEntity> mediaList = new ArrayList<>();
        // The avatar is always entry 0 and counts as read, so the list is never empty. The user's
        // photos follow in server order, each with its type, lock state, current private price, id
        // and the viewer's VIP flag.
        mediaList.add(new ProfileUIEntity.Image(userInfoEntity.getAvatar()));
        mediaList.get(0).setRead(true);
        ArrayList<UserInfoEntity.Image> images = userInfoEntity.getImages();
        if (images != null && images.size() > 0) {
            for (UserInfoEntity.Image image : images) {
                ProfileUIEntity entity = new ProfileUIEntity.Image(image.getImage());
                entity.setImageType(image.getImageType());
                entity.setUnlockPrivatePhoto(image.getUnlockPrivatePhoto());
                entity.setPrice(profilePrivatePicViewModel.getPrivatePicPrice());
                entity.setImageId(image.getId());
                entity.setVip(mViewModel.isVipUser());
                mediaList.add(entity);
                // Only ever sets hasPrivatePic to true here; it is cleared only in the
                // userInfoUpdate observer.
                if (!hasPrivatePic && image.getImageType() == 1 && image.getUnlockPrivatePhoto() == 0) {
                    hasPrivatePic = true;
                }
            }
        }
        if (mediaList.size() > 0) {
            mProfileMediaAdapter = new ProfileMediaAdapter2(mediaList);
            mBinding.mainPager.setAdapter(mProfileMediaAdapter);
            mBinding.mainPager.setCurrentItem(0);
            mBinding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Reports each album swipe. read_status is 1 if the page had been seen before and
                // 2 on first view, and type is 2 for a locked private photo and 1 otherwise. The
                // page is marked read after reporting, so a first visit reports 2 and later visits
                // report 1.
                @Override
                public void onPageSelected(int position) {
                    try {
                        ProfileUIEntity data = mProfileMediaAdapter.getData(position);
                        AnalyticsManager.getInstance().sendEvent("profile_slide_album",
                            ParamBuilder.newBuilder()
                                .setToUid(userId)
                                .setStatus(hasPrivatePic ? 1 : 2)
                                .setParam("read_status", data.isRead() ? 1 : 2)
                                .setSource(visitorSource)
                                .setAction(visitorAction)
                                .setFrom(from)
                                .setType(data.getImageType() == 1 && data.getUnlockPrivatePhoto() == 0 ? 2 : 1));
                        data.setRead(true);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Thumbnail tabs are built only when there is more than the avatar. Locked private
            // photos get a blurred circle crop and a crown; all others get a plain circle crop.
            if (mediaList.size() > 1) {
                mBinding.secondaryTabLayout.setCustomTabView((parent, position, selectedTabPosition) -> {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_tab_item, parent, false);
                    ImageView imageView = view.findViewById(R.id.img);
                    ImageView imCrown = view.findViewById(R.id.im_crown);
                    ProfileUIEntity entity = mediaList.get(position);
                    if (entity.getImageType() == 1 && entity.getUnlockPrivatePhoto() == 0) {
                        ImageLoader.with(view)
                            .load(entity.getUrl())
                            .placeholder(imageView.getDrawable())
                            .transform(new CircleCropTransform(), new BlurTransform(VideoChatApp.get(), 15, 2))
                            .into(imageView);
                        imCrown.setVisibility(View.VISIBLE);
                    } else {
                        ImageLoader.with(view)
                            .load(entity.getUrl())
                            .placeholder(imageView.getDrawable())
                            .transform(new CircleCropTransform())
                            .into(imageView);
                        imCrown.setVisibility(View.GONE);
                    }
                    return view;
                });
                mBinding.secondaryTabLayout.setViewPager(mBinding.mainPager);
                mBinding.secondaryTabLayout.setIndicationInterpolator(new IndicatorInterpolator());
            }
            mProfileMediaAdapter.setOnItemClickListener((view, item, position) -> {
                // A locked private photo leads to a purchase path. A VIP with gold strictly above
                // the price buys it, a VIP with less goes to the shop, and a non-VIP goes to the
                // membership page. Example: price 50 and gold 50 opens the shop, not the purchase.
                if (item.getImageType() == 1 && item.getUnlockPrivatePhoto() == 0) {
                    if (mViewModel.getUserInfo().isVipUser()) {
                        if (mViewModel.getGold() > profilePrivatePicViewModel.getPrivatePicPrice()) {
                            profilePrivatePicViewModel.buyPrivatePic(userId, item.getImageId());
                        } else {
                            ShopActivity.start(mActivity, 1017, userId);
                        }
                    } else {
                        MemberActivity.start(mActivity, true, 3, 1029, userId);
                    }
                } else {
                    View currentView = view.findViewById(2131362846);
                    // Any other photo opens the full-screen viewer with a copy of the album list,
                    // the tapped position and the page view for the transition; the status bar is
                    // then hidden until onResume.
                    FullProfileActivity.start(getActivity(), new ArrayList<>(mProfileMediaAdapter.getData()), position, from, userId, hasPrivatePic,
                        visitorSource, visitorAction, currentView);
                    hideStatusBar();
                }
                try {
                    JSONObject jsonObject = new ProfileEventObject(String.valueOf(from),
                        String.valueOf(mViewModel.getEventFriendRelation()));
                    jsonObject.put("to_uid", String.valueOf(userId));
                    jsonObject.put("gender", entity == null ? Integer.valueOf(0) : String.valueOf(entity.getGender()));
                    jsonObject.put("status", String.valueOf(hasPrivatePic ? 1 : 2));
                    jsonObject.put("source", String.valueOf(visitorSource));
                    jsonObject.put("action", String.valueOf(visitorAction));
                    AnalyticsManager.getInstance().sendEvent("profile_photo_click", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                try {
                    ProfileUIEntity data = mProfileMediaAdapter.getData(position);
                    AnalyticsManager.getInstance().sendEvent("profile_click_big_image",
                        ParamBuilder.newBuilder()
                            .setToUid(userId)
                            .setStatus(hasPrivatePic ? 1 : 2)
                            .setParam("read_status", data.isRead() ? 1 : 2)
                            .setSource(visitorSource)
                            .setAction(visitorAction)
                            .setFrom(from)
                            .setType(data.getImageType() == 1 && data.getUnlockPrivatePhoto() == 0 ? 2 : 1));
                    data.setRead(true);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            });
            // The unlock button uses the same VIP and gold decision as tapping a locked photo,
            // without the analytics events.
            mProfileMediaAdapter.setOnUnlockClickListener((view, item, position) -> {
                if (mViewModel.getUserInfo().isVipUser()) {
                    if (mViewModel.getGold() > profilePrivatePicViewModel.getPrivatePicPrice()) {
                        profilePrivatePicViewModel.buyPrivatePic(userId, item.getImageId());
                    } else {
                        ShopActivity.start(mActivity, 1017, userId);
                    }
                } else {
                    MemberActivity.start(mActivity, true, 3, 1029, userId);
                }
            });
            // When returning from the full-screen viewer, the activity's enter callback maps
            // "share_photo" to the album page now on screen, so the return transition lands on the
            // photo the viewer ended on.
            getActivity().setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    Log.d("test exit a", "onMapSharedElements");
                    try {
                        // Child order does not follow adapter positions, so pick the page laid
                        // out at the pager's current scroll position.
                        View view = null;
                        // The target is the pager's scroll position plus left padding. Example:
                        // scrollX 2160 with no padding, and children at left 1080, 2160 and 3240,
                        // picks the child at 2160.
                        int target = mBinding.mainPager.getScrollX() + mBinding.mainPager.getPaddingLeft();
                        for (int i = 0; i < mBinding.mainPager.getChildCount(); i++) {
                            View child = mBinding.mainPager.getChildAt(i);
                            if (view == null || Math.abs(child.getLeft() - target) < Math.abs(view.getLeft() - target)) {
                                view = child;
                            }
                        }
                        if (view != null) {

                            sharedElements.put("share_photo", view);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }

                @Override
                public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                    Log.d("test exit a", "onCaptureSharedElementSnapshot");
                    // Forces the shared view fully opaque before its snapshot is taken, so the
                    // transition does not capture a faded view.
                    sharedElement.setAlpha(1);
                    return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
                }

                @Override public void onSharedElementsArrived(List<String> sharedElementNames, List<View> sharedElements, OnSharedElementsReadyListener listener) {
                    Log.d("test exit a", "onSharedElementsArrived");
                    super.onSharedElementsArrived(sharedElementNames, sharedElements, listener);
                }
            });
        }
        // Runs after the album is built so the price line matches the entity just stored.
        setPrice();
    }

    /**
     * Scales the button 1 to 0 to 1. While the scale is below 0.5 the icon is chosen from the
     * sayHi flag; that flag is set to 1 right after start(), so the midpoint swap shows the chat
     * icon.
     */
    private void sayHiAnim(UserInfoEntity userInfoEntity) {
        valueAnimator = ValueAnimator.ofFloat(1, 0, 1);
        valueAnimator.addUpdateListener(valueAnimator -> {
            Float scale = (Float) valueAnimator.getAnimatedValue();
            if (scale < 0.5) {
                if (userInfoEntity.getSayHi() == 1) {
                    mBinding.moreImage.setImageResource(R.drawable.ic_chat);
                } else {
                    mBinding.moreImage.setImageResource(R.drawable.ic_newcall);
                }
            }
            mBinding.moreImage.setScaleX(scale);
            mBinding.moreImage.setScaleY(scale);
        });
        valueAnimator.start();
        userInfoEntity.setSayHi(1);
    }

    /**
     * Only VIP viewers see the call price. A placeholder word at the start of the text gets a
     * diamond image span, and the number gets a yellow color. The number is formatted with the app
     * locale to match the resource string; if it is not found, indexOf gives -1, setSpan throws
     * and the plain text is shown instead.
     */
    private void setPrice() {
        if (userInfoEntity == null) {
            return;
        }
        if (mViewModel.isVipUser()) {
            mBinding.priceText.setVisibility(View.VISIBLE);
            int diamond = userInfoEntity.getBoardVideoPrice();
            String holder = "R.drawable.ic_shop_toolbar_diamond";
            String diamondStr = getString(R.string.diamond_string, diamond);
            String textStr = String.format("%s %s", holder, diamondStr);
            try {
                int holderIndexStart = textStr.indexOf(holder);
                String diamondStr1 = String.format(LocaleUtil.getAppLocale(), "%d", diamond);
                int diamondColorStart = textStr.indexOf(diamondStr1);
                SpannableString spannableString = new SpannableString(textStr);
                spannableString.setSpan(new DiamondImageSpan(getContext(), R.drawable.ic_common_diamond, 1),
                    holderIndexStart, holderIndexStart + holder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD031")),
                    diamondColorStart, diamondColorStart + diamondStr1.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                    }
                }, holderIndexStart, holderIndexStart + holder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.priceText.setText(spannableString);
            } catch (Exception e) {
                LogUtil.e(e);
                mBinding.priceText.setText(textStr);
            }
        } else {
            mBinding.priceText.setVisibility(View.GONE);
        }
    }

    /**
     * Classic tips dialog; confirming opens the membership page.
     */
    private void showSayHiTipsDialog(IMUser user) {
        BaseDialogFragment sayHiTipsDialog = SayHiTipsDialog.create(user.getAvatar(), pageNode);
        sayHiTipsDialog.setDialogConfirmListener(dialog -> {
            MemberActivity.start(mActivity, true, 4, 1021, userId);
        });
        sayHiTipsDialog.show(getChildFragmentManager(), SayHiTipsDialog.class.getCanonicalName());
    }

    /**
     * Reverses hideStatusBar: it clears the fullscreen flag and fades the header icons back in,
     * only if they were hidden.
     */
    private void showStatusBar() {
        if (resumeStatusBar) {
            resumeStatusBar = false;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.coverImage.animate().alpha(1).start();
            mBinding.shareImage.animate().alpha(1).start();
            mBinding.menuImage.animate().alpha(1).start();
            mBinding.followImage.animate().alpha(1).start();
        }
    }

    public void clickMenu(View view) {
        startActivity(EditProfileActivity.class);
    }

    /**
     * Shows the unread-message tips dialog for a conversation. The chat button looks up the
     * sender's IMUser off the main thread and opens the chat only if one is found. The VIP button
     * passes 5 when opened from chat and 4 otherwise; the shown event reports type 2 or 1 the same
     * way.
     */
    public void showNewSayHiTipsDialog(Conversation conversation, boolean fromChat) {
        SayHiBTipsDialog sayHiTipsDialog = SayHiBTipsDialog.create(conversation.getAvatar(), pageNode, fromChat, 2);
        sayHiTipsDialog.setCallback(new SayHiBTipsDialog.ClickCallback() {
            @Override public void onIMChatClick() {
                TaskExecutor.execute(new BackgroundTask<IMUser>() {
                    @Override
                    public IMUser doInBackground() {
                        return IMUserManager.getInstance().queryUser(conversation.getConvId());
                    }

                    @Override
                    public void onSuccess(IMUser fromUser) {
                        if (fromUser != null) {
                            IMChatActivity.start(getContext(), fromUser.getUid(), fromUser, 1002, pageNode);
                        }
                    }
                });
            }

            @Override
            public void onVipClick() {
                int from = fromChat ? 5 : 4;
                MemberActivity.start(mActivity, true, from, 1023, userId);
            }
        });
        sayHiTipsDialog.show(getChildFragmentManager(), SayHiTipsDialog.class.getCanonicalName());

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", fromChat ? "2" : "1");
            jsonObject.put("source", "2");
            AnalyticsManager.getInstance().sendEvent("read_msg_window_show", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void startChat() {
        try {
            // Opens the chat by userId with whatever entity is held, which may still be null when
            // no user was passed in; any exception is only printed.
            IMChatActivity.start(getContext(), userId, entity, 1, pageNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the first tab's title for the known gender, using the same mapping as initTab; any
     * failure, such as the tab not being built yet, is ignored.
     */
    public void updateGender(int gender) {
        try {
            String genderText;
            if (gender == 0) {
                genderText = getString(R.string.strHis);
            } else {
                genderText = getString(R.string.strHer);
            }
            TextView textView = mBinding.tabLayout.getTabAt(0).findViewById(R.id.tv_title);
            textView.setText(genderText);
        } catch (Exception e) {

        }
    }

    private void initInterests(List<UserInfoEntity.Interest> interests) {

    }

    public void updateMomentsCount(int count) {

    }

    //*************************包外或其他类调用参数******************************************//
    public static Bundle createBundle(@NonNull IMUser user, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        // Uses the user's uid as userId and stores the user itself, so entity is available before
        // any load; no relation is stored.
        return createBundle(user.getUid(), user, null, from, pageNode, source);
    }

    public static Bundle createBundle(@NonNull IMUser user, int from, FriendRelationResponse relation, String pageNode,
        ServerProtocol.LiveVideoType source) {
        return createBundle(user.getUid(), user, relation, from, pageNode, source);
    }

    /**
     * All user-based overloads write to this base bundle. The relation is written only when
     * non-null, and "preview" is never written, so initParam reads false.
     */
    private static Bundle createBundle(long userId, @Nullable IMUser user, FriendRelationResponse relation, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_data", userId);
        bundle.putSerializable("data", user);
        bundle.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        if (relation != null) {
            bundle.putSerializable("bundle_friend", relation);
        }
        bundle.putSerializable("source", source);
        bundle.putInt("bundle_from", from);
        return bundle;
    }

    /**
     * Preview arguments carry no user id or user; initData then takes the data from the view
     * model's local user info.
     */
    public static Bundle createBundle(boolean preview, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("preview", preview);
        bundle.putInt("bundle_from", from);
        bundle.putSerializable("source", source);
        bundle.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        return bundle;
    }
}
