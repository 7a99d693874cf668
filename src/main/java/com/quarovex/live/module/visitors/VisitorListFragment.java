/*
 * Shows a paged two-column grid of visitor records, with pull-to-refresh, load-more, an
 * online-status badge on each row and a video-call button. The view model sends pages through
 * refreshResult and loadMoreResult; the fragment replaces or appends them in VisitorAdapter, and
 * VisitorViewHolder draws each row. Online status stays current through a debounced subscription.
 * One second after a refresh, a resume or the end of a scroll, the uids of the visible rows are
 * subscribed. Pushed updates arrive in onlineStatusChanged and redraw single rows as payload-only
 * changes, and onPause drops the subscription. A tap on the call button requests a price, then
 * checks VIP status and gold before it opens the call screen.
 */
package com.quarovex.live.module.visitors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.databinding.FragmentVisitorListBinding;
import com.quarovex.live.databinding.ItemVisitorListBinding;
import com.quarovex.live.manager.UserOnlineStatusManager;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.pay.OtherSceneCallConfirmDialog;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.quarovex.live.ui.widget.CustomGridLayoutManager;
import com.quarovex.live.ui.widget.refresh.BekiRefreshHeader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.CacheStrategy;
import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.ParamBuilder;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.EventBus2;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.ChatStateManager;
import com.bumptech.glide.RequestBuilder;
import unnamed.AnalyticsRecorder;
import unnamed.ServerClock;
import unnamed.OnlineStatusListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.TabSwitchEvent;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import unnamed.LogUtil;

/**
 * Acts as its own OnlineStatusListener and row child-click listener. The adapter and grid layout
 * manager are only created in initView, so the methods that can run earlier check them for null.
 */
public class VisitorListFragment extends CommonMvvmFragment<FragmentVisitorListBinding, VisitorListViewModel>
        implements OnlineStatusListener, OnItemChildClickListener {
    /**
     * Payload passed to notifyItemChanged so that onBindViewHolder redraws only the status views
     * instead of rebinding the whole row. It is matched against the boxed Integer the payload list
     * holds.
     */
    private static final int ONLINE_STATUS_EVENT = 1;
    /**
     * Limits the visitor_details_show event to the first noDataState emission of this fragment
     * instance.
     */
    private boolean isEmptyEventSent;
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the fragment.
     * It only ever runs the delayed subscription.
     */
    private final Handler mHandler = new Handler();
    /**
     * A single shared Runnable instance, so every removeCallbacks call can cancel the pending
     * post. This is what makes subscribeOnlineStatusDelay a debounce.
     */
    private Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;
    public VisitorAdapter adapter;
    private GridLayoutManager mGridLayoutManager;

    public VisitorListFragment(String pageName) {
        super(pageName);
    }

    /**
     * Asks for the callee's price through RequestCallPriceDialog and gates the call on success. A
     * non-VIP user goes to the membership screen, and a VIP whose gold is below the price goes to
     * the shop. Every other case reaches startMediaCallDirect. For example, gold 60 against price
     * 60 proceeds, while gold 50 against price 60 goes to the shop.
     */
    private void checkStartMediaCall(final int position, final VisitorResponse response) {
        final IMUser imUser = IMUserFactory.createIMUser(response);
        final ServerProtocol.LiveVideoType videoType = ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL;
        final IMLiveUserWrapper liveUserWrapper = IMUserFactory.createLiveWrapperUser(imUser, videoType);
        // The dialog gets its own wrapper built from the same response, while the callbacks below
        // act on liveUserWrapper.
        final RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(response), videoType), videoType, 1003);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int maxTime) {
                if (!mViewModel.isVipUser()) {
                    MemberActivity.start(mActivity, true, 5, 1028, response.getUid());
                    return;
                }
                if (mViewModel.getGold() < price) {
                    showVideoCallNotEnough(liveUserWrapper, price);
                    return;
                }
                // Both failing cases returned above, so the value passed here is true whenever
                // this line is reached.
                liveUserWrapper.setCanVideoCall(mViewModel.getGold() >= price && mViewModel.isVipUser());
                startMediaCallDirect(liveUserWrapper, position, price, maxTime);
            }

            @Override
            public void onPriceFailure() {

            }
        });
        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    /**
     * Builds the arguments for opening this screen, with the uid stored under the key "id".
     */
    public static Bundle createBundle(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", uid);
        return bundle;
    }

    /**
     * Shows a confirm dialog for the given price and starts the call only when the user confirms.
     * The callee is taken from the wrapper's IMUser.
     */
    private void showVideoCallConfirmPrice(IMLiveUserWrapper liveUserWrapper, int position, int price, int maxTime) {
        final BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, 1003,
                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL,
                liveUserWrapper.getImUser(), price);
        dialog.setDialogConfirmListener(dialog1 -> {
            startMediaCallDirect(liveUserWrapper, position, price, maxTime);
        });
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Finds the first row whose uid matches the pushed status, stores the new status on that
     * entity and notifies only that row with the ONLINE_STATUS_EVENT payload. The index is shifted
     * by the header count because notifyItemChanged takes adapter positions, which include
     * headers, while getData holds only data rows. With one header, data index 3 becomes position
     * 4. Because of the break, later rows with the same uid are left unchanged.
     */
    private void notifyItemOnlineStatus(@NonNull SubOnlineStatusInfo subOnlineStatusInfo) {
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                VisitorResponse entity = adapter.getItem(i);
                if (entity == null) {
                    continue;
                }
                if (subOnlineStatusInfo.getUid() == entity.getUid()) {
                    entity.setOnlineStatus(subOnlineStatusInfo.getType());
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount(), ONLINE_STATUS_EVENT);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is logged and swallowed, so it never propagates to the
            // status push caller.
            LogUtil.e(e);
        }
    }

    /**
     * Opens the shop with the callee's uid and shows a short toast alongside it.
     */
    private void showVideoCallNotEnough(IMLiveUserWrapper liveUserWrapper, int price) {
        ShopActivity.start(mActivity, 1016, liveUserWrapper.getImUser().getUid());
        ToastUtil.showShort(VideoChatApp.get(), 2131886812);
    }

    /**
     * Opens CallFragment in a container activity and passes price and maxTime inside a
     * VideoCallTrackerInfo.
     */
    private void startMediaCallDirect(IMLiveUserWrapper liveUserWrapper, int position, int price, int maxTime) {
        Bundle bundle = CallFragment.createBundle(liveUserWrapper, new VideoCallTrackerInfo(1003, price, maxTime));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Builds the screen in this order: status bar, back button, adapter with load-more, grid and
     * scroll listener, refresh layout, first refreshData, row click, then registration with
     * ChatStateManager.
     */
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.setStatusBarView(mActivity, new View[]{mBinding.statusBarView});
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Analytics action 0 marks the back button. The other visitor_details_click sources use 1
        // for a row tap, 2 for the call button and 3 for the empty-state action.
        mBinding.backButton.setOnClickListener(v -> {
            finishActivity();
            AnalyticsManager.getInstance().sendEvent("visitor_details_click",
                    ParamBuilder.newBuilder().setAction(0));
        });
        adapter = new VisitorAdapter();
        adapter.setOnItemChildClickListener(this);
        // Load-more fires automatically at the end of the list, but not when the first page does
        // not fill the screen, so a short list does not fetch a second page on its own.
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setAutoLoadMore(true);
            loadMoreModule.setEnableLoadMore(true);
            loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
            loadMoreModule.setLoadMoreView(new SimpleLoadMoreView());
            loadMoreModule.setOnLoadMoreListener(() -> {
                mViewModel.loadMore();
            });
        }
        // Two columns. The same manager is queried later for the visible position range to
        // subscribe.
        mGridLayoutManager = new CustomGridLayoutManager(getContext(), 2);
        mBinding.recyclerView.setLayoutManager(mGridLayoutManager);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Resubscribes only once scrolling settles, and each idle state restarts the
                // one-second wait.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                }
            }
        });
        mBinding.refreshLayout.setEnabled(true);
        final BekiRefreshHeader mRefreshHeader = new BekiRefreshHeader(getActivity());

        mBinding.refreshLayout.setRefreshHeader(mRefreshHeader);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.refreshData();
        });
        // The refresh layout's own load-more stays off, leaving paging to the adapter's load-more
        // module.
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mViewModel.refreshData();
        // Opens the tapped visitor's profile in a container activity, then logs action 1 with that
        // visitor's uid.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VisitorResponse visitorResponse = (VisitorResponse) adapter.getData().get(position);
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(visitorResponse), 1002, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_VISITOR_LIST));
            AnalyticsManager.getInstance().sendEvent("visitor_details_click",
                    ParamBuilder.newBuilder().setToUid(visitorResponse.getUid()).setAction(1));
        });
        // Registers for online-status pushes. onDestroyView removes the registration, so it lasts
        // as long as the view rather than the fragment.
        ChatStateManager.getInstance().addOnlineStatusHandler(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Stops the pull-to-refresh spinner only on true; false leaves it as it is.
        mViewModel.refreshComplete.observe(this, finish -> {
            if (finish) {
                mBinding.refreshLayout.finishRefresh();
            }
        });
        // True means more pages may follow. False ends the current load and also turns load-more
        // off.
        mViewModel.loadMoreComplete.observe(this, finish -> {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (finish) {
                loadMoreModule.loadMoreComplete();
            } else {
                loadMoreModule.loadMoreComplete();
                loadMoreModule.setEnableLoadMore(false);
            }
        });
        // A refresh replaces the whole list, then schedules a resubscription because the visible
        // uids may have changed.
        mViewModel.refreshResult.observe(this, data -> {
            adapter.setNewInstance(data);
            subscribeOnlineStatusDelay();
        });
        mViewModel.loadMoreResult.observe(this, data -> {
            adapter.addData(data);
        });
        // The result sent is 0 when the list is empty and 1 otherwise.
        mViewModel.noDataState.observe(this, isEmpty -> {
            if (!isEmptyEventSent) {
                AnalyticsManager.getInstance().sendEvent("visitor_details_show",
                        ParamBuilder.newBuilder().setResult(isEmpty ? 0 : 1));
                isEmptyEventSent = true;
            }
        });
    }

    @Override
    public int initContentView() {
        return 2131558774;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<VisitorListViewModel> onBindViewModel() {
        return VisitorListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatStateManager.getInstance().removeOnlineStatusHandler(this);
    }

    /**
     * Ignores positions outside the data list, then handles only the call button id that convert
     * registers. An ActionTracker failure is logged, so the analytics event after it still fires.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (position < 0 || this.adapter.getData().size() <= position) {
            return;
        }
        VisitorResponse item = this.adapter.getItem(position);
        switch (view.getId()) {
            case 2131363148:
                checkStartMediaCall(position, item);
                try {
                    ActionTracker.getInstance().sendEvent("click_videocall", item.getUid());
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                AnalyticsManager.getInstance().sendEvent("visitor_details_click",
                        ParamBuilder.newBuilder().setToUid(item.getUid()).setAction(2));
                break;
            default:
                break;
        }
    }

    /**
     * Leaving the screen cancels any pending subscription and drops the existing ones. onResume
     * schedules a fresh one.
     */
    @Override
    public void onPause() {
        super.onPause();
        unSubscribeOnlineStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeOnlineStatusDelay();
    }

    /**
     * Skipped until the adapter exists and holds rows. Each pushed status is matched on its own,
     * so a batch of n statuses scans the list n times.
     */
    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> arrayList) {
        if (adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        for (SubOnlineStatusInfo match : arrayList) {
            notifyItemOnlineStatus(match);
        }
    }

    /**
     * Hides the empty layout whenever loading is shown, so the empty state from an earlier failure
     * does not stay visible during a new load.
     */
    @Override
    public void showLoadingView(boolean isShow) {
        super.showLoadingView(isShow);
        if (isShow) {
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty layout only when the adapter has no items, so a failed refresh keeps the
     * rows already on screen. It stops any running refresh spinner, switches the texts to the
     * error wording and makes the action button retry refreshData.
     */
    @Override
    public void showNetWorkErrView(boolean isShow) {
        super.showNetWorkErrView(isShow);
        if (adapter.getItemCount() <= 0) {
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.tvEmptyTitle.setText(2131887091);
        mBinding.tvEmptyDesc.setText(2131886467);
        mBinding.tvEmptyAction.setText(R.string.refresh);
        mBinding.tvEmptyAction.setOnClickListener(v -> {
            mViewModel.refreshData();
        });
    }

    /**
     * Toggles between the grid and the empty layout. When the empty layout is shown, the list is
     * cleared and load-more is completed and disabled, so the footer cannot request another page
     * for an empty list.
     */
    @Override
    public void showNoDataView(boolean isShow) {
        super.showNoDataView(isShow);
        mBinding.recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBinding.emptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.tvEmptyTitle.setText(2131888119);
        mBinding.tvEmptyDesc.setText(2131888119);
        mBinding.tvEmptyAction.setText(2131888120);
        // The action switches tabs through a TabSwitchEvent, logs action 3 and closes this screen.
        mBinding.tvEmptyAction.setOnClickListener(v -> {
            EventBus2.getDefault().send(new TabSwitchEvent(AnalyticsRecorder.get().findIndex(10), AnalyticsRecorder.get().findIndex(13)), TabSwitchEvent.class);
            AnalyticsManager.getInstance().sendEvent("visitor_details_click",
                    ParamBuilder.newBuilder().setAction(3));
            finishActivity();
        });
        if (isShow) {
            adapter.setNewInstance(new ArrayList<>());
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.loadMoreComplete();
            loadMoreModule.setEnableLoadMore(false);
        }
    }

    /**
     * Cancels any pending delayed run, then collects the uids in the visible position range and
     * subscribes them for this listener. Positions past the data size are skipped, as are users
     * whose userType is 1. The Set collapses duplicate uids, and nothing is sent when it ends up
     * empty. Exceptions are logged and swallowed.
     */
    public void subscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (mGridLayoutManager == null || adapter == null) return;
            // 重新订阅当前显示的区域
            int lastVisibleItemPosition = mGridLayoutManager.findLastVisibleItemPosition();
            int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
            Set<Long> uids = new HashSet<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i < adapter.getData().size()) {
                    VisitorResponse item = adapter.getItem(i);
                    if (item.getUserType() != 1) {
                        uids.add(item.getUid());
                    }
                }
            }
            if (!uids.isEmpty()) {
                UserOnlineStatusManager.get().subscribe(uids, this, true);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Each call cancels the pending run and restarts the one-second wait. Two scroll stops 300 ms
     * apart therefore cause a single subscription, 1000 ms after the second stop.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000);
    }

    /**
     * Removes the pending run first, so a delayed subscription cannot fire after onPause. It then
     * drops every subscription registered with this fragment as the scene.
     */
    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Grid adapter for visitor rows, with paging provided by its load-more module.
     */
    public class VisitorAdapter extends BaseQuickAdapter<VisitorResponse, BaseViewHolder>
            implements LoadMoreModule {

        public VisitorAdapter() {
            // Layout id 0 is never inflated, because onCreateDefViewHolder builds each row from
            // ItemVisitorListBinding instead.
            super(0);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VisitorResponse item) {
            if (helper instanceof VisitorViewHolder) {
                ((VisitorViewHolder) helper).convert(item);
                // Registers the call button as a clickable child and wires the holder's click
                // listeners, which is how onItemChildClick receives taps on it.
                addChildClickViewIds(2131363148);
                bindViewClickListener(helper, helper.getItemViewType());
            }
        }

        /**
         * Inflates the row binding without attaching it to the parent and hands both the binding
         * and this adapter to the holder.
         */
        @NonNull
        @Override
        public VisitorViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemVisitorListBinding binding = ItemVisitorListBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new VisitorViewHolder(binding, this);
        }

        /**
         * Runs the default bind first. Then, for each ONLINE_STATUS_EVENT payload, it redraws only
         * the status views; any other payload is ignored.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            for (Object object : payloads) {
                if (object != null && object.equals(ONLINE_STATUS_EVENT) && holder instanceof VisitorViewHolder) {
                    ((VisitorViewHolder) holder).updateOnlineStatus();
                }
            }
        }

        /**
         * Forwards attach and detach events to VisitorViewHolder so the holder can react when its
         * view enters or leaves the window.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder instanceof VisitorViewHolder) {
                ((VisitorViewHolder) holder).onViewAttachedToWindow();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof VisitorViewHolder) {
                ((VisitorViewHolder) holder).onViewDetachedFromWindow();
            }
        }
    }

    /**
     * Binds one visitor row: cover image, view count, time since the last view and online status.
     */
    public class VisitorViewHolder extends BaseQuickHolder<VisitorResponse, ItemVisitorListBinding> {

        public CenterCrop imageTransformation;
        public boolean organicAvatar;
        public VisitorAdapter adapter;

        /**
         * Reads the avatar flag from the user config once, when the holder is created, and keeps
         * it for every later bind.
         */
        public VisitorViewHolder(ItemVisitorListBinding binding, VisitorAdapter adapter) {
            super(binding);
            imageTransformation = new CenterCrop();
            this.adapter = adapter;
            this.organicAvatar = mViewModel.getUserConfig().useOrganicAvatar();
        }

        /**
         * Status 0 hides the badge. Status 1 shows one label and activates the indicator. Any
         * other value shows the other label and leaves the indicator deactivated. Does nothing
         * before any data is bound.
         */
        public void updateOnlineStatus() {
            if (data != null) {
                if (data.getOnlineStatus() == 0) {
                    binding.onlineStatusLayout.setVisibility(View.GONE);
                } else {
                    binding.onlineStatusLayout.setVisibility(View.VISIBLE);
                    if (data.getOnlineStatus() == 1) {
                        binding.tvOnlineStatus.setText(2131886532);
                    } else {
                        binding.tvOnlineStatus.setText(2131886530);
                    }
                    binding.onlineIndicator.setActivated(data.getOnlineStatus() == 1);
                }
            }
        }

        /**
         * Loads the cover and fills in the view-count text, which also refreshes the status badge
         * on every full bind.
         */
        @Override
        public void convert(VisitorResponse visitorResponse) {
            super.convert(visitorResponse);
            Context context = binding.getRoot().getContext();
            getAdapterPosition();
            updateOnlineStatus();
            String cover = visitorResponse.getDisplayCover(organicAvatar);
            // The cover is center-cropped both as a plain Bitmap and as an animated WebP, the
            // latter through WebpDrawableTransformation, so animated covers get the same crop.
            RequestBuilder imageRequest = ImageLoader.with(binding.ivCover)
                    .load(cover)
                    .diskCacheStrategy(CacheStrategy.COVER_CACHE)
                    .transform(imageTransformation)
                    .placeholder(2131231794);
            imageRequest.optionalTransform(Bitmap.class, imageTransformation);
            imageRequest.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(imageTransformation));
            imageRequest.into(binding.ivCover);
            binding.tvViewTimes.setText(context.getString(2131888068, visitorResponse.getViewTimes()));
            // Elapsed time since the last view, measured on the server clock. Under one hour the
            // label shows whole minutes with a floor of 1. For example, 150000 ms gives 2 minutes,
            // and 20000 ms gives 0, which is shown as 1. At one hour or more the label is hidden.
            long duration = ServerClock.get().getRealTime() - visitorResponse.getLastViewTime();
            if (duration < 3600 * 1000L) {
                long minute = duration / 1000 / 60;
                binding.tvLastViewTime.setText(context.getString(2131886466, Math.max(1, minute)));
                binding.tvLastViewTime.setVisibility(View.VISIBLE);
                return;
            }
            binding.tvLastViewTime.setVisibility(View.GONE);
        }
    }
}
