/*
 * Shows a two-column feed of nearby users that pages in from DreamLoverNearbyViewModel, with
 * optional full-width ad rows, pull-to-refresh and load-more. LiveData observers drive the screen:
 * loadState runs a fading loading view, and the first non-null users list swaps the placeholder
 * EmptyAdapter for either the MaxRecyclerAdapterX wrapper or NearbyAdapter itself, after which
 * every page is appended. Child clicks pass through onItemChildClick to say-hi, the profile, chat
 * or a priced video-call flow that may send the user to membership or the shop. Feed exposure is
 * reported through two Handler-driven paths that share the per-record exposure flag, so each
 * record is sent at most once.
 */
package com.quarovex.live.module.dreamlover;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentDreamLoverNearbyBinding;
import com.quarovex.live.databinding.ItemDreamNearbyBinding;
import com.quarovex.live.module.ads.MaxRecyclerAdapterX;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.dreamlover.dialog.SayHiBTipsDialog;
import com.quarovex.live.module.dreamlover.dialog.SayHiTipsDialog;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.member.MemberData;
import com.quarovex.live.module.pay.OtherSceneCallConfirmDialog;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.quarovex.live.ui.base.adapter.EmptyAdapter;
import com.quarovex.live.ui.widget.CustomGridLayoutManager;
import com.quarovex.live.ui.widget.refresh.BekiRefreshHeader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import unnamed.AdLimitManager;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import unnamed.BlurTransform;
import unnamed.ChatStateManager;
import unnamed.Conversation;
import unnamed.ConversationManager;
import unnamed.DensityUtil;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import unnamed.DiamondImageSpan;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.IMUserManager;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.LocaleUtil;
import unnamed.LogUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.OnlineStatusHandler;
import unnamed.ParamBuilder;
import unnamed.ProfileRefreshEvent;
import unnamed.RoundingUtil;
import unnamed.ScreenDetector;
import unnamed.ScreenUtils;
import unnamed.ServerClock;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TaskExecutor;
import unnamed.BackgroundTask;
import unnamed.ToastUtil;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class DreamLoverNearbyFragment extends CommonMvvmFragment<FragmentDreamLoverNearbyBinding, DreamLoverNearbyViewModel> implements OnItemChildClickListener, OnLoadMoreListener, OnlineStatusHandler {

    /**
     * Payload: refresh the cover animation of an item
     */
    private static final int BLUE_STATUS_EVENT = 2;

    /**
     * notifyItemChanged payload that makes a bound NearbyItemHolder start its free-call bounce
     * without a full rebind.
     */
    private static final int START_FREE_CALL_ANIM_EVENT = 3;

    /**
     * Payload that stops the free-call bounce and hides its view, sent five seconds after the
     * start payload.
     */
    private static final int STOP_FREE_CALL_ANIM_EVENT = 4;

    /**
     * The page string goes straight to CommonMvvmFragment; the create factory builds through this
     * constructor.
     */
    public DreamLoverNearbyFragment(String page) {
        super(page);
    }

    /**
     * The single running loading fade, kept so a restart can cancel it first and never stack two
     * infinite animators on the same view.
     */
    private ObjectAnimator mLoadingAnimator;

    /**
     * Holds the real feed records; when ads are on, maxAdapter wraps it, and positions must then
     * be mapped back through maxAdapter.getOriginalPosition.
     */
    private NearbyAdapter mAdapter;

    /**
     * The CustomGridLayoutManager installed by initAdapter; it supplies the visible range for
     * exposure reporting and receives the ad span lookup.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * 顶部外边距
     */
    private int mTopPadding;

    /**
     * 广告的Adapter
     */
    private MaxRecyclerAdapterX maxAdapter;

    /**
     * Read from the "bundle_data" argument; 0 maps to exposure source "5" and call scene 22, 2 to
     * "4" and 21, 1 to scene 20, and any other value to "3" and scene 0.
     */
    private int type;

    /**
     * Set after the first free-call request so it is requested once per fragment instance, even if
     * the list is later cleared and refilled.
     */
    private boolean isFreeCallShowed;

    /**
     * 自己的pageIndex
     */
    private int pageIndex;

    /**
     * Fades the view in binding field b from 0 to 1 and back, 800 ms each way, repeating until
     * stopLoadingAlphaAnim; any earlier animator is cancelled first.
     */
    private void startLoadingAlphaAnim() {
        mBinding.b.setVisibility(View.VISIBLE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
        }
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.b, View.ALPHA, 0f, 1f);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    /**
     * Hides the view and drops the animator, so a later start builds a fresh one and a second stop
     * does nothing.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.b.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    /**
     * Only the "data" key is stored, and initParam reads it into pageIndex; Bundle.getInt returns
     * 0 for the "bundle_data" and "source" keys unless a caller adds them.
     */
    public static DreamLoverNearbyFragment create(int data, String page) {
        DreamLoverNearbyFragment fragment = new DreamLoverNearbyFragment(page);
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing keys read as 0, which leaves type at 0 (exposure source "5") and mTopPadding at 0
     * (no padding applied).
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("bundle_data");
            pageIndex = bundle.getInt("data");
            mTopPadding = bundle.getInt("source");
        }
    }

    /**
     * Wires pull-to-refresh, which refetches from the view model and reloads ads when the wrapper
     * exists, sets the placeholder adapter, builds NearbyAdapter and registers scroll and
     * online-status listeners.
     */
    @Override
    public void initView() {
        super.initView();
        BekiRefreshHeader header = new BekiRefreshHeader(this.getActivity());
        mBinding.d.setRefreshHeader(header);
        mBinding.d.setOnRefreshListener(refreshLayout -> {
            mViewModel.fetch();
            if (maxAdapter != null) {
                maxAdapter.loadAds();
            }
        });

        mBinding.d.setEnableLoadMoreWhenContentNotFull(false);
        // The extra top padding goes on the view in binding field e, and the list also gets 4 dp
        // sides and a 60 dp bottom; with a zero or negative value neither is applied.
        if (mTopPadding > 0) {
            mBinding.e.setPadding(0, mTopPadding, 0, 0);
            mBinding.c.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(4), DensityUtil.dp2px(4), DensityUtil.dp2px(60));
        }
        // EmptyAdapter stays attached until the first users list arrives; initAdapter then
        // replaces this layout manager with the CustomGridLayoutManager kept in
        // mGridLayoutManager.
        mBinding.c.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.c.setAdapter(new EmptyAdapter());
        initAdapter();
        mBinding.c.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is only gathered once scrolling settles, and the one-second debounce
                // collapses several quick stops into one report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                    ActionTracker.getInstance().sendEvent("scroll_feed");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast means the host must be MainActivity; for example, with a 2000 px screen
                // the icon appears once the offset passes 4000 px.
                int scrollY = mBinding.c.computeVerticalScrollOffset();
                // 滚动距离大于两屏时显示刷新
                if (scrollY > 2 * ScreenUtils.getScreenHeight()) {
                    ((MainActivity) mActivity).showRefreshIv();
                }
            }
        });
        // Paired with removeOnlineStatusHandler in onDestroyView; onlineStatusChanged itself takes
        // no action.
        ChatStateManager.getInstance().addOnlineStatusHandler(this);
    }

    /**
     * Sets automatic load-more with the preload count from app config and routes child clicks to
     * this fragment; the adapter is not attached to the RecyclerView until the first users list
     * arrives.
     */
    private void initAdapter() {
        mAdapter = new NearbyAdapter();
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(this);
            loadMoreModule.setAutoLoadMore(true);
            loadMoreModule.setLoadMoreView(new SimpleLoadMoreView());
            loadMoreModule.setPreLoadNumber(mViewModel.getAppConfig().getFeedPreLoadNumber());
        }
        mAdapter.setOnItemChildClickListener(this);
        mGridLayoutManager = new CustomGridLayoutManager(getContext(), 2);
        mBinding.c.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Value 0 shows the loading fade only while the placeholder is attached; 1 and 5 do
        // nothing; 2, 3 and 4 end load-more and close the refresh header after 1000 ms, and 3 and
        // 4 also stop MainActivity's refresh animation.
        mViewModel.loadState.observe(this, integer -> {
            switch (integer) {
                case 0:
                    if (mBinding.c.getAdapter() != mAdapter
                            && mBinding.c.getAdapter() != maxAdapter) {
                        startLoadingAlphaAnim();
                    }
                    break;
                case 1:
                case 5:
                    break;
                case 2:
                case 3:
                case 4:
                    if (integer != 2) {
                        ((MainActivity) mActivity).stopRefreshAnim();
                    }
                    BaseLoadMoreModule moreModule = mAdapter.getLoadMoreModule();
                    if (moreModule != null) {
                        moreModule.loadMoreComplete();
                    }
                    mBinding.d.finishRefresh(1000);
                    break;
            }
        });
        // Negative values are ignored; 1 keeps automatic loading and completes the current load, 0
        // marks the end of the feed, and any other non-negative value completes the load but turns
        // automatic loading off.
        mViewModel.footerState.observe(this, state -> {
            if (state < 0) {
                return;
            }
            BaseLoadMoreModule moreModule = mAdapter.getLoadMoreModule();
            if (moreModule != null) {
                moreModule.setAutoLoadMore(state == 1);
                moreModule.setEnableLoadMore(true);
                if (state == 0) {
                    moreModule.loadMoreEnd();
                } else {
                    moreModule.loadMoreComplete();
                }
            }
        });
        // The adapter swap happens once, on the first non-null list; initMaxAdapter may still
        // leave maxAdapter null for VIP users, so the plain adapter is attached in that case.
        mViewModel.users.observe(this, newFeedUserResponses -> {
            if (newFeedUserResponses != null
                    && mBinding.c.getAdapter() != mAdapter
                    && mBinding.c.getAdapter() != maxAdapter) {
                if (mViewModel.getAdStyle() != 0) {
                    initMaxAdapter();
                }
                if (maxAdapter != null) {
                    mBinding.c.setAdapter(maxAdapter);
                } else {
                    mBinding.c.setAdapter(mAdapter);
                }
                stopLoadingAlphaAnim();
            }
            if (newFeedUserResponses != null) {
                // Taken before addData; for example, an empty adapter receiving 10 records counts
                // as the first load and requests a free call for the record at index 0, while the
                // next page does not.
                boolean isFirstLoad = mAdapter.getData().size() == 0;
                mAdapter.addData(newFeedUserResponses);
                subscribeOnlineStatusDelay();
                // 免费拨打动画执行
                if (!isFreeCallShowed
                        && mViewModel.isStrategyEnable()
                        && isFirstLoad
                        && mAdapter.getData().size() > 0) {
                    mViewModel.freeCall(mAdapter.getData().get(0).getUid());
                    isFreeCallShowed = true;
                }
            } else {
                // A null list clears the feed in place, but isFreeCallShowed stays set, so the
                // free call is not requested again.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.limitReached.observe(this, aBoolean -> {
            // do nothing
        });
        // Removes only the first record whose uid matches the posted record, and any error is
        // logged instead of thrown.
        EventBus2.getDefault().register(this, NewFeedUserResponse.Records.class, NewFeedUserResponse.Records.class,
                records -> {
                    // 从Feed流中移除该用户
                    try {
                        NewFeedUserResponse.Records delItem = null;
                        for (NewFeedUserResponse.Records item : mAdapter.getData()) {
                            if (item.getUid() == records.getUid()) {
                                delItem = item;
                                break;
                            }
                        }
                        if (delItem != null) {
                            mAdapter.remove(delItem);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                });
        // A posted "token_refresh_card_page" event refetches the feed and scrolls to the top
        // through onRefreshPage.
        EventBus2.getDefault().register(this, "token_refresh_card_page", this::onRefreshPage);

        // Resets the card's say-hi flag to 0, undoing the optimistic 1 set by the holder's say-hi
        // animation.
        mViewModel.sayHiFailedUid.observe(this, uid -> {
            if (uid != null) {
                notifySayHiStatus(uid, false);
            }
        });
        // Reports the read-message window trigger with source "1", then either shows the simple
        // tips dialog (style 1) or looks up the last unread conversation off the main thread and
        // shows the conversation dialog, falling back to the simple dialog when none exists.
        mViewModel.sayHiUser.observe(this, user -> {
            if (user != null) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "1");
                    jsonObject.put("source", "1");

                    AnalyticsManager.getInstance().sendEvent("trigger_read_msg_window", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                if (mViewModel.getNearbySayHiStyle() == 1) {
                    showSayHiTipsDialog(user);
                } else {
                    TaskExecutor.execute(new BackgroundTask<Conversation>() {
                        @Override
                        public Conversation doInBackground() {
                            return ConversationManager.getInstance().queryLastUnreadConversation();
                        }

                        @Override
                        public void onSuccess(Conversation result) {
                            if (result != null) {
                                showNewSayHiTipsDialog(result, false);
                            } else {
                                showSayHiTipsDialog(user);
                            }
                        }
                    });
                }
            }
        });
        // A profile screen's say-hi result sets the matching card's flag to 1 or 0.
        EventBus2.getDefault().register(this, ProfileRefreshEvent.class, ProfileRefreshEvent.class, event -> {
            if (event != null) {
                notifySayHiStatus(event.getUserId(), event.isSuccess());
            }
        });
        // Always animates data index 0, the same record the free-call request was made for.
        mViewModel.freeCallAllowed.observe(this, aBoolean -> {
            if (aBoolean) {
                startFreeCallAnim(0);// 执行免费拨打提示
            }
        });
        // A full refresh lets convert re-run its VIP-only price label branch; ad rows already in
        // the wrapper are not removed here.
        mViewModel.getVipLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                if (userInfo.getIsVip() == 1) {
                    if (maxAdapter != null) {
                        maxAdapter.notifyDataSetChanged();
                    } else if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 启动免费拨打动画，播放的位置为mData下标
     */
    private void startFreeCallAnim(int position) {
        // Out-of-range indexes are ignored; the header count turns the data index into an adapter
        // position, and the stop is posted five seconds later with the same index.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getData().get(position).setAnimateFreeCall(true);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), START_FREE_CALL_ANIM_EVENT);
            mBinding.c.postDelayed(() -> stopFreeCallAnim(position), 5000L);
        }
    }

    /**
     * 停止免费拨打动画，播放的位置为mData下标
     */
    private void stopFreeCallAnim(int position) {
        // Clears the record flag as well as the view, so a later full rebind in convert will not
        // restart the bounce.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getData().get(position).setAnimateFreeCall(false);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), STOP_FREE_CALL_ANIM_EVENT);
        }
    }


    /**
     * Builds the ad wrapper only for non-VIP users with a non-zero ad style; style 1 picks its own
     * unit id and item layout, and every other non-zero style uses the default pair.
     */
    private void initMaxAdapter() {
        // VIP用户不展示广告
        if (mViewModel.isVipUser()) {
            return;
        }
        // 广告样式
        int adStyle = mViewModel.getAdStyle();
        if (adStyle == 0) {
            return;
        }
        String adUnitId = "YOUR_MAX_AD_UNIT_ID_DEFAULT";
        int adItemStyle = 2131559185;
        if (adStyle == 1) {
            adItemStyle = 2131559182;
            adUnitId = "YOUR_MAX_AD_UNIT_ID_STYLE_1";
        }
        maxAdapter = new MaxRecyclerAdapterX(mActivity, mAdapter, adUnitId);
        // Zero header count and a show rate of 100 are passed to the wrapper before loadAds starts
        // fetching.
        maxAdapter.setHeaderCount(0);
        maxAdapter.setLimitAction(1);
        maxAdapter.setShowRate(100);
        maxAdapter.setAdItemId(adItemStyle);
        maxAdapter.loadAds();
        // Ad rows and two fixed view type values span both columns, and every other row takes one;
        // for example, an ad at wrapper position 4 fills the whole row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (maxAdapter != null) {
                    if (maxAdapter.getItemViewType(position) == 268435729
                            || maxAdapter.getItemViewType(position) == 268436002) {
                        return 2;
                    }
                    if (maxAdapter != null && maxAdapter.isAd(position)) {
                        return 2;
                    }
                } else {
                    if (mAdapter.getItemViewType(position) == 268435729
                            || maxAdapter.getItemViewType(position) == 268436002) {
                        return 2;
                    }
                }
                return 1;
            }
        });
    }

    /**
     * 通知打招呼状态是否成功
     */
    private void notifySayHiStatus(long uid, boolean isSuccess) {
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                NewFeedUserResponse.Records item = mAdapter.getData().get(i);
                if (item.getUid() == uid) {
                    item.setSayHi(isSuccess ? 1 : 0);
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    /**
     * Translates the adapter position to a data index, through the ad wrapper when present, then
     * dispatches by view id: video call (action "1002"), avatar to profile ("2"), root card to
     * say-hi or chat ("1001"); any other registered view, such as iv_say_hi, only reports the
     * click with action "0".
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            int itemPosition = position - mAdapter.getHeaderLayoutCount();
            if (maxAdapter != null) {
                itemPosition = maxAdapter.getOriginalPosition(position);
            }
            NewFeedUserResponse.Records item = mAdapter.getItem(itemPosition);
            if (item == null) {
                return;
            }
            String action = "0";
            if (view.getId() == R.id.iv_video_call) {
                action = "1002";
                checkStartMediaCall(itemPosition, item);
                try {
                    ActionTracker.getInstance().sendEvent("click_videocall", item.getUid());
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            } else if (view.getId() == R.id.siv_avatar) {
                action = "2";

                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(IMUserFactory.createIMUser(item),
                                1001, pageNode,
                                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
                try {
                    long uid = item.getUid();
                    ActionTracker.getInstance().sendEvent("click_discover_tab", uid);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            } else if (view.getId() == R.id.root) {
                action = "1001";
                // A greeting not yet sent triggers the say-hi request; the result comes back
                // through sayHiUser or sayHiFailedUid, and a card already greeted opens the chat
                // instead.
                if (item.getSayHi() == 0) {
                    mViewModel.sayHi(new SayHiRequest(item.getUid(), 1), IMUserFactory.createIMUser(item));
                    AnalyticsManager.getInstance().sendEvent("sayhi_click", ParamBuilder.newBuilder().setToUid(item.getUid())
                            .setFrom(1));
                } else {
                    IMUser user = IMUserFactory.createIMUser(item);
                    try {
                        long uid = item.getUid();
                        ActionTracker.getInstance().sendEvent("click_speech_bubble", uid);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    IMChatActivity.start(getContext(), user.getUid(), user, 1001, pageNode);
                }
            }
            sendItemClickEvent(item, action, itemPosition);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Extends the record's buildParams JSON with viewer VIP state, diamonds, daily unlock count
     * and the action code; online status 0 maps to "offline", 1 to "online" and any other value to
     * "busy".
     */
    private void sendItemClickEvent(NewFeedUserResponse.Records item, String action, int itemPosition) {
        try {
            JSONObject jsonObject = new JSONObject(item.buildParams());
            jsonObject.put("to_uid", String.valueOf(item.getUid()));
            jsonObject.put("vip", mViewModel.isVipUser());
            jsonObject.put("diamond", mViewModel.getGold());
            jsonObject.put("action", action);
            jsonObject.put("daily_unlock", AdLimitManager.get().getDreamLoverUnlockCount());
            jsonObject.put("source", "nearby");
            String status;
            if (item.getOnlineStatus() == 0) {
                status = "offline";
            } else if (item.getOnlineStatus() == 1) {
                status = "online";
            } else {
                status = "busy";
            }
            jsonObject.put("status", status);
            jsonObject.put("page_style", mViewModel.getPageStyle());
            jsonObject.put("meter", item.getDistance());
            jsonObject.put("friend_status", String.valueOf(item.getFriendType()));

            AnalyticsManager.getInstance().sendEvent("discover_item_click", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Fetches the call price through RequestCallPriceDialog, then decides in onPriceSuccess; the
     * wrapper carrying the exposure params is the one used for the shop or the call, while the
     * dialog gets a separate wrapper built without them.
     */
    private void checkStartMediaCall(int position, NewFeedUserResponse.Records record) {
        IMUser user = IMUserFactory.createIMUser(record);
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL;
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(
                user, type);
        wrapper.setVideoCallExposureParams(record.buildParams());
        RequestCallPriceDialog priceDialog = RequestCallPriceDialog.create(pageNode, IMUserFactory.createLiveWrapperUser(
                IMUserFactory.createIMUser(record), type),
                type, getFrom());
        // The strategy path needs both a non-empty showVideoUrl and the strategy flag; it lets
        // calls go ahead without VIP or enough diamonds.
        boolean useStrategy = !TextUtils.isEmpty(mViewModel.showVideoUrl.getValue())
                && mViewModel.isStrategyEnable();
        priceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int callPrice, int canCallTime) {
                // Non-VIP users without the strategy are sent to membership, directly for call
                // style 1 or, when no unread conversation exists, after the background lookup.
                if (!mViewModel.isVipUser() && !useStrategy) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "1");
                        jsonObject.put("source", "2");

                        AnalyticsManager.getInstance().sendEvent("trigger_read_msg_window", jsonObject);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }

                    if (mViewModel.getNearbyCallStyle() == 1) {
                        MemberActivity.start(mActivity, true, 5,
                                1001, record.getUid());
                    } else {
                        TaskExecutor.execute(new BackgroundTask<Conversation>() {
                            @Override
                            public Conversation doInBackground() {
                                return ConversationManager.getInstance().queryLastUnreadConversation();
                            }

                            @Override
                            public void onSuccess(Conversation result) {
                                if (result != null) {
                                    showNewSayHiTipsDialog(result, true);
                                } else {
                                    MemberActivity.start(mActivity, true, 5,
                                            1001, record.getUid());
                                }
                            }
                        });
                    }
                } else {
                    // For example, a VIP with 50 diamonds and a price of 60 goes to the shop; with
                    // the strategy on, the call starts with canVideoCall false, because that flag
                    // needs both VIP and gold at least equal to the price.
                    if (mViewModel.getGold() < callPrice && !useStrategy) {
                        // 通话价格 > 己身钻石时，弹出钻石不足弹窗
                        showVideoCallNotEnough(wrapper, callPrice);
                    } else {
                        wrapper.setCanVideoCall(mViewModel.getGold() >= callPrice && mViewModel.isVipUser());
                        // canCallTime from the price callback is passed on as the campaign value
                        // in the call's tracker info.
                        startMediaCallDirect(wrapper, position, callPrice, canCallTime);
                    }
                }
            }

            @Override
            public void onPriceFailure() {
                // do nothing
            }
        });
        priceDialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    /**
     * Opens membership with the MemberData.GIRL ordinal and the caller's source code.
     */
    private void clickVip(int from) {
        MemberActivity.start(getActivity(), true, MemberData.GIRL.ordinal(), from);
    }

    /**
     * Shows the conversation-based tips dialog; the chat button resolves the IMUser from the
     * conversation id off the main thread and opens chat only if found, and the VIP button uses
     * source 5 for the video-call path or 4 otherwise.
     */
    private void showNewSayHiTipsDialog(Conversation conversation, boolean fromVideoCall) {
        SayHiBTipsDialog dialog = SayHiBTipsDialog.create(conversation.getAvatar(), pageNode, fromVideoCall, 1);
        dialog.setCallback(new SayHiBTipsDialog.ClickCallback() {
            @Override
            public void onIMChatClick() {
                TaskExecutor.execute(new BackgroundTask<IMUser>() {
                    @Override
                    public IMUser doInBackground() {
                        return IMUserManager.getInstance().queryUser(conversation.getConvId());
                    }

                    @Override
                    public void onSuccess(IMUser user) {
                        if (user != null) {
                            IMChatActivity.start(DreamLoverNearbyFragment.this.getContext(), user.getUid(), user,
                                    1002, pageNode);
                        }
                    }
                });
            }

            @Override
            public void onVipClick() {
                int from = fromVideoCall ? 5 : 4;
                MemberActivity.start(mActivity, true, from, 1023, conversation.getConvId());
            }
        });
        dialog.show(getChildFragmentManager(), SayHiTipsDialog.class.getCanonicalName());
        try {
            JSONObject jsonObject = new JSONObject();
            // Type "2" marks the window opened from the video-call path and "1" the say-hi path.
            jsonObject.put("type", fromVideoCall ? "2" : "1");
            jsonObject.put("source", "1");
            AnalyticsManager.getInstance().sendEvent("read_msg_window_show", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Fallback dialog built from the greeted user's avatar; confirming opens membership with
     * source 4 and that user's uid.
     */
    private void showSayHiTipsDialog(IMUser user) {
        BaseDialogFragment dialogFragment = SayHiTipsDialog.create(user.getAvatar(), pageNode);
        dialogFragment.setDialogConfirmListener(fragment -> {
            MemberActivity.start(mActivity, true, 4, 1002, user.getUid());
        });
        dialogFragment.show(getChildFragmentManager(), SayHiTipsDialog.class.getCanonicalName());
    }

    private void showVideoCallConfirmPrice(final IMLiveUserWrapper liveUserWrapper,
                                           final int position, int price, int campaign) {
        // Maps type 1 to scene 20, 2 to 21, 0 to 22 and any other value to 0; confirming the
        // dialog starts the call with the same price and campaign values.
        int scene = type == 1 ? 20 :
                type == 2 ? 21 :
                        type == 0 ? 22 : 0;

        BaseDialogFragment dialogFragment = OtherSceneCallConfirmDialog.create(pageNode, scene,
                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL,
                liveUserWrapper.getImUser(), price);
        dialogFragment.setDialogConfirmListener(fragment -> {
            startMediaCallDirect(liveUserWrapper, position, price, campaign);
        });
        dialogFragment.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Constant source code shared by the price dialog and the call tracker info.
     */
    private int getFrom() {
        return 1002;
    }

    /**
     * Packs the wrapper and tracker info (source, price, campaign) into CallFragment's bundle and
     * opens it in a container activity.
     */
    private void startMediaCallDirect(final IMLiveUserWrapper liveUserWrapper,
                                      final int position, int price, int campaign) {
        final Bundle bundle = CallFragment.createBundle(liveUserWrapper,
                new VideoCallTrackerInfo(getFrom(), price, campaign));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Sends the user to the shop tagged with the callee uid and shows a short toast.
     */
    private void showVideoCallNotEnough(final IMLiveUserWrapper liveUserWrapper,
                                        int price) {
        ShopActivity.start(mActivity, 1001, liveUserWrapper.getImUser().getUid());
        ToastUtil.showShort(VideoChatApp.get(), 2131886812);
    }

    /**
     * Debounce: each call cancels the pending run and reschedules it one second out, so only the
     * last of several calls runs.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000L);
    }

    /**
     * Reports feed exposure for on-screen records not yet flagged; ad rows are skipped, positions
     * are mapped the same way as in onItemChildClick, and the range check drops header, footer and
     * out-of-data positions.
     */
    public void subscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (mGridLayoutManager != null && mAdapter != null) {
                int lastPosition = mGridLayoutManager.findLastVisibleItemPosition();
                int firstPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                Set<Long> onlineSet = new HashSet<>();
                FeedExposureRequest request = null;
                String source = getExposureSource();
                for (int i = firstPosition; i <= lastPosition; i++) {
                    // 忽略广告位
                    if (maxAdapter != null && maxAdapter.isAd(i)) {
                        continue;
                    }
                    int itemPosition = i - mAdapter.getHeaderLayoutCount();
                    if (maxAdapter != null) {
                        itemPosition = maxAdapter.getOriginalPosition(i);
                    }
                    if (itemPosition >= 0 && itemPosition < mAdapter.getData().size()) {
                        NewFeedUserResponse.Records item = mAdapter.getItem(itemPosition);
                        // The flag is set before sending, and the attach-batch path checks it too,
                        // so a record reaches at most one request across both paths.
                        if (item != null && !item.isExposure()) {
                            item.setExposure(true);
                            if (request == null) {
                                request = new FeedExposureRequest(source);
                            }
                            request.getAnchors().add(FeedExposureRequest.Info.buildDreamLoverInfo(item.getContextId(),
                                    mViewModel.getUserInfo().getUid(), item.getUid(), item.getLevel(), item.getCountry(),
                                    ServerClock.get().getRealTime(), item.getPrice(), (int) item.getRuleId(),
                                    source));
                        }
                    }
                }

                // No request is sent when every visible record was already reported.
                if (request != null) {
                    mViewModel.sendFeedExposure(request);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

    }

    /**
     * Only cancels the pending debounced run; nothing already sent is undone.
     */
    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
    }

    /**
     * Batches attached records: the fourth record flushes at once, otherwise a flush runs 200 ms
     * after the latest attach; for example, three attaches 50 ms apart produce one request 200 ms
     * after the third.
     */
    private void collectExpose(NewFeedUserResponse.Records item) {
        mHandler.removeCallbacks(pendingExpose);
        exposeCollections.add(item);
        if (exposeCollections.size() >= 4) {
            pendingExpose.run();
        } else {
            // 最多延迟200ms
            mHandler.postDelayed(pendingExpose, 200L);
        }
    }

    /**
     * Type 0 gives "5", 2 gives "4", and every other value gives "3".
     */
    private String getExposureSource() {
        if (type == 0) {
            return "5";
        } else if (type == 2) {
            return "4";
        }
        return "3";
    }

    /**
     * The view model loads the next page, and the users observer appends it.
     */
    @Override
    public void onLoadMore() {
        mViewModel.loadMore();
    }

    @Override
    public int initContentView() {
        return 2131558709;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<DreamLoverNearbyViewModel> onBindViewModel() {
        return DreamLoverNearbyViewModel.class;
    }

    /**
     * Builds the view model through the app-wide factory tied to the host activity's Application.
     */
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(this.mActivity.getApplication());
    }

    /**
     * The root view is tagged with pageIndex from the "data" argument.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        contentView.setTag(pageIndex);
        return contentView;
    }

    /**
     * Clears every pending callback on mHandler, covering both the debounced report and the
     * exposure batch flush, and detaches the VIP observers and the online-status handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        mViewModel.getVipLiveResult().removeObservers(this);
        ChatStateManager.getInstance().removeOnlineStatusHandler(this);
    }

    /**
     * Sets dark status bar icons, reports exposure for what is visible right away without the
     * debounce, resumes image loading and logs the discover page show event.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        subscribeOnlineStatus();
        ImageLoader.with(this).resumeRequests();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", "nearby");
            jsonObject.put("page_style", mViewModel.getPageStyle());
            AnalyticsManager.getInstance().sendEvent("home_discover_show", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing image requests here matches the resume in onResume, so loads stop while the page
        // is off screen.
        ImageLoader.with(this).pauseRequests();
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> items) {
        // do nothing
    }

    /**
     * Refetches and scrolls to the top without clearing current items; the refresh header is
     * closed after 1000 ms.
     */
    public void onRefreshPage() {
        if (mViewModel != null) {
            mViewModel.fetch();
            mBinding.c.getLayoutManager().scrollToPosition(0);
            mBinding.d.finishRefresh(1000);
        }
    }

    /**
     * Common holder base that keeps a reference to the owning NearbyAdapter for position
     * arithmetic in subclasses.
     */
    public abstract class BaseNearbyHolder<D, V extends ViewDataBinding> extends BaseQuickHolder<D, V> {

        public NearbyAdapter adapter;

        public BaseNearbyHolder(V binding) {
            super(binding);
        }

        @Override
        public void convert(D data) {
            super.convert(data);
        }

    }

    /**
     * Layout id 0 is passed because onCreateDefViewHolder inflates ItemDreamNearbyBinding itself
     * and returns NearbyItemHolder.
     */
    public class NearbyAdapter extends BaseQuickAdapter<NewFeedUserResponse.Records, BaseViewHolder> implements LoadMoreModule {

        public NearbyAdapter() {
            super(0);
        }

        @Override
        public void convert(BaseViewHolder helper, NewFeedUserResponse.Records item) {
            // The full bind is delegated to the holder; the child click ids are then registered
            // and listeners attached so clicks reach onItemChildClick.
            if (helper instanceof NearbyItemHolder) {
                ((NearbyItemHolder) helper).convert(item);
            }

            addChildClickViewIds(R.id.siv_avatar);
            addChildClickViewIds(R.id.iv_say_hi);
            addChildClickViewIds(R.id.iv_video_call);

            bindViewClickListener(helper, helper.getItemViewType());

        }

        @NonNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NearbyItemHolder(ItemDreamNearbyBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }

        /**
         * Each known payload triggers one partial update on the holder; int constants autobox to
         * Integer, so equals matches payloads posted as plain ints.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            for (Object payload : payloads) {
                if (payload != null && payload.equals(BLUE_STATUS_EVENT)) {
                    if (holder instanceof NearbyItemHolder) {
                        ((NearbyItemHolder) holder).updateAnimator();
                    }
                } else if (payload != null && payload.equals(START_FREE_CALL_ANIM_EVENT)) {
                    if (holder instanceof NearbyItemHolder) {
                        ((NearbyItemHolder) holder).startFreeCallAnim();
                    }
                } else if (payload != null && payload.equals(STOP_FREE_CALL_ANIM_EVENT)) {
                    if (holder instanceof NearbyItemHolder) {
                        ((NearbyItemHolder) holder).stopFreeCallAnim();
                    }
                }
            }
        }

    }

    public class NearbyItemHolder extends BaseNearbyHolder<NewFeedUserResponse.Records, ItemDreamNearbyBinding> {

        /**
         * One CenterCrop reused for still bitmaps and, through WebpDrawableTransformation, for
         * animated WebP frames.
         */
        public CenterCrop avatarTransform = new CenterCrop();

        public BlurTransform cornerTransform = new BlurTransform(VideoChatApp.get(), 5);

        public ValueAnimator sayHiAnimator;

        public ObjectAnimator freeCallAnimator; // 免费拨打动画

        /**
         * Captured once per holder from the user config and passed to getDisplayCover to pick the
         * cover.
         */
        public boolean organicAvatar;

        public NearbyItemHolder(@NonNull ItemDreamNearbyBinding binding, NearbyAdapter adapter) {
            super(binding);
            this.adapter = adapter;
            organicAvatar = mViewModel.getUserConfig().useOrganicAvatar();
        }

        /**
         * Attaching the item view queues its record for the batched exposure report.
         */
        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            collectExpose((NewFeedUserResponse.Records) data);
            ScreenDetector.initialize(DreamLoverNearbyFragment.this.getActivity());
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            ScreenDetector.releaseDetector();
        }

        /**
         * Runs only when the view in binding field j is visible, which convert sets for action
         * style 1, and an already running bounce is left alone; the view moves up 8 dp and back,
         * 600 ms each way, until stopped.
         */
        public void startFreeCallAnim() {
            if (binding.j.getVisibility() == View.VISIBLE) {
                if (freeCallAnimator != null && freeCallAnimator.isRunning()) {
                    return;
                }
                binding.f.setVisibility(View.VISIBLE);
                freeCallAnimator = ObjectAnimator.ofFloat(binding.f, View.TRANSLATION_Y, 0, DensityUtil.dp2px(-8));
                freeCallAnimator.setDuration(600L);
                freeCallAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                freeCallAnimator.setRepeatMode(ValueAnimator.REVERSE);
                freeCallAnimator.setRepeatCount(ValueAnimator.INFINITE);
                freeCallAnimator.start();
            }
        }

        public void stopFreeCallAnim() {
            binding.f.setVisibility(View.GONE);
            if (freeCallAnimator != null) {
                freeCallAnimator.cancel();
            }
        }

        /**
         * Prefers the record's GIF and falls back to the display cover; RESOURCE disk caching
         * stores the transformed result, and the two optional transforms keep the crop for both
         * bitmap and WebP results.
         */
        public void updateAbUI() {
            if (data == null) {
                return;
            }
            String gifUrl = TextUtils.isEmpty(data.getGif()) ? data.getDisplayCover(organicAvatar) : data.getGif();

            ImageLoader.with(binding.h).load(gifUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(avatarTransform)
                    .placeholder(2131231794)
                    .optionalTransform(Bitmap.class, avatarTransform)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(avatarTransform))
                    .into(binding.h);
        }

        /**
         * Animated WebP plays only while the fragment is resumed and is stopped otherwise;
         * non-WebP drawables are left as they are.
         */
        public void updateAnimator() {
            Drawable drawable = binding.h.getDrawable();
            if (drawable instanceof WebpDrawable) {
                WebpDrawable drawable1 = (WebpDrawable) drawable;
                if (DreamLoverNearbyFragment.this.isResumed()) {
                    if (!drawable1.isRunning()) {
                        drawable1.start();
                    }
                } else {
                    drawable1.stop();
                }
            }
        }

        /**
         * Sets a fixed text and the activated state whenever a record is bound, without reading
         * its online status.
         */
        public void updateOnlineStatus() {
            if (data != null) {
                binding.p.setText(2131886532);
                binding.i.setActivated(true);
            }
        }

        @Override
        public void convert(NewFeedUserResponse.Records data) {
            super.convert(data);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Parity of the data index picks the column: even gets 8 dp left and 4 dp right, odd
            // the reverse, for example data index 3 gets 4 dp left and 8 dp right, leaving 8 dp
            // outer edges and an 8 dp gap.
            if ((getAdapterPosition() - adapter.getHeaderLayoutCount()) % 2 == 0) {
                layoutParams.rightMargin = (DensityUtil.dp2px(4));
                layoutParams.leftMargin = (DensityUtil.dp2px(8));
            } else {
                layoutParams.rightMargin = (DensityUtil.dp2px(8));
                layoutParams.leftMargin = (DensityUtil.dp2px(4));
            }

            if (TextUtils.isEmpty(data.getName())) {
                // A record without a name shows its uid, formatted with Locale.US so the digits
                // stay ASCII.
                binding.n.setText(String.format(Locale.US, "USER ID:%d", data.getUid()));
            } else {
                binding.n.setText(data.getName());
            }
            // Meters times 0.0006214 gives miles; for example, 1500 m becomes 0.9321 before
            // RoundingUtil rounds it half up.
            binding.m.setText(DrawableUtil.resourceString(2131887957, String.valueOf(RoundingUtil
                    .getRoundHalfUpDouble(data.getDistance() * 0.0006214))));

            updateOnlineStatus();
            updateAbUI();
            updateAnimator();
            if (data.getSayHi() == 1) {
                binding.g.setImageResource(2131232353);
            } else {
                binding.g.setImageResource(2131232352);
            }

            // Clicks are ignored while the say-hi animation runs; otherwise the click is forwarded
            // with the header-adjusted position, and a greeting not yet sent also starts the local
            // animation.
            binding.c.setOnClickListener(v -> {
                if (sayHiAnimator != null && sayHiAnimator.isRunning()) {
                    return;
                }
                if (mAdapter.getOnItemChildClickListener() != null) {
                    mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                }
                if (data.getSayHi() == 0) {
                    sayHiAnim(data);
                }
            });
            UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
            // INVISIBLE rather than GONE keeps the hidden control's space, so the card layout does
            // not shift between styles.
            if (userConfig.getNearbyActionStyle() == 1) {
                binding.j.setVisibility(View.VISIBLE);
                binding.c.setVisibility(View.INVISIBLE);
            } else {
                binding.j.setVisibility(View.INVISIBLE);
                binding.c.setVisibility(View.VISIBLE);
            }

            // A config value of 1 hides the distance; any other value shows it.
            if (userConfig.getNearbyShowDistance() == 1) {
                binding.m.setVisibility(View.INVISIBLE);
            } else {
                binding.m.setVisibility(View.VISIBLE);
            }
            // 处理免费拨打动画
            if (this.data.isAnimateFreeCall()) {
                startFreeCallAnim();
            } else {
                stopFreeCallAnim();
            }
            // 处理钻石标签
            if (mViewModel.isVipUser()) {
                binding.o.setVisibility(View.VISIBLE);
                int price = data.getPrice();
                // Builds a token followed by the formatted price text, replaces the token with a
                // diamond image span and colors the price digits; if the price string is not
                // found, setSpan throws, and the catch falls back to the plain text.
                String rawText = String.format("%s %s", "R.drawable.ic_diamond_12sp",
                        getString(2131887904, price));
                try {
                    int dIndex = rawText.indexOf("R.drawable.ic_diamond_12sp");
                    String priceStr = String.format(LocaleUtil.getAppLocale(), "%d", price);
                    int pIndex = rawText.indexOf(priceStr);
                    SpannableString spannableString = new SpannableString(rawText);
                    DiamondImageSpan imageSpan = new DiamondImageSpan(DreamLoverNearbyFragment.this.getContext(), 2131231541, 1);
                    spannableString.setSpan(imageSpan, dIndex, dIndex + "R.drawable.ic_diamond_12sp".length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD031")),
                            pIndex, pIndex + priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, dIndex, dIndex + "R.drawable.ic_diamond_12sp".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.o.setText(spannableString);
                } catch (Exception e) {
                    LogUtil.e(e);
                    binding.o.setText(rawText);
                }

            } else {
                binding.o.setVisibility(View.GONE);
            }

        }//end convert

        /**
         * Scales the icon 1 to 0 to 1 and swaps to the greeted image once below 0.5, so the swap
         * happens while the icon is smallest; the record is marked greeted at once and reset later
         * only if sayHiFailedUid reports a failure.
         */
        private void sayHiAnim(NewFeedUserResponse.Records data) {
            sayHiAnimator = ValueAnimator.ofFloat(1f, 0f, 1f);
            sayHiAnimator.addUpdateListener(animation -> {
                float evaluateValue = (float) animation.getAnimatedValue();

                if (evaluateValue < 0.5f) {
                    binding.g.setImageResource(2131232353);
                }
                binding.g.setScaleX(evaluateValue);
                binding.g.setScaleY(evaluateValue);
            });

            sayHiAnimator.start();

            data.setSayHi(1);
        }
    }//end NearbyItemHolder

    /**
     * 延时订阅在线状态，处理滚动停下才开始订阅
     */
    private final Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;

    /**
     * Records waiting for the next batched exposure flush; the flush clears it after sending.
     */
    private ArrayList<NewFeedUserResponse.Records> exposeCollections = new ArrayList<>();

    /**
     * Builds one FeedExposureRequest from the collected records not yet flagged, sends it if
     * non-empty and then clears the batch; if an error is thrown first, the batch is kept for the
     * next flush.
     */
    private final Runnable pendingExpose = () -> {
        try {
            FeedExposureRequest request = null;
            String source = getExposureSource();
            for (NewFeedUserResponse.Records item : exposeCollections) {
                if (!item.isExposure()) {
                    item.setExposure(true);
                    if (request == null) {
                        request = new FeedExposureRequest(source);
                    }
                    request.getAnchors().add(FeedExposureRequest.Info.buildDreamLoverInfo(item.getContextId(),
                            mViewModel.getUserInfo().getUid(), item.getUid(), item.getLevel(),
                            item.getCountry(), ServerClock.get().getRealTime(), item.getPrice(),
                            (int) item.getRuleId(),
                            source));
                }
            }

            if (request != null) {
                mViewModel.sendFeedExposure(request);
            }
            exposeCollections.clear();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    };

    /**
     * Shared by the one-second report debounce and the 200 ms batch timer, and onDestroyView
     * clears all of its callbacks.
     */
    private final Handler mHandler = new Handler();

}
