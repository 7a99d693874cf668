/*
 * Shows one user's moments through MomentsTabViewModel and a load-more adapter. The uid comes from
 * the arguments, and 0 means the current user. The view model's three events drive the list: a
 * refresh result replaces the rows, a load-more result appends rows, and load-complete stops the
 * spinner and sets the paging footer. Tapping a row's comment count opens the comments pop, and
 * when the pop closes with a moment, that row's count is updated in place. initParam also stores
 * the opening page in the activity-scoped MomentEventViewModel.
 */
package com.quarovex.live.module.moments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.MomentsListResponse;
import com.quarovex.live.databinding.FragmentMomentsChildBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.ui.widget.MomentsImageLayout;

import kotlin.Unit;

import unnamed.CountryUtils;
import unnamed.TimeFormatUtils;

/**
 * The moments of one user, newest first, with pull-to-refresh and paging. Without arguments it
 * lists the current user's own moments.
 */
public class MomentsListFragment extends CommonMvvmFragment<FragmentMomentsChildBinding, MomentsTabViewModel> {

    private static final String BUNDLE_UID = "bundle_uid";
    private static final String BUNDLE_FROM = "bundle_from";

    /**
     * Implementing LoadMoreModule is what lets getLoadMoreModule supply the paging footer and its
     * listener.
     */
    private final MomentsAdapter adapter = new MomentsAdapter();
    /**
     * 0 makes the view model call getMyMomentsList; any other value is sent as the user to list.
     */
    private long uid;

    public MomentsListFragment(String pageNode) {
        super(pageNode);
    }

    /** The arguments for the moments of uid, opened from the page from. */
    public static Bundle createBundle(long uid, int from) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_UID, uid);
        bundle.putInt(BUNDLE_FROM, from);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_moments_child;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<MomentsTabViewModel> onBindViewModel() {
        return MomentsTabViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initParam() {
        Bundle arguments = getArguments();
        // With no arguments or no stored uid this is 0, so the fragment falls back to the current
        // user's own moments.
        uid = arguments == null ? 0 : arguments.getLong(BUNDLE_UID, 0);
        // The comments pop reports where the moments were opened from.
        new ViewModelProvider(requireActivity()).get(MomentEventViewModel.class)
                .setFrom(arguments == null ? 0 : arguments.getInt(BUNDLE_FROM, 0));
    }

    @Override
    public void initView() {
        mBinding.momentsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.momentsRecyclerView.setAdapter(adapter);
        // The view model ignores this while a request is in flight or after an empty page, so
        // repeated footer triggers don't stack requests.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.loadMoreMoments(uid));
        // A refresh resets the view model to page 1 and invalidates any load-more still pending,
        // so stale pages never reach the list.
        mBinding.momentsRefreshLayout.setOnRefreshListener(() -> mViewModel.refreshMoments(uid));
        adapter.addChildClickViewIds(R.id.moment_comment_count);
        // Only the comment count view is registered, so only that view opens the comments.
        adapter.setOnItemChildClickListener((a, view, position) -> openComments(adapter.getItem(position)));
    }

    /** The comments of moment; its row takes the new comment count when they close. */
    private void openComments(MomentsListResponse.Moment moment) {
        // The pop's Kotlin callbacks need Unit returned; the first callback does nothing, and the
        // second gets the moment as it stands after commenting.
        BasePopupView pop = MomentUserDynamicCommitPop.Companion.create(this, pageNode, moment.getId(), moment,
                (popupView, targetY, percent, bottom) -> Unit.INSTANCE, newMoment -> {
                    if (newMoment != null) {
                        // The count is written onto the same object the adapter holds, so
                        // re-binding that row shows the new count without reloading the list.
                        moment.setCommentCount(newMoment.getCommentCount());
                        adapter.notifyItemChanged(adapter.getItemPosition(moment));
                    }
                    return Unit.INSTANCE;
                });
        // create may return null, and then nothing is shown.
        if (pop != null) {
            pop.show();
        }
    }

    @Override
    public void initViewObservable() {
        mViewModel.momentsRefreshResult.observe(getViewLifecycleOwner(), moments -> {
            // The refresh result always ends the spinner and replaces every row; an empty list
            // clears them.
            mBinding.momentsRefreshLayout.setRefreshing(false);
            adapter.setList(moments);
        });
        mViewModel.momentsLoadMoreResult.observe(getViewLifecycleOwner(), adapter::addData);
        mViewModel.momentsLoadComplete.observe(getViewLifecycleOwner(), hasMore -> {
            // The spinner is also stopped here because a failed refresh sends only this event and
            // no refresh result.
            mBinding.momentsRefreshLayout.setRefreshing(false);
            if (hasMore) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A false value, from an empty page or a failed request, ends paging on the
                // footer.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        });
    }

    @Override
    public void initData() {
        mViewModel.refreshMoments(uid);
    }

    @Override
    public void showNoDataView(boolean isShow) {
        mBinding.momentsEmptyText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private static class MomentsAdapter extends BaseQuickAdapter<MomentsListResponse.Moment, BaseViewHolder>
            implements LoadMoreModule {

        MomentsAdapter() {
            super(R.layout.item_moment);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MomentsListResponse.Moment moment) {
            Glide.with(holder.itemView).load(CountryUtils.getSmallAvatar(moment.getAvatar())).circleCrop()
                    .into((android.widget.ImageView) holder.getView(R.id.moment_avatar));
            holder.setText(R.id.moment_name, moment.getName());
            holder.setText(R.id.moment_time, TimeFormatUtils.getTime4IM(getContext(), moment.getCreateTime()));
            holder.setText(R.id.moment_content, moment.getContent());
            // The content line is hidden when the moment has no text, so a picture-only moment
            // shows no empty line.
            holder.setGone(R.id.moment_content, moment.getContent() == null || moment.getContent().isEmpty());
            MomentsImageLayout images = holder.getView(R.id.moment_images);
            images.setImages(moment.getImages());
            holder.setText(R.id.moment_comment_count, String.format(
                    getContext().getString(R.string.moments_comment_count), moment.getCommentCount()));
        }
    }
}
