/*
 * Binds swipe-card records to RecyclerView rows, where each row pages through the card's media,
 * shows profile details and forwards button taps to a CardListener. All rows share one VideoView,
 * controller and preload manager, and startPlay moves that single player into whichever page it
 * plays. A record flagged by updateCardView is handled as newly shown on its next bind: the guide
 * check is scheduled, the card counts against the daily sliding limit, playback restarts and the
 * flag is cleared. Once the limit is reached, the row shows a blurred overlay that counts down to
 * the end of the day, driven by a countDownTimer field shared by all rows and stopped by release.
 */
package com.quarovex.live.module.card;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DecodeFormat;
import com.common.architecture.utils.DateUtil;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.AdapterItemCardBinding;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.profile.detail.ProfileUIEntity;
import com.quarovex.live.ui.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.OnCountDownTimerListener;
import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.ClickThrottle;
import unnamed.BlurTransform;
import unnamed.Constellation;
import unnamed.PreloadManager;
import unnamed.GuideManager;
import unnamed.EventBus2;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.CardEventTracker;
import unnamed.DrawableUtil;
import unnamed.PageSwitchEvent;
import unnamed.TaskExecutor;
import unnamed.AnalyticsRecorder;
import unnamed.ViewUtils;
import unnamed.ServerClock;
import unnamed.ConstellationUtils;
import unnamed.CountDownTimerHelper;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Rows come from the records list, and the per-row view logic lives in the inner CardViewHolder,
 * which reads and writes the adapter fields below.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    public CardListener cardListener;
    public ArrayList<NewFeedUserResponse.Records> records;
    public ArrayList<ProfileUIEntity> mediaEntities;

    /**
     * Read once from the user config in the constructor, so it stays fixed for the adapter's
     * lifetime. It picks the call button art and what a tap on that button does.
     */
    public int cardFeatureType; // 0代表视频，1代表likeAndVideo
    /**
     * Only value 0 puts the record's video first in the pager, lets startPlay run and ties preload
     * pause and resume to page scrolling. Any other value shows only the avatar and the images.
     */
    public int cardMediaType; // 0代表视频滑卡，1代表照片滑卡
    /**
     * Shared by every holder. checkShowLimit sets or clears it, the countdown's onFinish clears
     * it, and while it is true startPlay returns without playing anything.
     */
    public boolean limitReached; // 是否达到上限

    /**
     * 这个VideoView是整个页面共享一个，
     * 因为不能在展示的卡片上同时播放多个视频，
     * 所以这里共享一个，在切换卡片的时候释放，然后播放；
     */
    public final VideoView videoView;
    /**
     * Receives the tag's control view in startPlay each time the shared player is attached to a
     * page.
     */
    public final CardVideoController videoController;
    /**
     * Maps a media URL to the URL the player actually uses, and has its preloading paused and
     * resumed as pages scroll.
     */
    public final PreloadManager preloadManager;
    /**
     * Holds a page index inside a card's pager, not an adapter position. startPlay sets it, and
     * onPageSelected uses it to skip restarting the page that is already playing. The value -1
     * means nothing has played yet.
     */
    public int currentPlayPosition = -1;
    public int initialPosition = -1;
    /**
     * Assigned only through bindToRecyclerView, and it stays null until that is called.
     */
    public RecyclerView recyclerView;

    /**
     * Replaced each time showLimit runs. Only the latest instance is referenced here.
     */
    public CountDownTimerHelper countDownTimer;

    /**
     * The list is kept by reference, not copied. userConfig must be non-null because its getters
     * are called right away.
     */
    public CardAdapter(ArrayList<NewFeedUserResponse.Records> records, VideoView videoView, CardVideoController videoController, PreloadManager preloadManager, UserConfigResponse userConfig) {
        this.records = records;
        this.videoView = videoView;
        this.videoController = videoController;
        this.preloadManager = preloadManager;
        this.cardFeatureType = userConfig.getCardFeatureType();
        this.cardMediaType = userConfig.getCardMediaType();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // All view binding happens in the holder's convert.
        holder.convert(records.get(position));
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(AdapterItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return records == null ? 0 : records.size();
    }

    /**
     * The current list is emptied first, and then the field is pointed at the passed list. After
     * that, the whole adapter is refreshed.
     */
    public void setData(ArrayList<NewFeedUserResponse.Records> records) {
        this.records.clear();
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * The insert range starts at the new size minus the added count. For example, 10 existing plus
     * 5 added gives a size of 15, so notification starts at 10 for 5 items. A null current list
     * makes this a no-op.
     */
    public void addData(ArrayList<NewFeedUserResponse.Records> records) {
        if (this.records != null) {
            this.records.addAll(records);
            notifyItemRangeInserted(getData().size() - records.size(), records.size());
        }
    }
    
    /**
     * positon must be inside the list. Otherwise remove throws IndexOutOfBoundsException before
     * any notification is sent.
     */
    public void removeData(int positon) {
        if (records != null) {
            records.remove(positon);
            notifyItemRemoved(positon);
        }
    }
    
    public ArrayList<NewFeedUserResponse.Records> getData() {
        return records;
    }

    /**
     * The flag makes the next convert for this record run its one-time "card shown" branch, which
     * covers the guide, the limit count, playback and the tracking event.
     */
    public void updateCardView(NewFeedUserResponse.Records entity, int position) {
        entity.setUpdate(true);
        notifyItemChanged(position);
    }

    public void setCardListener(CardListener listener) {
        this.cardListener = listener;
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Stops the shared countdown so no ticks reach a row after the host is done.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.reset();
        }
    }

    /**
     * Each adapter can be bound to only one RecyclerView, so a second call throws. The field is
     * set before setAdapter so getRecyclerView already returns it while the adapter attaches.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (getRecyclerView() != null) {
            throw new RuntimeException("Don't bind twice");
        }
        setRecyclerView(recyclerView);
        getRecyclerView().setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Builds an intent for CommonContainerActivity that carries the fragment name under "fragment"
     * and, only when args is non-null, the bundle under "bundle".
     */
    private Intent getOpenIntent(Context context, String fragName, Bundle args) {
        Intent intent = new Intent(context, CommonContainerActivity.class);
        intent.putExtra("fragment", fragName);
        if (args != null) {
            intent.putExtra("bundle", args);
        }
        return intent;
    }

    /**
     * Callbacks the host supplies. Every use below first checks that the listener is non-null, and
     * isResumed gates whether the guide may appear.
     */
    public interface CardListener {
        boolean isResumed();

        void showGuide();

        void hideGuide();

        void showReport(NewFeedUserResponse.Records records, int position);

        void closeCard(NewFeedUserResponse.Records records, int position);

        void likeCard(NewFeedUserResponse.Records records, int position);

        void addFriend(NewFeedUserResponse.Records records, int position);

        void startCall(NewFeedUserResponse.Records records, int position);

        void startTimer();

        void finishTimer();
    }

    public class CardViewHolder extends BaseViewHolder<NewFeedUserResponse.Records, AdapterItemCardBinding> {
        /**
         * Created once per holder, so the same Runnable instance can be removed from the UI queue
         * before it is scheduled again in convert.
         */
        public Runnable checkGuideTask;
        /**
         * This holder's own media list. The adapter-level mediaEntities is overwritten by every
         * bind, so startPlay and the right-area click read this reference instead.
         */
        private ArrayList<ProfileUIEntity> cardMediaEntities;

        public CardViewHolder(AdapterItemCardBinding binding) {
            super(binding);
            this.checkGuideTask = () -> checkShowGuide();
        }

        /**
         * Runs only when guide 6 is enabled and the host reports it is resumed. It fades the guide
         * layer in, and its completion callback records that the guide no longer needs showing,
         * hides the layer, tells the listener and marks task 6 complete.
         */
        private void checkShowGuide() {
            if (GuideManager.getInstance().isSingleGuideEnable(6)) {
                if (cardListener != null && cardListener.isResumed()) {
                    binding.layoutGuide.setVisibility(View.VISIBLE);
                    binding.layoutGuide.animate().alpha(1).setDuration(250).setStartDelay(200).start();
                    binding.layoutGuide.setBackgroundColor(Color.TRANSPARENT);
                    GuideManager.getInstance().cardPageGuide(() -> {
                        LocalDataSourceImpl.getInstance().setNeedShowCardGuide(false);
                        binding.layoutGuide.setVisibility(View.GONE);
                        if (cardListener != null) {
                            cardListener.hideGuide();
                        }
                        GuideManager.getInstance().completeTask(6);
                    });
                }
            }
        }

        /**
         * Shows the limit overlay and hides the report button. Touches on the mask are all
         * consumed (returning true) and turned into a page-switch event: page 13 is checked first,
         * then 14, and otherwise the event falls back to index 21 with 0.
         */
        private void showLimit() {
            binding.layoutLimit.setVisibility(View.VISIBLE);
            binding.ivReport.setVisibility(View.GONE);
            binding.viewLimitMask.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (AnalyticsRecorder.get().checkPage(13)) {
                        EventBus2.getDefault().send(new PageSwitchEvent(AnalyticsRecorder.get().findIndex(10), AnalyticsRecorder.get().findIndex(13)), PageSwitchEvent.class);
                    } else if (AnalyticsRecorder.get().checkPage(14)) {
                        EventBus2.getDefault().send(new PageSwitchEvent(AnalyticsRecorder.get().findIndex(10), AnalyticsRecorder.get().findIndex(14)), PageSwitchEvent.class);
                    } else {
                        EventBus2.getDefault().send(new PageSwitchEvent(AnalyticsRecorder.get().findIndex(21), 0), PageSwitchEvent.class);
                    }
                    return true;
                }
            });
            // 设置毛玻璃效果
            binding.layoutMedia.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the snapshot happen once, after layout has
                    // given layoutMedia its size. The captured drawing cache is then cropped,
                    // blurred and loaded into ivLimitBlur.
                    binding.layoutMedia.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.layoutMedia.buildDrawingCache();
                    Bitmap bitmap = binding.layoutMedia.getDrawingCache();
                    ImageLoader.with(context)
                            .load(bitmap)
                            .format(DecodeFormat.PREFER_RGB_565)
                            // 压缩JPG图片，0-100
                            .encodeQuality(50)
                            .transform(new CircleCropTransform())
                            .optionalTransform(Bitmap.class, new BlurTransform(VideoChatApp.get(), 8))
                            .into(binding.ivLimitBlur);
                }
            });
            // 剩余时间要精确到s
            long duration = DateUtil.getDailyEndTime(ServerClock.get().getRealTime()) - ServerClock.get().getRealTime();
            if (countDownTimer != null) {
                countDownTimer.reset();
            }
            // The duration is the milliseconds from the server's current time to the day's end
            // time, and the timer ticks every 1000 ms.
            countDownTimer = new CountDownTimerHelper(duration, 1000L);
            countDownTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Worked example with 12,005,000 ms left: the day modulo leaves it unchanged,
                    // giving 12,005 s. Hour = 12,005/3,600 = 3, minute = 200 % 60 = 20 and second
                    // = 12,005 % 60 = 5, so the display reads 03:20:05.
                    long hour = millisUntilFinished % 86400000L / 1000 / 60 / 60 % 24;
                    long minute = millisUntilFinished % 86400000L / 1000 / 60 % 60;
                    long second = millisUntilFinished % 86400000L / 1000 % 60;
                    binding.flipHour.setText(String.format(Locale.ENGLISH, "%02d", hour));
                    binding.flipMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
                    binding.flipSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the overlay and report button are restored and the
                    // shared limit flag is cleared, so startPlay works again for every row.
                    binding.layoutLimit.setVisibility(View.GONE);
                    binding.ivReport.setVisibility(View.VISIBLE);
                    limitReached = false;
                    if (cardListener != null) {
                        cardListener.finishTimer();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            // Each limit display resets the earlier timer before replacing the field, so release()
            // stops the only one running.
            countDownTimer.start();

            // The listener learns that a limit countdown has begun, and finishTimer in onFinish is
            // its counterpart.
            if (cardListener != null) {
                cardListener.startTimer();
            }
        }

        /**
         * position is a page index in this holder's pager. The method scans the pager's attached
         * children for the tag with that position. Pages with an empty URL (avatar and images)
         * return early, and any exception during the scan, such as a child without a MediaViewTag,
         * is swallowed, so playback just does not start.
         */
        private void startPlay(int position) {
            if (limitReached) {
                return;
            }
            try {
                // 这里找到的不一定是当前在展示的
                int childCount = binding.viewPager.getChildCount();
                // 逐个检查child
                for (int i = 0; i < childCount; i++) {
                    CardMediaAdapter.MediaViewTag tag = (CardMediaAdapter.MediaViewTag) binding.viewPager.getChildAt(i).getTag();
                    // 从holder里面取出对应position的比较
                    if (tag.position == position) {
                        // cardMediaEntities is the list built by this holder's last convert.
                        ProfileUIEntity entity = cardMediaEntities.get(position);
                        if (TextUtils.isEmpty(entity.getUrl())) {
                            return;
                        }
                        // The shared player must be detached from its previous page first, because
                        // a View can have only one parent and addView would throw otherwise.
                        ViewUtils.removeViewFormParent(videoView);
                        String playUrl = preloadManager.getPlayUrl(entity.getUrl());
                        videoView.setUrl(playUrl);
                        // Hooks the matching page's control view into the shared controller before
                        // the player is added to that page's container.
                        videoController.addControlComponent(tag.controlView, true);
                        // Index 0 places the video beneath the page's other children in the
                        // container.
                        tag.container.addView(videoView, 0);
                        videoView.setLooping(true);
                        videoView.start();
                        // 记录当前播放的位置
                        currentPlayPosition = position;
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Keeps a daily shown-card counter in local storage. On the same day, a count at or above
         * the limit sets the flag, moves a video card to page 1 (the avatar that follows the
         * video) and shows the overlay 200 ms later. Below the limit, the count is incremented and
         * the time is stamped. On a new day, the count restarts at 1. For example, with a limit of
         * 20, a stored count of 19 becomes 20, and the next card hits the limit.
         */
        public void checkShowLimit(boolean isShowVideo) {
            UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
            int cardCount = LocalDataSourceImpl.getInstance().getShowCardCount();
            boolean isSameDay = DateUtil.isSameDay(LocalDataSourceImpl.getInstance().getShowCardTime(), ServerClock.get().getRealTime());
            if (isSameDay) {
                if (cardCount >= userConfig.getCardSlidingLimit()) {
                    // 如果是视频卡片，切换到头像
                    if (cardMediaType == 0 && isShowVideo) {
                        binding.viewPager.setCurrentItem(1);
                    }
                    limitReached = true;
                    TaskExecutor.runOnUIThread(() -> showLimit(), 200);
                } else {
                    limitReached = false;
                    LocalDataSourceImpl.getInstance().setShowCardTime(ServerClock.get().getRealTime());
                    LocalDataSourceImpl.getInstance().setShowCardCount(++cardCount);
                }
            } else {
                limitReached = false;
                LocalDataSourceImpl.getInstance().setShowCardCount(1);
                LocalDataSourceImpl.getInstance().setShowCardTime(ServerClock.get().getRealTime());
            }
        }

        /**
         * A status of zero or below hides the badge, 1 shows "online", and any other positive
         * value shows "live".
         */
        public void updateOnlineStatus() {
            if (item != null) {
                if (item.getOnlineStatus() <= 0) {
                    binding.layoutOnlineStatus.setVisibility(View.GONE);
                } else {
                    binding.layoutOnlineStatus.setVisibility(View.VISIBLE);
                    if (item.getOnlineStatus() == 1) {
                        binding.tvOnlineStatus.setText(R.string.online);
                        binding.ivOnlineStatus.setImageResource(R.drawable.icon_point_status_online);
                        binding.layoutOnlineStatus.setBackgroundResource(R.drawable.bg_circle_stroke_online);
                    } else {
                        binding.tvOnlineStatus.setText(R.string.live);
                        binding.ivOnlineStatus.setImageResource(R.drawable.icon_point_status_live);
                        binding.layoutOnlineStatus.setBackgroundResource(R.drawable.bg_circle_stroke_live);
                    }
                }
            }
        }

        @Override
        public void convert(NewFeedUserResponse.Records records) {
            super.convert(records);
            binding.tvName.setText(records.getName());
            binding.tvCountry.setText(CountryUtils.getCountryNameSafety(context, records.getCountry()));
            binding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, records.getCountry()));
            Constellation constellation = ConstellationUtils.date2Constellation(context, records.getBirthday(), null);
            if (constellation != null) {
                binding.tvConstellation.setVisibility(View.VISIBLE);
                binding.tvConstellation.setText(constellation.getName());
                DrawableUtil.setDrawableStart(binding.tvConstellation, constellation.getIcon());
            } else {
                binding.tvConstellation.setVisibility(View.INVISIBLE);
            }
            binding.ivReport.setOnClickListener(view -> {
                if (cardListener != null && ClickThrottle.isCanClick()) {
                    cardListener.showReport(records, getAdapterPosition());
                    CardEventTracker.cardReportClickEvent(records.buildParams(), String.valueOf(records.getUid()));
                }
            });
            // Pages are ordered as: the video (only in video mode and when its URL is non-empty),
            // then the avatar every time, then the images. The video can therefore only ever be
            // page 0. Avatar and image entries have an empty URL, which is how startPlay skips
            // them.
            mediaEntities = new ArrayList<>();
            if (cardMediaType == 0) {
                String video = records.getVideo();
                if (!TextUtils.isEmpty(video)) {
                    mediaEntities.add(new ProfileUIEntity.Video(video, records.getVideoFirstFrame()));
                }
            }
            // 默认添加头像
            mediaEntities.add(new ProfileUIEntity.Video("", records.getAvatar()));
            // A null or empty image list adds no pages, which leaves the avatar as the only page
            // when there is no video.
            ArrayList<NewFeedUserResponse.Images> imageList = (ArrayList<NewFeedUserResponse.Images>) records.getImages();
            if (imageList != null && imageList.size() > 0) {
                for (NewFeedUserResponse.Images image : imageList) {
                    mediaEntities.add(new ProfileUIEntity.Video("", image.getImage()));
                }
            }
            // The holder keeps the list that this pager actually shows, for later use by startPlay
            // and the right-area click.
            cardMediaEntities = mediaEntities;
            CardMediaAdapter mediaAdapter = new CardMediaAdapter(mediaEntities, videoView);
            // Setting the offscreen limit to the page count keeps every page attached, which is
            // what lets startPlay find a page by scanning the pager's children.
            binding.viewPager.setOffscreenPageLimit(mediaEntities.size());
            binding.viewPager.setAdapter(mediaAdapter);
            binding.viewPager.setCurrentItem(0);
            binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Recycled holders would otherwise keep listeners from earlier binds, and those would
            // react to this card's page changes.
            binding.viewPager.clearOnPageChangeListeners();
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // scrollStartPage is taken when a drag begins. scrollToLeft becomes true when
                // onPageScrolled reports a lower position than that start page; for example,
                // dragging from page 2 with a reported position of 1 gives true.
                public int scrollStartPage;
                public boolean scrollToLeft;

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        scrollStartPage = binding.viewPager.getCurrentItem();
                    }
                    // Only video cards pause preloading while the pager moves and resume it once
                    // it is idle. Both calls pass the last played page and the direction.
                    if (cardMediaType == 0) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) { // 滚动SCROLL_STATE_IDLE状态
                            // 处于静止的状态，可以恢复预加载
                            preloadManager.resumePreload(currentPlayPosition, scrollToLeft);
                        } else {
                            // 否则就是在滚动中，这里调用暂停预加载
                            preloadManager.pausePreload(currentPlayPosition, scrollToLeft);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    if (position == scrollStartPage) {
                        return;
                    }
                    // 判断是否是向左滚动
                    scrollToLeft = position < scrollStartPage;
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // 根据mediaType是否是video
                    if (cardMediaType == 0) {
                        // 如果是正在播放的，并且不是第一个视频的，就静音，否则取消静音
                        videoView.setMute(videoView.isPlaying() && position > 0);
                    }
                    // Reselecting the page that is already playing does not restart the video.
                    if (position == currentPlayPosition) {
                        return;
                    }
                    // play view
                    if (cardMediaType == 0 && position == 0) {
                        // Only page 0 can hold the video, so returning to it restarts playback.
                        // Other pages never call startPlay.
                        startPlay(position);
                    }
                }
            });
            // Every indicator tab is inflated from adapter_pager_indicator and then bound to this
            // card's pager.
            binding.tabIndicator.setCustomTabView((container, position, adapter) -> LayoutInflater.from(container.getContext())
                    .inflate(R.layout.adapter_pager_indicator, container, false));
            binding.tabIndicator.setViewPager(binding.viewPager);

            // 左右点击区域，0.4s时间, 0, -1, 0对应小幅度左偏右偏，0, 1, 0对应小幅度右偏左偏
            ObjectAnimator leftHor = ObjectAnimator.ofFloat(binding.layoutCard, "rotationY", 0, -1, 0, 0, -1, 0);
            leftHor.setDuration(400);
            ObjectAnimator rightHor = ObjectAnimator.ofFloat(binding.layoutCard, "rotationY", 0, 1, 0, 0, 1, 0);
            rightHor.setDuration(400);
            // Tapping the side areas steps one page back or forward. On the first or last page,
            // the card plays the 400 ms wobble instead, to signal that there are no more pages.
            mediaAdapter.setOnClickAreaListener(new CardMediaAdapter.OnClickAreaListener() {
                @Override
                public void onClickLeftArea(View view, ProfileUIEntity entity, int position) {
                    int currentItem = binding.viewPager.getCurrentItem();
                    if (currentItem > 0) {
                        binding.viewPager.setCurrentItem(currentItem - 1);
                    } else {
                        leftHor.start();
                    }
                }

                @SuppressLint("MissingPermission")
                @Override
                public void onClickRightArea(View view, ProfileUIEntity entity, int position) {
                    int currentItem = binding.viewPager.getCurrentItem();
                    // The upper bound comes from this holder's list. For example, with 3 pages a
                    // right tap on index 2 wobbles instead of paging.
                    if (currentItem < cardMediaEntities.size() - 1) {
                        binding.viewPager.setCurrentItem(currentItem + 1);
                    } else {
                        rightHor.start();
                    }
                }
            });
            // 更新在线状态
            updateOnlineStatus();
            // A single page, meaning just the avatar, hides the indicator but keeps its space in
            // the layout.
            if (mediaEntities.size() <= 1) {
                binding.tabIndicator.setVisibility(View.INVISIBLE);
            } else {
                binding.tabIndicator.setVisibility(View.VISIBLE);
            }
            // Type 0 gets the video-call art. Every other value gets the like-and-video art.
            if (cardFeatureType == 0) {
                binding.ivCall.setBackgroundResource(R.drawable.icon_card_video);
                binding.lottieCall.setAnimation(R.raw.animation_card_video);
            } else {
                binding.ivCall.setBackgroundResource(R.drawable.icon_card_like_and_video);
                binding.lottieCall.setAnimation(R.raw.animation_card_like_and_video);
            }
            // The type-1 call tap shrinks the call button and moves close and like, so a recycled
            // holder must cancel those animations and restore full alpha, scale and zero
            // translation.
            binding.ivCall.animate().cancel();
            binding.ivCall.setAlpha(1f);
            binding.ivCall.setScaleX(1f);
            binding.ivCall.setScaleY(1f);
            binding.lottieCall.animate().cancel();
            binding.lottieCall.setAlpha(1f);
            binding.lottieCall.setScaleX(1f);
            binding.lottieCall.setScaleY(1f);
            binding.ivClose.animate().cancel();
            binding.ivClose.setScaleX(1f);
            binding.ivClose.setScaleY(1f);
            binding.ivClose.setTranslationX(0f);
            binding.ivLike.animate().cancel();
            binding.ivLike.setScaleX(1f);
            binding.ivLike.setScaleY(1f);
            binding.ivLike.setTranslationX(0f);
            binding.lottieCall.playAnimation();
            binding.ivClose.setOnClickListener(view -> {
                if (cardListener != null && ClickThrottle.isCanClick()) {
                    cardListener.closeCard(records, getAdapterPosition());
                }
            });
            binding.ivLike.setOnClickListener(view -> {
                if (cardListener != null && ClickThrottle.isCanClick()) {
                    cardListener.likeCard(records, getAdapterPosition());
                }
            });
            binding.ivCall.setOnClickListener(view -> {
                if (cardListener != null && ClickThrottle.isCanClick()) {
                    // Type 0 starts a call. Type 1 hides the call button, enlarges close and like
                    // and shifts them by 32 dp in opposite directions (mirrored under RTL), then
                    // asks the listener to add a friend. Any other type does nothing.
                    if (cardFeatureType == 0) {
                        cardListener.startCall(records, getAdapterPosition());
                    } else if (cardFeatureType == 1) {
                        binding.ivCall.animate().alpha(0).scaleX(0).scaleY(0).start();
                        binding.lottieCall.animate().alpha(0).scaleX(0).scaleY(0).start();
                        int translation = DensityUtil.dp2px(32);
                        binding.ivClose.animate().scaleX(1.1f).scaleY(1.1f).translationX(DrawableUtil.isRtl() ? -translation : translation).start();
                        binding.ivLike.animate().scaleX(1.1f).scaleY(1.1f).translationX(DrawableUtil.isRtl() ? translation : -translation).start();
                        cardListener.addFriend(records, getAdapterPosition());
                    }
                }
            });
            // 开启预加载
            if (cardMediaType == 0) {
                // Queues the record's video for preloading, keyed by this holder's adapter
                // position.
                PreloadManager.getInstance(context).addPreloadTask(records.getVideo(), getAdapterPosition());
            }
            // Drops any guide check still pending from an earlier bind of this holder, so it
            // cannot fire for the wrong card.
            if (checkGuideTask != null) {
                TaskExecutor.removeUICallback(checkGuideTask);
            }
            // 更新倒计时信息
            if (records.isUpdate()) {
                // 判断是否是卡片回复指引，没有完成，显示1s后
                TaskExecutor.runOnUIThread(checkGuideTask, 1000);
                // The limit check runs before startPlay so that limitReached is current when
                // startPlay reads it.
                checkShowLimit(!TextUtils.isEmpty(records.getVideo()));
                if (cardMediaType == 0) {
                    // The shared player is released before page 0 is tried. If the card has no
                    // video, page 0 is the avatar, and startPlay returns on its empty URL.
                    videoView.release();
                    startPlay(0);
                }
                // Only records with user type 2 send the card-shown event.
                if (records.getUserType() == 2) {
                    // 卡片展示成功事件
                    CardEventTracker.cardReceiveEvent(records.buildParams(), String.valueOf(records.getUid()), String.valueOf(records.getOnlineStatus()), cardFeatureType, cardMediaType);
                }
                // Clearing the flag stops later rebinds, from scrolling or notifyItemChanged, from
                // counting the card or restarting its video again.
                records.setUpdate(false);
            }
        }
    }
}
