/*
 * Shows one language's fairy board users in a two-column grid, driven by FairyBoardChildViewModel.
 * initView gives the view model the language, wires the board adapter's load-more and item taps,
 * and puts FairyBoardEmptyAdapter on the list as a placeholder. The first non-null records swap in
 * the real adapter with a fresh grid layout manager. loadState stops the refresh and any running
 * load-more and switches between the list and the empty text, while loadMoreState ends paging or
 * turns it back on.
 */
package com.quarovex.live.module.fairyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.databinding.FragmentFairyBoardChildBinding;
import com.quarovex.live.databinding.ItemFairyBoardStyleAvatarBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.quarovex.live.ui.widget.CustomGridLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;

import unnamed.ImageLoader;

/**
 * One language of the fairy board ("hot" for the hot list): its users in two columns, page by
 * page, more loaded at the end of the list. The placeholder grid stands until the first page comes;
 * the empty text shows when there is nobody.
 */
public class FairyBoardChildFragment extends CommonMvvmFragment<FragmentFairyBoardChildBinding, FairyBoardChildViewModel> {

    /** The source of a profile opened from the board. */
    private static final int FROM = 1001;

    /**
     * Created in initView but attached to the list only once records arrive.
     */
    private BoardAdapter mAdapter;

    /**
     * Without arguments, initView falls back to the "hot" board.
     */
    public FairyBoardChildFragment() {
        this("");
    }

    public FairyBoardChildFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * The language goes under "bundle_data", the key that initView reads.
     */
    public static FairyBoardChildFragment create(String language, String pageNode) {
        FairyBoardChildFragment fragment = new FairyBoardChildFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putString("bundle_data", language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // A missing bundle or a missing key both give "hot".
        mViewModel.setLanguage(bundle == null ? "hot" : bundle.getString("bundle_data", "hot"), null);
        mAdapter = new BoardAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.loadMore());
        // The tap reads from the board adapter, so it can only fire once that adapter is attached,
        // which happens after records arrive.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(mAdapter.getItem(position).getUid(), FROM, pageNode,
                                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL)));
        mBinding.recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 2));
        // The placeholder stands until the first records arrive; its grid is replaced at the swap
        // below.
        mBinding.recyclerView.setAdapter(new FairyBoardEmptyAdapter());
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        // Paging comes from the board adapter's load-more module, so the refresh layout's own
        // load-more is off.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.fetch());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.records.observe(this, records -> {
            // Null is the refresh marker: the board list is emptied before the new page is added.
            if (records == null) {
                mAdapter.setNewInstance(null);
                return;
            }
            // The swap happens once, on the first non-null records; later pages find mAdapter
            // attached and are only appended.
            if (mBinding.recyclerView.getAdapter() != mAdapter) {
                // A grid of its own: the placeholder's span rule would span the rows past its eight.
                mBinding.recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 2));
                mBinding.recyclerView.setAdapter(mAdapter);
            }
            mAdapter.addData(records);
        });
        mViewModel.loadState.observe(this, state -> {
            // States 2 and above stop the pull-to-refresh spinner.
            if (state >= 2) {
                mBinding.refreshLayout.finishRefresh();
                // A last page has ended loading more already (loadMoreState comes first).
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            // Nobody on the board: the placeholder grid gives way to the empty text.
            boolean empty = state == 4;
            mBinding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            // Every state but 4 shows the list again, so a later refresh that finds users brings
            // it back.
            mBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        mViewModel.loadMoreState.observe(this, state -> {
            // 0 means there are no more pages, so the module shows its end and stops loading; any
            // other value switches load-more back on.
            if (state == 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_child;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<FairyBoardChildViewModel> onBindViewModel() {
        return FairyBoardChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    public class BoardAdapter extends BaseQuickAdapter<FairyBoardResponseData.FairyBoardResponse, BaseViewHolder>
            implements LoadMoreModule {

        public BoardAdapter() {
            // Passes no layout id, because onCreateDefViewHolder inflates rows through view
            // binding itself.
            super(0);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BoardHolder(ItemFairyBoardStyleAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FairyBoardResponseData.FairyBoardResponse item) {
            // Holders of any other type are left untouched.
            if (helper instanceof BoardHolder) {
                ((BoardHolder) helper).convert(item);
            }
        }
    }

    public class BoardHolder extends BaseQuickHolder<FairyBoardResponseData.FairyBoardResponse, ItemFairyBoardStyleAvatarBinding> {

        public BoardHolder(ItemFairyBoardStyleAvatarBinding binding) {
            super(binding);
        }

        @Override
        public void convert(FairyBoardResponseData.FairyBoardResponse item) {
            super.convert(item);
            binding.tvName.setText(item.getName());
            // Each bind loads into the same view, replacing the image a recycled row showed
            // before.
            ImageLoader.with(binding.ivAvatar).load(item.getAvatar()).into(binding.ivAvatar);
        }
    }
}
