/*
 * Shows a full-screen, swipeable pager of a user's profile photos and videos, built from an entry
 * list and a start position carried in the launching Intent. Each page change updates the dot
 * indicator, sends an analytics event, broadcasts the position on EventBus2 and schedules a
 * debounced runnable that plays the video on a video page or pauses playback on any other page.
 * Tapping a locked private photo, or its unlock control, runs a purchase path through a shared
 * ProfilePrivatePicViewModel. That view model's price and purchase results, plus payment events,
 * are written back into the adapter's entries. A DragCloseHelper sees every touch first and closes
 * the screen on a drag, except while the pager is moving or the current photo is zoomed.
 */
package com.quarovex.live.module.profile.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.source.http.response.PrivatePicResponse;
import com.quarovex.live.databinding.FragmentProfileFullBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;
import com.quarovex.live.module.shop.ShopActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCounter;
import unnamed.AnalyticsManager;
import unnamed.DensityUtil;
import unnamed.DragCloseHelper;
import unnamed.EventBus2;
import unnamed.LocaleUtils;
import unnamed.LogUtil;
import unnamed.ParamBuilder;
import unnamed.ShieldPageManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TextureVideoPlayer;
import unnamed.ToastUtil;
import unnamed.VideoPlayerBase;

public class FullProfileActivity extends CommonMvvmActivity<FragmentProfileFullBinding, FullProfileViewModel> implements VideoPlayerBase.OnPreparedListener, VideoPlayerBase.OnPauseListener, VideoPlayerBase.OnPlayStartListener{

    private FullProfileMediaAdapter mProfileMediaAdapter;
    private ProfilePrivatePicViewModel profilePrivatePicViewModel;
    private TextureVideoPlayer videoPlayer;
    /**
     * Saved playback position to seek to once the player is prepared; -1 means start from the
     * beginning without seeking.
     */
    private int videoProgress = -1;
    private Handler mHandler = new Handler();
    /**
     * True while the pager is being dragged or is settling; the drag-close intercept reads it so a
     * horizontal swipe is not taken as a drag to close.
     */
    private boolean scrolling;
    private int from;
    private long userId;
    private boolean hasPrivatePic = false;
    private int visitorSource;
    private int visitorAction;
    private DragCloseHelper dragCloseHelper;

    /**
     * Builds one 6dp dot per entry, each after a 5dp left margin, with the first dot selected. A
     * single entry or an empty list gets no dots at all, which updateDots relies on.
     */
    private void initDots(int size) {
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.photo_point_selector);
            view.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) LocaleUtils.dip2px(6),
                    (int) LocaleUtils.dip2px(6));
            params.setMargins((int) LocaleUtils.dip2px(5), 0, 0, 0);
            mBinding.linearContainer.addView(view, params);
        }
    }

    /**
     * Runs 500 ms after the last page change, so only the page the user settles on is acted on. It
     * looks up the page view whose tag equals the current position and plays the video inside that
     * page's container. If the view or container is not found, nothing plays.
     */
    private Runnable pendingRunnable = () -> {
        int pos = mBinding.viewPager.getCurrentItem();
        ProfileUIEntity data = mProfileMediaAdapter.getData(pos);
        View view = mBinding.viewPager.findViewWithTag(pos);
        // item type 1 is a video
        if (data.getItemType() == 1) {
            if (view != null) {
                ViewGroup container = view.findViewById(R.id.immutableContainer);
                if (container != null) {
                    ProfileUIEntity.Video video = (ProfileUIEntity.Video) data;
                    // The entry's stored progress is moved into videoProgress and then cleared to
                    // -1, so onPrepared seeks only once. For example, a stored progress of 12000
                    // gives seekTo(12000) after preparation.
                    videoProgress = video.getProgress();
                    video.setProgress(-1);
                    videoPlayer.startPlayVideo(container, data.getUrl());
                }
            }
        } else {
            videoPlayer.pause();
        }
    };

    /**
     * Removing the previous post before reposting debounces the runnable: three quick swipes leave
     * one run, 500 ms after the last swipe.
     */
    private void runPendingWhenIdle() {
        mHandler.removeCallbacks(pendingRunnable);
        mHandler.postDelayed(pendingRunnable, 500);
    }

    private void setData() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<ProfileUIEntity> data = (ArrayList<ProfileUIEntity>) intent.getSerializableExtra("bundle_data");
            int pos = intent.getIntExtra("data", 0);
            mProfileMediaAdapter = new FullProfileMediaAdapter(data);
            // While an item reports a touch, pager scrolling is turned off, so gestures inside the
            // item (such as zooming) are not taken as page swipes.
            mProfileMediaAdapter.setListener(isTouch -> mBinding.viewPager.setScanScroll(!isTouch));
            mProfileMediaAdapter.setOnItemClickListener((target, entity, position) -> {
                // Only a private image (type 1) that is still locked (unlock 0) starts the
                // purchase path; a tap on any other item closes the screen.
                if ((entity.getImageType() == 1) && entity.getUnlockPrivatePhoto() == 0) {
                    if(mViewModel.getUserInfo().isVipUser()){
                        // The check needs gold strictly above the price. With gold 50 and price 50
                        // the user is sent to the shop instead of buying, and a non-VIP user is
                        // sent to the membership screen first.
                        if(this.mViewModel.getGold() > profilePrivatePicViewModel.getPrivatePicPrice() ){
                            profilePrivatePicViewModel.buyPrivatePic(userId, entity.getImageId());
                        }else{
                            ShopActivity.start(this, 1017, userId);
                        }
                    }else {
                        MemberActivity.start(FullProfileActivity.this, true, 3, 1029, userId);
                    }
                } else {
                    onBackPressed();
                }

            });
            // Same purchase decision as a tap on a locked item, but it always applies because the
            // unlock control is what was tapped.
            mProfileMediaAdapter.setOnUnlockClickListener((view, entity, position) -> {
                if(mViewModel.getUserInfo().isVipUser()){
                    if(this.mViewModel.getGold() > profilePrivatePicViewModel.getPrivatePicPrice() ){
                        profilePrivatePicViewModel.buyPrivatePic(userId, entity.getImageId());
                    }else{
                        ShopActivity.start(this, 1017, userId);
                    }
                }else {
                    MemberActivity.start(FullProfileActivity.this, true, 3, 1029, userId);
                }
            });
            initDots(data.size());
            mBinding.viewPager.setAdapter(mProfileMediaAdapter);
            mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updateDots(position);
                    runPendingWhenIdle();
                    // The try block keeps a failed lookup or analytics call from breaking the page
                    // change; the dots, the video scheduling and the broadcast have already run by
                    // then.
                    EventBus2.getDefault().send(position, "token_profile_media_position");
                    try {
                        ProfileUIEntity data = mProfileMediaAdapter.getData(position);
                        // Status is 1 when the profile has private pictures and 2 otherwise.
                        // read_status is taken before the entry is marked read, so the first view
                        // of a page reports 2 and later views report 1. Type is 2 for a locked
                        // private image and 1 for anything else.
                        AnalyticsManager.getInstance().sendEvent("profile_slide_album", ParamBuilder.newBuilder()
                                .setToUid(userId)
                                .setStatus(hasPrivatePic ? 1 : 2)
                                .setParam("read_status", data.isRead() ? 1 : 2)
                                .setSource(visitorSource)
                                .setAction(visitorAction)
                                .setFrom(from)
                                .setType((data.getImageType() ==1 && data.getUnlockPrivatePhoto() == 0) ? 2 : 1)
                        );
                        data.setRead(true);
                    }catch (Exception e)
                    {
                        LogUtil.e(e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 0 is ViewPager's idle state; dragging and settling both count as
                    // scrolling.
                    scrolling = state != 0;
                }
            });
            // The page listener is already registered at this point, so a non-zero start position
            // gets the same dot and analytics handling as a swipe.
            mBinding.viewPager.setCurrentItem(pos);
            // position the indicator once the pager has been laid out
            mBinding.viewPager.post(this::setIndicatorPosition);
            // Scheduled even if setCurrentItem caused no page change, so a video on the first page
            // still plays.
            runPendingWhenIdle();
        }

        // Share-element mode matches the shared-element transition named "share_photo" that start
        // uses when it is given a source view.
        dragCloseHelper = new DragCloseHelper(this);
        dragCloseHelper.setShareElementMode(true);
        dragCloseHelper.setDragCloseViews(mBinding.getRoot(), mBinding.viewPager);

        dragCloseHelper.setDragCloseListener(new DragCloseHelper.DragCloseListener() {
            @Override
            public void dragStart() {

            }

            @Override
            public void dragging(float progress) {

            }

            @Override
            public void dragClose(boolean normal) {
                // Only a normal drag close leaves the screen, through onBackPressed so the usual
                // exit path runs.
                if (normal) {
                    onBackPressed();
                }
            }

            @Override
            public void dragCancel() {

            }

            @Override
            public boolean intercept() {
                // Returns true while the pager scrolls or while the current PhotoView's scale is
                // outside 0.99–1.01. For example, scale 1.5 gives true, and scale 1.0 with the
                // pager idle gives false. Pages that are not PhotoViews, and any exception, give
                // false.
                try {
                    View sourceView = mBinding.viewPager.findViewWithTag(mBinding.viewPager.getCurrentItem());
                    if (sourceView instanceof PhotoView) {
                        float scaleValue = ((PhotoView) sourceView).getScale();
                        return scrolling || scaleValue < 0.99 || scaleValue > 1.01;
                    }
                }catch (Exception e)
                {
                    LogUtil.e(e);
                }

                return false;
            }
        });
    }

    /**
     * Centers the 6dp dots on the avatar's height and pushes them below the status bar. With an
     * avatar 40px tall, 6dp equal to 18px and a 72px status bar, the top margin is (40-18)/2+72 =
     * 83. It runs from a post because heights are zero before layout.
     */
    private void setIndicatorPosition() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.linearContainer.getLayoutParams();
        int marginTop = (mBinding.avatarImage.getHeight() - DensityUtil.dp2px(6)) / 2 + ImmersionBar.getStatusBarHeight(this);
        params.topMargin = marginTop;
        mBinding.linearContainer.setLayoutParams(params);
    }

    /**
     * The extra keys written here must match the keys read in setData and initViewObservable. With
     * no source view, the activity starts without a transition.
     */
    public static void start(Activity fragment, ArrayList<ProfileUIEntity> data, int position, int from, long userId, boolean hasPrivatePic, int visitorSource, int visitorAction, View view) {
        Intent intent = new Intent(fragment, FullProfileActivity.class);
        intent.putExtra("bundle_data", data);
        intent.putExtra("data", position);
        intent.putExtra("bundle_from", from);
        intent.putExtra("id", userId);
        intent.putExtra("has_private_pic", hasPrivatePic);
        intent.putExtra("visitor_source", visitorSource);
        intent.putExtra("visitor_action", visitorAction);

        if (view == null) {
            startActivityWithLog(fragment, intent);
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment, view, "share_photo");
            startActivityWithLogAndOptions(fragment, intent, options.toBundle());
        }
    }

    /**
     * Dots exist only for two or more entries, so there is nothing to update when one dot or none
     * exists. A position past the last dot leaves every dot unselected.
     */
    private void updateDots(int position) {
        if (mBinding.linearContainer.getChildCount() <= 1) {
            return;
        }
        for (int i = 0; i < mBinding.linearContainer.getChildCount(); i++) {
            View dotChild = mBinding.linearContainer.getChildAt(i);
            dotChild.setSelected(i == position);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_full;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 4;
    }

    @Override
    public Class<FullProfileViewModel> onBindViewModel() {
        return FullProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar view is applied to overlayView, and the window then goes fullscreen with
        // a translucent navigation bar so the media fills the screen.
        ImmersionBar.with(this).statusBarView(mBinding.overlayView).init();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag helper sees each event before the view tree; an event it consumes never reaches
        // the pager or the PhotoView.
        if (dragCloseHelper.handleEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        super.initData();
        // pushIncrease is paired with pushDecrease in onDestroy, and the page string added here
        // must stay the same as the one removed there.
        AdCounter.getInstance().pushIncrease();
        ShieldPageManager.getInstance().addShieldPage("app://app.example/profile?uid=");
    }

    @Override
    public void initView() {
        super.initView();
        // The player and its listeners are set up before setData, because setData schedules the
        // runnable that calls startPlayVideo and pause on this player.
        videoPlayer = new TextureVideoPlayer();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(true);
        setData();
        mBinding.avatarImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (getIntent() != null) {
            // These fields are read later, when the click listeners and analytics run, and they
            // default to 0 or false when an extra is missing.
            from = getIntent().getIntExtra("bundle_from", 0);
            userId = getIntent().getLongExtra("id", 0);
            hasPrivatePic = getIntent().getBooleanExtra("has_private_pic", false);
            visitorSource = getIntent().getIntExtra("visitor_source", 0);
            visitorAction = getIntent().getIntExtra("visitor_action", 0);
        }

        // The view model comes from the app-wide provider, so its price and purchase state are
        // shared beyond this activity. The price is fetched only when no value has been loaded
        // yet.
        profilePrivatePicViewModel = VideoChatApp.get().getAppViewModelProvider().get(ProfilePrivatePicViewModel.class);
        if(profilePrivatePicViewModel.privatePicPrice.getValue() == null){
            profilePrivatePicViewModel.fetchPrivatePicPrice();
        }

        profilePrivatePicViewModel.privatePicPrice.observe(this, (price)-> {
            // A null price or a price of zero or less is ignored. Otherwise every entry gets the
            // price, and the adapter is redrawn only if it and its data already exist.
            if(price != null && price > 0) {
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    List<ProfileUIEntity> list = mProfileMediaAdapter.getData();
                    for (ProfileUIEntity entity : list) {
                        entity.setPrice(price);
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });

        profilePrivatePicViewModel.buyStatus.observe(this, (status)->{
            // Only SUCCESS and FAILURE show a toast; any other status is ignored.
            if(status == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.common_vip_tip));
            }else if(status == LoadStatus.FAILURE){
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.profile_buy_fail));
            }
        });

        profilePrivatePicViewModel.buyResult.observe(this, (PrivatePicResponse response) -> {
            if(response != null ){
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    List<ProfileUIEntity> list = mProfileMediaAdapter.getData();
                    for (ProfileUIEntity entity : list) {
                        // Every entry whose image id matches the purchased one is unlocked, so
                        // duplicate entries of the same image all update together.
                        if(entity.getImageId() == response.getImageId() ){
                            entity.setUnlockPrivatePhoto(1);
                        }
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });

        EventBus2.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, it1 -> {
            // A shop payment marks every entry as VIP only when it succeeded and granted VIP.
            if (it1.isSuccess() && it1.isVip()) {
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    List<ProfileUIEntity> list = mProfileMediaAdapter.getData();
                    for (ProfileUIEntity entity : list) {
                        entity.setVip(true);
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });

        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, it1 -> {
            // Unlike the shop event, only the VIP flag is checked here.
            if (it1.isVip()) {
                if (mProfileMediaAdapter != null && mProfileMediaAdapter.getData() != null) {
                    List<ProfileUIEntity> list = mProfileMediaAdapter.getData();
                    for (ProfileUIEntity entity : list) {
                        entity.setVip(true);
                    }
                    mProfileMediaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdCounter.getInstance().pushDecrease();
        videoPlayer.release();
        // Clearing the handler stops a still-pending play runnable from running after the player
        // has been released.
        mHandler.removeCallbacksAndMessages(null);
        ShieldPageManager.getInstance().removeShieldPage("app://app.example/profile?uid=");
    }

    @Override
    public void onPrepared(VideoPlayerBase base) {
        // The player is resumed once it is prepared, and only then moved to the saved position
        // when one was stored.
        videoPlayer.resume();
        if (videoProgress != -1) {
            videoPlayer.seekTo(videoProgress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle changes are passed to the player, which handles pausing and resuming playback
        // with the activity.
        videoPlayer.activityPause();
    }

    @Override
    public void onPlayPause() {
        // The screen may turn off while playback is paused, and onPlayStart keeps it on again
        // while a video plays.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayStart() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.activityResume();
    }

    // Logs the call, then starts the activity with the given options
    public static void startActivityWithLogAndOptions(Activity activity, Intent intent, Bundle options) {
        // Logs the call first; a null intent is then ignored instead of being started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent, options);
    }

    // Logs the call, then starts the activity
    public static void startActivityWithLog(Activity activity, Intent intent) {
        // Same as the version with options, but the activity starts with no transition bundle.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
