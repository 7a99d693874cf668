/*
 * Shows the user's friends in a vertical list. initData asks the view model for the friends, the
 * view model's friendsResult feeds the list adapter, and showNoDataView toggles the empty text.
 * Each row shows a small circular avatar, the name, the country name and an online mark.
 */
package com.quarovex.live.module.friend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.FriendListResponse;
import com.quarovex.live.databinding.FragmentFriendsBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;

import unnamed.CountryUtils;

/**
 * The user's friends: avatar, name, country and whether each is online.
 */
public class FriendsFragment extends CommonMvvmFragment<FragmentFriendsBinding, FriendsViewModel> {

    /**
     * One adapter per fragment. initView sets it on each new RecyclerView, and every result
     * replaces the adapter's whole list.
     */
    private final FriendsAdapter adapter = new FriendsAdapter();

    public FriendsFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_friends;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<FriendsViewModel> onBindViewModel() {
        return FriendsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initView() {
        mBinding.friendsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.friendsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        // Tied to the view's lifecycle, so a recreated view observes afresh. A null list from the
        // view model is handed to setList as it is.
        mViewModel.friendsResult.observe(getViewLifecycleOwner(), adapter::setList);
    }

    @Override
    public void initData() {
        // The result arrives through friendsResult. An empty or missing list instead makes the
        // view model report no data, which ends up in showNoDataView.
        mViewModel.getFriends();
    }

    @Override
    public void showNoDataView(boolean isShow) {
        mBinding.friendsEmptyText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private static class FriendsAdapter extends BaseQuickAdapter<FriendListResponse.Friend, BaseViewHolder> {

        FriendsAdapter() {
            super(R.layout.item_friend);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FriendListResponse.Friend friend) {
            Glide.with(holder.itemView).load(CountryUtils.getSmallAvatar(friend.getAvatar())).circleCrop()
                    .into((ImageView) holder.getView(R.id.friend_avatar));
            holder.setText(R.id.friend_name, friend.getName());
            // A missing country becomes an empty code, so the name lookup is never given null.
            holder.setText(R.id.friend_country, CountryUtils.getCountryNameSafety(getContext(),
                    friend.getCountry() == null ? "" : friend.getCountry()));
            // Only status 1 shows the online mark; any other value hides it.
            holder.setVisible(R.id.friend_online, friend.getOnlineStatus() == 1);
        }
    }
}
