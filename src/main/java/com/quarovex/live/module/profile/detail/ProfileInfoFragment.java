/*
 * Shows one user's profile details in a fragment. The user id, cached user, relation and display
 * options come from the arguments bundle and are handed to ProfileViewModel, and the view is
 * filled when that view model's LiveData emit. When user info arrives, setUserMediaSource builds
 * the time zone, language, gallery and video strip, and, depending on user config, adds blurred
 * contact and distance rows whose clicks lead to membership, a gold purchase through the shared
 * UnlockContactViewModel, or a shop dialog. A looping video player and native ads follow the
 * fragment's resume and pause, and scroll end reports which rows are fully visible.
 */
package com.quarovex.live.module.profile.detail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.FragmentProfileInfoBinding;
import com.quarovex.live.databinding.LayoutContactSnapchatBinding;
import com.quarovex.live.databinding.LayoutContactWhatsappBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.im.widget.BitmapView;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.module.profile.UnlockContactDialog;
import com.quarovex.live.module.profile.UnlockContactViewModel;
import com.quarovex.live.module.profile.UnlockLocationDialog;
import com.quarovex.live.module.profile.edit.EditProfileActivity;
import com.quarovex.live.module.profile.edit.interest.InterestWrapper;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.widget.behavior.AppBarLayoutBehavior;
import com.quarovex.live.ui.widget.flowlayout.FlowLayout;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.AdManager;
import unnamed.AdCallback;
import unnamed.AdStatus;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import unnamed.BlurUtils;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.InterestColorManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.LogUtil;
import unnamed.ParamBuilder;
import unnamed.RoundingUtil;
import unnamed.TagAdapter;
import unnamed.TextureVideoPlayer;
import unnamed.ToastUtil;
import unnamed.VideoPlayerBase;

/**
 * The video player callbacks switch keep-screen-on with playback, AppBarLayoutBehavior asks for
 * the content height and when scrolling ends, and the banner view calls refreshBannerAd once its
 * limit is reached.
 */
public class ProfileInfoFragment extends CommonMvvmFragment<FragmentProfileInfoBinding, ProfileViewModel>
        implements VideoPlayerBase.OnPreparedListener,
        VideoPlayerBase.OnPauseListener,
        VideoPlayerBase.OnPlayStartListener,
        AppBarLayoutBehavior.ViewOffsetProvider,
        AppBarLayoutBehavior.ScrollEndListener, BannerAdLimitViewGroup.LimitListener {
    private static final String TAG = ProfileInfoFragment.class.getSimpleName();
    /**
     * Read from the bundle in initParam; in preview mode the uid of the view model's own user info
     * is used instead.
     */
    public long userId;
    /**
     * May be null when the caller had no cached user; in preview mode it is rebuilt from the view
     * model's user info.
     */
    public IMUser entity;
    public FriendRelationResponse relation;
    /**
     * Kept as MEDIA_CALL_NORMAL unless the bundle holds a LiveVideoType under "source", and passed
     * on to the video list screens.
     */
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
    public int from;
    /**
     * When true, the profile shows the view model's own user info and the contact and distance
     * rows are never built.
     */
    private boolean isPreview;
    private TextureVideoPlayer videoPlayer;

    /**
     * Its time zone, and the calendar's, is replaced with the viewed user's offset each time
     * setUserMediaSource runs.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private Date date = new Date();
    private Calendar calendar = Calendar.getInstance();

    /**
     * Taken from the application-level provider, so purchase state and prices are shared beyond
     * this fragment; it is null until initViewObservable runs, and the unlock click handlers
     * depend on it.
     */
    private UnlockContactViewModel unlockContactViewModel;
    /**
     * This and the two visitor fields are set by the host and only read when a contact or map
     * click is reported.
     */
    private boolean hasPrivatePic;
    private int visitorSource;
    private int visitorAction;

    /**
     * Wall-clock time of the last profile_show report, used to throttle onScrollEnd to one report
     * per second.
     */
    private long lastReportTime;

    /**
     * Reused for every getGlobalVisibleRect call in onScrollEnd, so no Rect is allocated per
     * scroll.
     */
    private Rect trackingRect = new Rect();
    /**
     * Tracks whether a native ad is loading or has been shown; a shown ad is dropped from the
     * cache on the next pause or resume so that a new one is requested.
     */
    private AdStatus mAdStatus = new AdStatus();

    private Runnable mPendingLocation;

    /**
     * pageNode goes to the base class and is later passed to the unlock dialogs and the video list
     * dialog.
     */
    public ProfileInfoFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Keys written here must match the ones initParam reads. relation is stored only when
     * non-null, so initParam gets null for it otherwise; userInfoEntity is stored even when null.
     */
    public static Bundle createBundle(long userId, @Nullable IMUser userInfoEntity, FriendRelationResponse relation,
                                      int from, String pageNode,
                                      ServerProtocol.LiveVideoType source, boolean isPreview) {
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_data", userId);
        bundle.putSerializable("data", userInfoEntity);
        bundle.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        if (relation != null)
            bundle.putSerializable("bundle_friend", relation);
        bundle.putSerializable("source", source);
        bundle.putInt("bundle_from", from);
        bundle.putBoolean("preview", isPreview);
        return bundle;
    }

    public void clickMenu(View v) {
        startActivity(EditProfileActivity.class);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_info;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * Keys missing from the bundle yield 0, false or null. The instanceof check keeps the default
     * source when "source" is absent or holds another type.
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("bundle_data");
            entity = (IMUser) bundle.getSerializable("data");
            isPreview = bundle.getBoolean("preview");
            relation = (FriendRelationResponse) bundle.getSerializable("bundle_friend");
            from = bundle.getInt("bundle_from");

            Serializable source = bundle.getSerializable("source");
            if (source instanceof ServerProtocol.LiveVideoType) {
                this.source = (ServerProtocol.LiveVideoType) source;
            }
        }
    }

    /**
     * The preview path renders at once from the view model's own user info, without waiting for a
     * network reply. The normal path only passes the id and the possibly null cached user, and
     * rendering then happens in the imUser and userInfo observers.
     */
    @Override
    public void initData() {
        super.initData();
        if (isPreview) {
            UserInfoEntity infoEntity = mViewModel.getUserInfo();
            entity = IMUserFactory.createIMUser(infoEntity);
            mViewModel.setUserData(infoEntity.getUid(), entity);
            setUserMediaSource(infoEntity);
            initInterests(infoEntity.getInterests());
        } else {
            mViewModel.setUserData(userId, entity);
        }
    }

    /**
     * Lets the host push user info it already fetched; it is dropped if the view model has not
     * been created yet.
     */
    public void handleUserInfo(UserInfoEntity userInfoEntity) {
        if (mViewModel != null) {
            mViewModel.handleUserInfo(userInfoEntity);
        }
    }

    /**
     * Does nothing when the list is null or empty, so the tag views keep whatever visibility they
     * had. Otherwise it removes null or nameless entries from the caller's list in place, wraps
     * each remaining entry, and binds the wrappers to the flow layout.
     */
    private void initInterests(List<UserInfoEntity.Interest> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<UserInfoEntity.Interest> iterator = list.iterator();
            while (iterator.hasNext()) {
                UserInfoEntity.Interest interest = iterator.next();
                if (TextUtils.isEmpty(interest == null ? null : interest.getName())) {
                    iterator.remove();
                }
            }

            InterestColorManager.getInstance().initialize();
            InterestColorManager.getInstance().setSelectedColor(list);
            List<InterestWrapper> interestList = new ArrayList<>();

            // keys and values are paired by position, so a server interest id found in keys gets
            // the localized name at the same index; for example, if keys[2] is 5, id 5 shows
            // values[2].
            int[] keys =
                    getResources().getIntArray(R.array.interest_names_key);
            String[] values =
                    getResources().getStringArray(R.array.interest_names_value);
            final Map<Integer, String> map = new HashMap<>();
            for (int i = 0; i < keys.length; i++) {
                map.put(keys[i], values[i]);
            }
            for (int i = 0; i < list.size(); i++) {
                InterestWrapper interestWrapper = new InterestWrapper();
                // Ids that are not in the resource table fall back to the name the server sent.
                if (map.containsKey(list.get(i).getId())) {
                    interestWrapper.setTag(map.get(list.get(i).getId()));
                } else {
                    interestWrapper.setTag(list.get(i).getName());
                }
                //设置唯一标识
                interestWrapper.setIndex(list.get(i).getId());
                // The color string is parsed with Color.parseColor when the tag view is built, so
                // it must be a form like "#RRGGBB".
                interestWrapper.setColorRes(list.get(i).getColor());
                interestList.add(interestWrapper);
            }
            for (int i = 0; i < interestList.size(); i++) {
                InterestWrapper interest = interestList.get(i);
                interest.setColorRes(interest.getColorRes());
                // The background drawable is looked up from the color string, after
                // setSelectedColor has been given the same list.
                interest.setBgRes(InterestColorManager.getInstance().getBgColor(interest.getColorRes()));
                // The first tag is checked first, so a single tag gets the left layout; with three
                // tags the layouts are left, left, right.
                if (i == 0) {
                    interest.setLayoutRes(R.layout.item_tag_radius_left);
                } else if (i == interestList.size() - 1) {
                    interest.setLayoutRes(R.layout.item_tag_radius_right);
                } else {
                    interest.setLayoutRes(R.layout.item_tag_radius_left);
                }
            }
            if (!interestList.isEmpty()) {
                try {
                    mBinding.tagsTitleText.setVisibility(View.VISIBLE);
                    mBinding.tagFlowLayout.setVisibility(View.VISIBLE);
                    // Views are inflated without attaching (false) so that the flow layout can add
                    // and measure them itself.
                    mBinding.tagFlowLayout.setAdapter(new TagAdapter<InterestWrapper>(interestList) {
                        @Override
                        public View getView(FlowLayout parent, int position, InterestWrapper t) {
                            TextView tView = (TextView) LayoutInflater.from(getContext()).inflate(t.getLayoutRes(),
                                    mBinding.tagFlowLayout, false);
                            tView.setText(t.getTag());
                            tView.setTextColor(Color.parseColor(t.getColorRes()));
                            tView.setBackgroundResource(t.getBgRes());
                            return tView;
                        }

                        @Override
                        public boolean setSelected(int position, InterestWrapper t) {
                            return false;
                        }
                    });
                } catch (Exception e) {
                    mBinding.tagsTitleText.setVisibility(View.GONE);
                    mBinding.tagFlowLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                mBinding.tagsTitleText.setVisibility(View.GONE);
                mBinding.tagFlowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the video player that onPause, onResume and onDestroyView later use, so this must
     * run before those callbacks. Looping plus onPrepared's resume makes a prepared video play
     * continuously.
     */
    @Override
    public void initView() {
        super.initView();
        // A static setting, so it affects every SubsamplingScaleImageView created afterwards in
        // the process.
        SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888);

        videoPlayer = new TextureVideoPlayer();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(true);

        mBinding.bannerAdView.setLimitListener(this);
        // The click limit and show rate come from the view model; reaching the limit triggers
        // refreshBannerAd through the LimitListener.
        mBinding.bannerAdView.setLimitAction(mViewModel.getImAdBannerClickLimit());
        mBinding.bannerAdView.setShowRate(mViewModel.getImAdBannerClickShowRate());
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Prices are fetched here so the unlock click handlers can read them; a click before the
        // fetch completes uses whatever price the view model holds at that moment.
        unlockContactViewModel = VideoChatApp.get().getAppViewModelProvider().get(UnlockContactViewModel.class);
        unlockContactViewModel.fetchContactPrice();
        unlockContactViewModel.fetchLocationPrice();
        // Contact and location purchases show the same success and failure toasts; any other
        // LoadStatus, such as loading, shows nothing.
        unlockContactViewModel.buyContactStatus.observe(this, loadStatus -> {
            if (loadStatus == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.profile_unlock_contact_success));
            } else if (loadStatus == LoadStatus.FAILURE) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.error_profile_nickname_check_failed));
            }
        });
        unlockContactViewModel.buyLocationStatus.observe(this, loadStatus -> {
            if (loadStatus == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.profile_unlock_contact_success));
            } else if (loadStatus == LoadStatus.FAILURE) {
                ToastUtil.showLong(VideoChatApp.get(), getString(R.string.error_profile_nickname_check_failed));
            }
        });

        // Null emissions are skipped. startTimer is called from both this observer and the
        // userInfo observer, so it can run more than once per profile load.
        mViewModel.imUser.observe(this, imUser -> {
            if (imUser == null) {
                return;
            }
            setUserInfo(imUser);
            mViewModel.startTimer();
        });
        // Every non-null user info rebuilds the media, contact and interest views through
        // setUserMediaSource and initInterests.
        mViewModel.userInfo.observe(this, userInfoEntity -> {
            if (userInfoEntity == null) {
                return;
            }
            setUserMediaSource(userInfoEntity);
            initInterests(userInfoEntity.getInterests());
            mViewModel.startTimer();
        });

        mViewModel.country.observe(this, countryInfoEntity -> {
        });


        mViewModel.currentTime.observe(this, new Observer<Long>() {

            public int lastValue = -1;

            @Override
            public void onChanged(Long time) {
                if (time == -1) {
                }
            }
        });
    }

    @Override
    public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The factory is tied to the hosting activity's Application, so it needs the fragment to
        // be attached.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Releases the player created in initView when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoPlayer.release();
    }

    /**
     * Pauses playback and, through refreshAds, drops an ad that was already shown so that onResume
     * caches a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.activityPause();
        refreshAds();
    }

    /**
     * Lets the screen turn off again once playback pauses.
     */
    @Override
    public void onPlayPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the screen on only while video plays; onPlayPause clears the flag again.
     */
    @Override
    public void onPlayStart() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Starts playback as soon as the source is ready.
     */
    @Override
    public void onPrepared(VideoPlayerBase player) {
        videoPlayer.resume();
    }

    /**
     * Resumes the player and then loads or shows a native ad, depending on the cache state.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.activityResume();
        loadNativeAds();
    }

    /**
     * Returns 0 when the fragment is not attached, so the behavior never reads the binding of a
     * detached fragment.
     */
    @Override
    public int getViewOffset() {
        if (isAdded()) {
            return mBinding.contentLayout.getHeight();
        } else {
            return 0;
        }

    }

    /**
     * Reports which rows are fully on screen as codes 1 (contact row), 2 (distance row) and 3
     * (interest tags); the list is sent even when empty. Calls less than 1000 ms apart are
     * dropped, so calls at 0, 600 and 1100 ms send two reports.
     */
    @Override
    public void onScrollEnd() {
        if (System.currentTimeMillis() - lastReportTime < 1000) {
            return;
        }
        try {
            // The time is stored before measuring, so a pass that throws still counts toward the
            // throttle.
            lastReportTime = System.currentTimeMillis();
            List<Object> showList = new ArrayList<>();
            if (mBinding.firstRowLayout.getVisibility() == View.VISIBLE) {
                // getGlobalVisibleRect is false when the view is entirely off screen. The visible
                // height reaching the full height means no part is clipped, so a row half under
                // the toolbar is not reported.
                if (mBinding.firstRowLayout.getGlobalVisibleRect(trackingRect) && trackingRect.height() >= mBinding.firstRowLayout.getHeight()) {
                    showList.add(1);
                }
            }
            if (mBinding.hobbyLayout.getVisibility() == View.VISIBLE) {
                if (mBinding.hobbyLayout.getGlobalVisibleRect(trackingRect) && trackingRect.height() >= mBinding.hobbyLayout.getHeight()) {
                    showList.add(2);
                }
            }
            if (mBinding.tagFlowLayout.getVisibility() == View.VISIBLE) {
                if (mBinding.tagFlowLayout.getGlobalVisibleRect(trackingRect) && trackingRect.height() >= mBinding.tagFlowLayout.getHeight()) {
                    showList.add(3);
                }
            }
            AnalyticsManager.getInstance().sendEvent("profile_show", ParamBuilder.newBuilder().setParam("show_list", showList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserInfo(IMUser userInfoEntity) {
    }

    /**
     * The value is only reported in the contact and map click analytics.
     */
    public void setVisitorAction(int action) {
        this.visitorAction = action;
    }

    public void setVisitorSource(int source) {
        this.visitorSource = source;
    }

    public void setHasPrivatePic(boolean hasPrivatePic) {
        this.hasPrivatePic = hasPrivatePic;
    }

    /**
     * Contact and distance rows are built only when their config value is 0 and this is not a
     * preview. The user's timezone is appended to "GMT", so "+8" gives "GMT+8";
     * TimeZone.getTimeZone falls back to GMT for an id it can't parse. Ends by posting onScrollEnd
     * so visibility is measured after layout.
     */
    public void setUserMediaSource(UserInfoEntity userInfoEntity) {
        if (mViewModel.getUserConfig().getProfileShowContact() == 0 && !isPreview)
            setContact(userInfoEntity);
        if (mViewModel.getUserConfig().getProfileShowDistance() == 0 && !isPreview)
            setLocation(userInfoEntity);
        final UserInfoEntity b = userInfoEntity;
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + b.getTimezone());
        simpleDateFormat.setTimeZone(timeZone);
        calendar.setTimeZone(timeZone);
        String language = b.getSpeakLanguage();
        // The second row is made visible only when a language is present; it is never hidden here.
        if (language != null) {
            mBinding.secondRowLayout.setVisibility(View.VISIBLE);
            mBinding.jobText.setText(language);
        }
        // The avatar comes first, followed by each gallery image in server order.
        final ArrayList<ProfileUIEntity.Image> list = new ArrayList<>();
        list.add(new ProfileUIEntity.Image(b.getAvatar()));
        ArrayList<UserInfoEntity.Image> images = userInfoEntity.getImages();
        if (images != null && images.size() > 0) {
            for (UserInfoEntity.Image image : images) {
                list.add(new ProfileUIEntity.Image(image.getImage()));
            }
        }
        // Videos are shown when viewing one's own profile or when config allows stories; only
        // videos with state 1 are kept.
        if (mViewModel.getUserInfo().getUid() == userInfoEntity.getUid() || mViewModel.getUserConfig().isProfileShowStory()) {
            final ArrayList<UserInfoEntity.Video> videos = userInfoEntity.getVideos();
            if (videos != null && videos.size() > 0) {
                final ArrayList<UserInfoEntity.Video> videoList = new ArrayList<>();
                for (UserInfoEntity.Video video : videos) {
                    if (video.getState() != 1) {
                        continue;
                    }
                    videoList.add(video);
                }
                if (videoList.size() > 0) {
                    mBinding.incomeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click passes a fresh copy of videoList, so later deletions do
                            // not change a dialog that is already open.
                            ProfileVideoListDialog.create(pageNode, b, new ArrayList<>(videoList), source).show(getFragmentManager());
                        }
                    });
                    mBinding.bottomLayout.setVisibility(View.VISIBLE);
                    mBinding.schoolText.setText(getString(R.string.profile_video_desc, videoList.size()));
                    final ProfileVideoAdapter adapter;
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    mBinding.recyclerView.setAdapter(adapter = new ProfileVideoAdapter(R.layout.item_profile_video_gallery2));
                    // The adapter gets videoList itself, while the click handlers pass copies of
                    // it, so the two are kept in step by the deletion handler below.
                    adapter.setNewData(videoList);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                            startContainerActivity(ProfileVideoListFragment.class.getCanonicalName(), ProfileVideoListFragment.getOpenBundle(b, new ArrayList<UserInfoEntity.Video>(videoList), position, source));
                        }
                    });
                    // removes a deleted video from the list and updates the count
                    EventBus2.getDefault().register(this, UserInfoEntity.Video.class, UserInfoEntity.Video.class, video -> {
                        try {
                            UserInfoEntity.Video delVideo = null;
                            for (UserInfoEntity.Video v : adapter.getData()) {
                                if (v.getId() == video.getId()) {
                                    delVideo = v;
                                    break;
                                }
                            }
                            if (delVideo != null) {
                                adapter.remove(delVideo);
                                videoList.remove(delVideo);
                            }
                            mBinding.schoolText.setText(getString(R.string.profile_video_desc, adapter.getData().size()));
                            if (adapter.getData().isEmpty()) {
                                mBinding.bottomLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    });
                }
                // Counts all videos from the server, including those filtered out above, so three
                // videos hide the link even if only one was playable.
                if (videos.size() < 4) {
                    mBinding.incomeText.setVisibility(View.GONE);
                }
            }
        }
        // Posting defers the visibility check until the new rows have been laid out.
        mBinding.getRoot().post(this::onScrollEnd);
    }

    /**
     * Runs only when at least one handle is non-empty. The config order is a comma-separated list
     * of codes: "1" adds the getWhatsapp row and "2" the getSnapchat row, appended in list order,
     * so "2,1" puts the second kind first. An empty order or "0" shows nothing, unknown codes are
     * skipped, and a repeated code inflates the row again.
     */
    private void setContact(UserInfoEntity userInfoEntity) {
        if (!TextUtils.isEmpty(userInfoEntity.getWhatsapp()) || !TextUtils.isEmpty(userInfoEntity.getSnapchat())) {
            String profileContactOrder = mViewModel.getUserConfig().getProfileContactOrder();
            if (!TextUtils.isEmpty(profileContactOrder) && !"0".equals(profileContactOrder)) {
                String[] orders = profileContactOrder.split(",");
                for (int i = 0; i < orders.length; i++) {
                    if ("1".equals(orders[i])) {
                        if (!TextUtils.isEmpty(userInfoEntity.getWhatsapp())) {
                            mBinding.firstRowLayout.setVisibility(View.VISIBLE);
                            try {
                                // attachToRoot is true, so each inflated row is appended to
                                // firstRowLayout in order-string order.
                                LayoutContactWhatsappBinding binding = LayoutContactWhatsappBinding.inflate(getLayoutInflater(), mBinding.firstRowLayout, true);
                                // The handle is drawn into an offscreen layout, turned into a
                                // bitmap and blurred with radius 25, so the value is rendered but
                                // not readable until it is unlocked.
                                BitmapView bitmapView = new BitmapView(mActivity);
                                bitmapView.setLayoutId(R.layout.layout_number);
                                TextView textView = bitmapView.findViewById(R.id.count_text);
                                textView.setTextColor(Color.parseColor("#FFFFFF"));
                                textView.setBackgroundColor(Color.parseColor("#50cc5d"));
                                textView.setText(userInfoEntity.getWhatsapp());
                                binding.contactImage.setImageBitmap(BlurUtils.blur(bitmapView.getBitmap(), 25, true));
                                binding.unlockLayout.setVisibility(View.VISIBLE);
                                binding.unlockLayout.setOnClickListener(v -> {
                                    // The tracker call is wrapped separately so that a failure
                                    // there still lets the unlock flow run.
                                    try {
                                        ActionTracker.getInstance().sendEvent("click_whatapp",
                                                userInfoEntity.getUid());
                                    } catch (Exception e) {
                                        LogUtil.e(e);
                                    }
                                    // Non-VIP users go to membership. VIP users buy only when gold
                                    // is strictly greater than the price, so with a price of 50,
                                    // gold 51 buys and gold 50 opens the shop dialog; the purchase
                                    // result arrives through buyContactStatus.
                                    if (!(mViewModel.getUserInfo().isVipUser())) {
                                        MemberActivity.start(mActivity, true, 1, 1003, userId);
                                        AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                                ParamBuilder.newBuilder().setFrom(1).setStatus(1));
                                    } else {
                                        int price = unlockContactViewModel.getContactPrice();
                                        if (mViewModel.getGold() > price) {
                                            unlockContactViewModel.buyContact(userId);
                                            AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                                    ParamBuilder.newBuilder().setFrom(1).setStatus(2));
                                        } else {
                                            BaseDialogFragment dialogFragment =
                                                    UnlockContactDialog.create(pageNode,
                                                            userInfoEntity.getAvatar(), price, 0);
                                            dialogFragment.setDialogConfirmListener(fragment -> ShopActivity.start(mActivity, 1002, userId));
                                            dialogFragment.show(getChildFragmentManager(), UnlockContactDialog.class.getCanonicalName());
                                            AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                                    ParamBuilder.newBuilder().setFrom(1).setStatus(3));
                                        }
                                    }
                                    // Sent on every click whatever the branch; status is 1 when
                                    // the host flagged private pictures and 2 otherwise.
                                    AnalyticsManager.getInstance().sendEvent("profile_contact_click",
                                            ParamBuilder.newBuilder().setFrom(from).setType(1).setToUid(userId).setStatus(hasPrivatePic ? 1 : 2).setSource(visitorSource).setAction(visitorAction));
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("2".equals(orders[i]) && !TextUtils.isEmpty(userInfoEntity.getSnapchat())) {
                        mBinding.firstRowLayout.setVisibility(View.VISIBLE);
                        try {
                            LayoutContactSnapchatBinding binding =
                                    LayoutContactSnapchatBinding.inflate(getLayoutInflater(), mBinding.firstRowLayout, true);
                            BitmapView bitmapView = new BitmapView(mActivity);
                            bitmapView.setLayoutId(R.layout.layout_number);
                            TextView textView = bitmapView.findViewById(R.id.count_text);
                            textView.setTextColor(Color.parseColor("#FFA800"));
                            textView.setBackgroundColor(Color.parseColor("#ffffb3"));
                            textView.setText(userInfoEntity.getSnapchat());
                            binding.contactImage.setImageBitmap(BlurUtils.blur(bitmapView.getBitmap(), 25, true));
                            binding.unlockLayout.setVisibility(View.VISIBLE);
                            binding.unlockLayout.setOnClickListener(v -> {
                                if (!(mViewModel.getUserInfo().isVipUser())) {
                                    MemberActivity.start(mActivity, true, 1, 1020, userId);
                                    AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                            ParamBuilder.newBuilder().setFrom(1).setStatus(1));
                                } else {
                                    int price = unlockContactViewModel.getContactPrice();
                                    if (mViewModel.getGold() > price) {
                                        unlockContactViewModel.buyContact(userId);
                                        AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                                ParamBuilder.newBuilder().setFrom(1).setStatus(2));
                                    } else {
                                        BaseDialogFragment dialogFragment =
                                                UnlockContactDialog.create(pageNode,
                                                        userInfoEntity.getAvatar(), price, 1);
                                        dialogFragment.setDialogConfirmListener(fragment -> ShopActivity.start(mActivity, 1012, userId));
                                        dialogFragment.show(getChildFragmentManager(), UnlockContactDialog.class.getCanonicalName());
                                        AnalyticsManager.getInstance().sendEvent("contact_iinfo_click",
                                                ParamBuilder.newBuilder().setFrom(1).setStatus(3));
                                    }
                                }
                                AnalyticsManager.getInstance().sendEvent("profile_contact_click",
                                        ParamBuilder.newBuilder().setFrom(from).setType(2).setToUid(userId).setStatus(hasPrivatePic ? 1 : 2).setSource(visitorSource).setAction(visitorAction));
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The arrow drawable is picked by the uid modulo 15, so uid 37 uses "location_detail_7";
     * getIdentifier returns 0 for a missing name and the image is then left unchanged. The click
     * handler on hobbyLayout is attached even if the distance text fails to build.
     */
    private void setLocation(UserInfoEntity userInfoEntity) {
        try {
            String arrowName = "location_detail_" + (userInfoEntity.getUid() % 15);
            final int id = DrawableUtil.getResources().getIdentifier(arrowName, "drawable", VideoChatApp.get().getPackageName());
            if (id > 0) {
                mBinding.arrowImage.setImageResource(id);
            }
            // metres to miles
            String num = String.valueOf(RoundingUtil.getRoundHalfUpDouble(userInfoEntity.getDistance() * 0.0006214));
            // A config value of 0 shows the distance as plain text; any other value hides the
            // number behind a blurred image span.
            if (mViewModel.getUserConfig().getNearbyShowDistance() == 0) {
                mBinding.addressText.setText(getString(R.string.home_limit_location_desc, num));
            } else {
                BitmapView bitmapView = new BitmapView(mActivity);
                bitmapView.setLayoutId(R.layout.layout_number);
                TextView textView = bitmapView.findViewById(R.id.count_text);
                textView.setTextColor(Color.parseColor("#6349FF"));
                textView.setBackgroundColor(Color.parseColor("#faf7f1"));
                textView.setText(num);
                String text = getString(R.string.home_limit_location_desc, num);
                // If the formatted string does not contain num as written, start is -1 and the
                // text is shown without any span.
                int start = text.indexOf(num);
                SpannableString spannableString = new SpannableString(text);
                ImageSpan imageSpan = new ImageSpan(getActivity(), BlurUtils.blur(bitmapView.getBitmap(), 25, true));
                if (start >= 0) {
                    spannableString.setSpan(imageSpan, start, start + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, start + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mBinding.addressText.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The distance row becomes visible even when the text setup threw.
        mBinding.hobbyLayout.setVisibility(View.VISIBLE);
        mBinding.hobbyLayout.setOnClickListener(v -> {
            // Same gate as the contact unlock: non-VIP goes to membership, gold strictly above the
            // location price buys, otherwise the location dialog leads to the shop.
            if (!(mViewModel.getUserInfo().isVipUser())) {
                MemberActivity.start(mActivity, true, 2, 1004, userId);
                AnalyticsManager.getInstance().sendEvent("geo_location_click",
                        ParamBuilder.newBuilder().setFrom(1).setStatus(1));
            } else {
                int locationPrice = unlockContactViewModel.getLocationPrice();
                if (mViewModel.getGold() > locationPrice) {
                    unlockContactViewModel.buyLocation(userId);
                    AnalyticsManager.getInstance().sendEvent("geo_location_click",
                            ParamBuilder.newBuilder().setFrom(1).setStatus(2));
                } else {
                    BaseDialogFragment dialogFragment = UnlockLocationDialog.create(pageNode, userInfoEntity.getAvatar(), locationPrice);
                    dialogFragment.setDialogConfirmListener(fragment -> ShopActivity.start(mActivity, 1003, userId));
                    dialogFragment.show(getChildFragmentManager(), UnlockLocationDialog.class.getCanonicalName());
                    AnalyticsManager.getInstance().sendEvent("geo_location_click",
                            ParamBuilder.newBuilder().setFrom(1).setStatus(3));
                }
            }
            AnalyticsManager.getInstance().sendEvent("profile_map_click",
                    ParamBuilder.newBuilder().setFrom(from).setToUid(userId).setStatus(hasPrivatePic ? 1 : 2).setSource(visitorSource).setAction(visitorAction));
        });
    }

    /**
     * Called by the banner view once its limit is reached; clearing the status makes loadNativeAds
     * take the cache-or-load path instead of the discard path.
     */
    @Override
    public void refreshBannerAd() {
        mAdStatus.reset();
        loadNativeAds();
    }

    /**
     * Used when an ad had to be fetched: once it is cached, loading is cleared and showNativeAds
     * displays it, provided the fragment is still resumed.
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
     * Used when an ad is shown; its container is only made visible once the ad actually appears.
     */
    private AdCallback adListenerAdapter = new AdCallback() {

        @Override
        public void onShow() {
            mAdStatus.shown = true;
            mBinding.frameContainer.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Skips when not resumed, so an ad that finishes loading after a pause stays cached. Style 1
     * shows a native banner and style 2 a native ad; any other style shows nothing. A relayout 50
     * ms later lets the inserted ad view take its size, with a check for a cleared binding.
     */
    private void showNativeAds() {
        if (!isResumed()) {
            return;
        }
        if (mViewModel.isVipUser()) {
            return;
        }
        if (mViewModel.getAdStyle() == 1) {
            AdManager.getInstance().showNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 3,
                    mBinding.bannerAdView, adListenerAdapter);
        } else if (mViewModel.getAdStyle() == 2) {
            AdManager.getInstance().showNativeAd("YOUR_NATIVE_AD_UNIT_ID", mBinding.bannerAdView, adListenerAdapter);
        }
        mBinding.getRoot().postDelayed(() -> {
            if (mBinding != null) {
                mBinding.getRoot().requestLayout();
            }
        }, 50);
    }

    /**
     * If the last ad was shown, it resets the status and drops that cached ad, loading nothing
     * until the next call. Otherwise it shows a cached ad at once or starts a cache load that
     * calls back into showNativeAds. Since onPause already discards shown ads, onResume usually
     * takes the cache-or-load path.
     */
    private void loadNativeAds() {
        if (mViewModel.isVipUser()) {
            return;
        }
        if (mAdStatus.shown) {
            mAdStatus.reset();
            if (mViewModel.getAdStyle() == 1) {
                AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID", 3);
            } else if (mViewModel.getAdStyle() == 2) {
                AdManager.getInstance().removeNativeAdCache("YOUR_NATIVE_AD_UNIT_ID", 0);
            }
        } else {
            if (mViewModel.getAdStyle() == 1) {
                if (AdManager.getInstance().hasNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
                    showNativeAds();
                } else {
                    AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 3, cacheListener);
                }
            } else if (mViewModel.getAdStyle() == 2) {
                if (AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID")) {
                    showNativeAds();
                } else {
                    AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID", cacheListener, 0);
                }
            }

        }
    }

    /**
     * The discard half of loadNativeAds without a reload, so the next onResume requests a new ad
     * instead of showing the one already seen.
     */
    private void refreshAds() {
        if (mViewModel.isVipUser()) {
            return;
        }
        if (mAdStatus.shown) {
            mAdStatus.reset();
            if (mViewModel.getAdStyle() == 1) {
                AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID", 3);
            } else if (mViewModel.getAdStyle() == 2) {
                AdManager.getInstance().removeNativeAdCache("YOUR_NATIVE_AD_UNIT_ID", 0);
            }
        }
    }
}
