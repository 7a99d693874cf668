/*
 * Shows one page of the dream lover list in a two-column grid fed by DreamLoverChildViewModel. The
 * arguments carry the page type, which initView copies into the view model, and an index that
 * becomes the root view's tag. initViewObservable turns the view model's events into adapter
 * changes: a null list clears the rows, a page is appended, load states stop the refresh and
 * load-more spinners, an unlocked uid clears the lock on matching rows, and a refused unlock opens
 * the shop with a toast.
 */
package com.quarovex.live.module.dreamlover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.DreamLoverResponseData;
import com.quarovex.live.databinding.FragmentDreamLoverChildBinding;
import com.quarovex.live.databinding.ItemDreamLoverBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.quarovex.live.ui.widget.CustomGridLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;

import unnamed.BlurTransform;
import unnamed.ImageLoader;
import unnamed.ToastUtil;

/**
 * A discover tab of dream lovers (type 0 hot, 1 new, 2 God) in two columns. A locked lover shows
 * blurred; a tap unlocks it with diamonds, or opens the shop when the diamonds are short. A tap on
 * an unlocked lover opens the profile.
 */
public class DreamLoverChildFragment extends CommonMvvmFragment<FragmentDreamLoverChildBinding, DreamLoverChildViewModel> {

    /** The source of a profile or shop opened from here. */
    private static final int FROM = 1001;

    /**
     * Created in initView; every observer below works on it.
     */
    private LoverAdapter mAdapter;
    /**
     * From the "data" argument, read in initParam; it stays 0 when there are no arguments.
     */
    private int pageIndex;

    public DreamLoverChildFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * type goes under "bundle_data" and index under "data"; initView and initParam read these keys
     * back.
     */
    public static DreamLoverChildFragment create(int type, int index, String pageNode) {
        DreamLoverChildFragment fragment = new DreamLoverChildFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        bundle.putInt("data", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageIndex = bundle.getInt("data");
        }
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Type falls back to 0 without arguments. It has to be set before the first fetch, which
        // sends it as a request parameter.
        mViewModel.type = bundle == null ? 0 : bundle.getInt("bundle_data");
        mBinding.getRoot().setTag(pageIndex);
        mAdapter = new LoverAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DreamLoverResponseData.DreamLoverResponse lover = mAdapter.getItem(position);
            // A locked lover starts an unlock instead of opening the profile; the outcome arrives
            // later through unlockedUid or unlockRefusedUid.
            if (lover.isLock()) {
                mViewModel.unlock(lover.getUid());
            } else {
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(lover.getUid(), FROM, pageNode,
                                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
            }
        });
        // Paging is driven by the adapter's own load-more module, which is why the refresh
        // layout's load-more is switched off below.
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(() -> mViewModel.loadMore());
        mBinding.recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        mBinding.refreshLayout.setEnableLoadMore(false);
        // A pull calls fetch, which restarts at page 1; the view model posts a null list first so
        // the old rows go.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.fetch());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.lovers.observe(this, lovers -> {
            if (lovers == null) {
                // Null is the refresh marker: setNewInstance(null) empties the list before the
                // first page's records are appended.
                mAdapter.setNewInstance(null);
            } else {
                // Each non-null value is one page, appended after the rows already shown.
                mAdapter.addData(lovers);
            }
        });
        mViewModel.loadState.observe(this, state -> {
            // States 2, 3 and 4 (done, failed, done and empty) stop both spinners; 0 and 1 leave
            // them running.
            if (state >= 2) {
                mBinding.refreshLayout.finishRefresh();
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            // Only 4, a first page with no records, shows the empty text; every other state hides
            // it.
            mBinding.tvEmpty.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        });
        mViewModel.hasMore.observe(this, hasMore -> {
            // False tells the module that the end has been reached, so it stops asking for more
            // pages.
            if (!hasMore) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        mViewModel.unlockedUid.observe(this, uid -> {
            // The scan covers every row, so each row with that uid is unlocked. The notified
            // position adds the header count because adapter positions include headers.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getUid() == uid) {
                    mAdapter.getData().get(i).setLock(false);
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                }
            }
        });
        mViewModel.unlockRefusedUid.observe(this, uid -> {
            // A refusal covers both too few diamonds and the daily limit; in either case the shop
            // opens with FROM and the uid.
            ShopActivity.start(mActivity, FROM, uid);
            ToastUtil.showShort(VideoChatApp.get(), 2131886812);
        });
    }

    /**
     * mViewModel is null until onCreateContentView has run, so a call made before then is dropped.
     */
    public void onRefreshPage() {
        if (mViewModel != null) {
            mViewModel.fetch();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_lover_child;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<DreamLoverChildViewModel> onBindViewModel() {
        return DreamLoverChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // A non-null factory, so the base uses it instead of the default provider factory.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    public class LoverAdapter extends BaseQuickAdapter<DreamLoverResponseData.DreamLoverResponse, BaseViewHolder>
            implements LoadMoreModule {

        public LoverAdapter() {
            // Passes no layout id, because onCreateDefViewHolder inflates rows through view
            // binding itself.
            super(0);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LoverHolder(ItemDreamLoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DreamLoverResponseData.DreamLoverResponse item) {
            // Holders of any other type are left untouched.
            if (helper instanceof LoverHolder) {
                ((LoverHolder) helper).convert(item);
            }
        }
    }

    public class LoverHolder extends BaseQuickHolder<DreamLoverResponseData.DreamLoverResponse, ItemDreamLoverBinding> {

        public LoverHolder(ItemDreamLoverBinding binding) {
            super(binding);
        }

        @Override
        public void convert(DreamLoverResponseData.DreamLoverResponse item) {
            super.convert(item);
            binding.tvName.setText(item.getName());
            // The unlock label shows only on locked rows.
            binding.tvUnlock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
            binding.tvUnlock.setText(R.string.dream_lover_unlock);
            // Both branches load into the avatar, so a recycled holder does not keep the blur
            // (radius 25) from its last item.
            if (item.isLock()) {
                ImageLoader.with(binding.ivAvatar).load(item.getAvatar())
                        .transform(new BlurTransform(VideoChatApp.get(), 25)).into(binding.ivAvatar);
            } else {
                ImageLoader.with(binding.ivAvatar).load(item.getAvatar()).into(binding.ivAvatar);
            }
        }
    }
}
