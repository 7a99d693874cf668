package com.quarovex.live.module.live.groupmatch;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.databinding.FragmentGroupMatchBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;

import unnamed.EventBus2;
import unnamed.ToastUtil;

/**
 * The group match page, opened from the match pages' bottom controller. While it is shown,
 * GroupMatchViewModel looks for two others to meet, at the configured pace or sped up (the day's
 * free speed-ups first), and opens the group call when they are found. Its creation stops a random
 * match running on the page beneath.
 */
public class GroupMatchFragment extends CommonMvvmFragment<FragmentGroupMatchBinding, GroupMatchViewModel> {

    public GroupMatchFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_group_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<GroupMatchViewModel> onBindViewModel() {
        return GroupMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        EventBus2.getDefault().sendNoMsg("token_on_group_match_page_created");
        updateAccelerate();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.imageClose.setOnClickListener(v -> finishActivity());
        mBinding.textAccelerate.setOnClickListener(v -> {
            if (mViewModel.getGroupMatchFreeMultipleCount() > 0) {
                mViewModel.addGroupMatchFreeMultipleCount();
            }
            mViewModel.startAccelerationMatch();
            updateAccelerate();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.loadStatus.observe(this, status -> mBinding.textStatus.setText(
                status == LoadStatus.FAILURE ? R.string.group_match_retry : R.string.group_match_matching));
        // A match is made: the page goes back to its usual pace, so a speed-up is one the user taps.
        mViewModel.matchResult.observe(this, match -> {
            mViewModel.startDefaultMatch();
            updateAccelerate();
        });
        // Too few diamonds to speed up: matching goes on at the usual pace.
        mViewModel.noticeEvent.observe(this, notice -> {
            ToastUtil.showShort(mActivity, R.string.short_of_coins);
            mViewModel.startDefaultMatch();
            updateAccelerate();
        });
    }

    private void updateAccelerate() {
        int free = mViewModel.getGroupMatchFreeMultipleCount();
        boolean accelerating = mViewModel.acceleration == 1;
        mBinding.textAccelerate.setEnabled(!accelerating);
        mBinding.textAccelerate.setText(accelerating ? getString(R.string.group_match_accelerating)
                : free > 0 ? getString(R.string.group_match_accelerate_free, free)
                : getString(R.string.group_match_accelerate, mViewModel.getGroupMatchPrice()));
    }
}
