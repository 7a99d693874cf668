/*
 * Lists the users loaded by PartyCallViewModel and lets this user invite each one into the running
 * party's room. onViewCreated builds the adapter and starts the load, and the observer set up in
 * initViewObservable fills the list whenever the friends value changes. invite takes the room id
 * from the first call user in CallUserManager, starts a video party call to the friend, and
 * records the uid in invited. The adapter's convert then reads invited to show that row as sent.
 */
package com.quarovex.live.module.match.party;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.PartyFriendListResponse;
import com.quarovex.live.databinding.DialogPartyCallBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;

import java.util.HashSet;
import java.util.Set;

import unnamed.CallUserItem;
import unnamed.CallUserManager;
import unnamed.CircleCropTransform;
import unnamed.ImageLoader;
import unnamed.LiveMessageSender;

/**
 * Invites users this user called lately into the running party: each invitation calls the user
 * into the party's room.
 */
public class PartyCallDialog extends CommonMvvmBottomDialogFragment<DialogPartyCallBinding, PartyCallViewModel> {

    /**
     * Uids invited from this dialog. convert reads it to switch a row's label, and invite reads it
     * to refuse a second call to the same user. It is not saved, so a new dialog instance starts
     * empty.
     */
    private final Set<Long> invited = new HashSet<>();
    private FriendAdapter friendAdapter;

    public PartyCallDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_party_call;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<PartyCallViewModel> onBindViewModel() {
        return PartyCallViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        friendAdapter = new FriendAdapter();
        // Only taps on the invite label reach the child click listener below; a tap elsewhere on
        // the row does nothing here.
        friendAdapter.addChildClickViewIds(R.id.text_invite);
        friendAdapter.setOnItemChildClickListener((adapter, v, position) -> invite(friendAdapter.getItem(position)));
        mBinding.rvFriends.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvFriends.setAdapter(friendAdapter);
        // The request is answered asynchronously, and its result arrives through the friends
        // observer rather than here.
        mViewModel.loadFriends();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.friends.observe(this, friends -> {
            friendAdapter.setList(friends);
            // An empty list shows text_empty instead of rows, including the empty list the view
            // model sets when loading fails.
            mBinding.textEmpty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void invite(PartyFriendListResponse.Data friend) {
        // The invitation's room id comes from the first call user. With no call user there is no
        // room, so the tap is ignored.
        CallUserItem firstUser = CallUserManager.get().findFirstCallUser();
        // A uid already in invited is also ignored, so a second tap cannot start a second call
        // even before the row redraws.
        if (firstUser == null || invited.contains(friend.getUid())) {
            return;
        }
        // The IMUser is filled field by field from the list entry so that the call carries the
        // friend's profile.
        IMUser user = new IMUser();
        user.setUid(friend.getUid());
        user.setNickname(friend.getNickname());
        user.setAvatar(friend.getAvatar());
        user.setGender(friend.getGender());
        user.setCountry(friend.getCountry());
        user.setUserType(friend.getUserType());
        LiveMessageSender.getInstance().startPartyMediaCall(user.getUid(), user, firstUser.wrapper.getRealRoomId(),
                IMMediaCallType.VIDEO);
        // The uid is recorded only after the call starts. Redrawing the whole list then moves this
        // row to the invited, disabled state.
        invited.add(friend.getUid());
        friendAdapter.notifyDataSetChanged();
    }

    public class FriendAdapter extends BaseQuickAdapter<PartyFriendListResponse.Data, BaseViewHolder> {

        public FriendAdapter() {
            super(R.layout.item_liveb_party_friend);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PartyFriendListResponse.Data item) {
            holder.setText(R.id.text_nickname, item.getNickname());
            // A row already invited gets the invited label and a disabled button, so it takes no
            // further taps.
            boolean sent = invited.contains(item.getUid());
            TextView invite = holder.getView(R.id.text_invite);
            invite.setText(sent ? R.string.party_invited : R.string.party_invite);
            invite.setEnabled(!sent);
            ImageLoader.with(holder.itemView)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.img_default_head)
                    .error(R.drawable.img_default_head)
                    .transform(new CircleCropTransform())
                    .into((ImageView) holder.getView(R.id.image_avatar));
        }
    }
}
