/*
 * Offers a recharge to a user who is trying to add a friend, and sends the friend request once a
 * payment comes in. create packs the target user and the shop and request sources into the
 * arguments, and initParam reads them back. initView shows the target's name and avatar, and the
 * confirm button hands off to ShopDialog while this dialog stays open. A PayResultEvent
 * subscription is made in initData and dropped in onDestroyView; when it fires it adds the friend
 * and closes the dialog.
 */
package com.quarovex.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.databinding.DialogChargeActiveChatBinding;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.shop.ShopDialog;

import unnamed.EventBus2;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;

/**
 * Adding a friend is open to users who have recharged (charge active types 2 and 3). Recharge
 * tells the DialogConfirmListener and opens the shop; once a payment is confirmed the friend
 * request goes out and the dialog closes.
 */
public class ChargeActiveAddFriendDialog extends BaseDialogBindingFragment<DialogChargeActiveChatBinding> {

    private IMUser mUser;
    private int mFrom;
    private String mSource;

    public ChargeActiveAddFriendDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * from is the shop's source code; chatFrom and action say where the request started and which
     * charge active type asked for it. source goes with the friend request.
     */
    public static ChargeActiveAddFriendDialog create(IMUser user, String pageNode, int from, int chatFrom,
                                                     String action, String source) {
        ChargeActiveAddFriendDialog dialog = new ChargeActiveAddFriendDialog(pageNode);
        // The width is 82% of the screen width, truncated: a 1080 px screen gives 885 px (885.6
        // cut down).
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        Bundle args = new Bundle();
        args.putSerializable("bundle_data", user);
        args.putInt("bundle_from", from);
        args.putInt("chat_from", chatFrom);
        args.putString("action", action);
        args.putString("source", source);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getClassName() {
        return ChargeActiveAddFriendDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_charge_active_chat;
    }

    @Override
    public void initParam() {
        super.initParam();
        // requireArguments throws for a dialog built without arguments, so instances must come
        // from create; a missing bundle_from reads as 0.
        Bundle args = requireArguments();
        mUser = (IMUser) args.getSerializable("bundle_data");
        mFrom = args.getInt("bundle_from");
        mSource = args.getString("source");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Without a user there is nothing to show or befriend, so the dialog closes before it
        // touches the binding.
        if (mUser == null) {
            dismissDialog();
            return;
        }
        binding.tvTitle.setText(getString(R.string.payshop_charge_add_friend_title, mUser.getNickname()));
        ImageLoader.with(this).load(mUser.getAvatar()).circleCrop().into(binding.ivAvatar);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.tvConfirm.setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                // The listener is told first and then the shop opens on the parent's fragment
                // manager. This dialog is not dismissed here, so it is still registered when the
                // payment event arrives.
                dialogConfirmListener.onConfirm(this);
            }
            ShopDialog.create(mFrom, 2, pageNode).show(getParentFragmentManager());
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The handler does not look at the event's fields: every PayResultEvent delivered while
        // registered sends the request for mUser with mSource and then closes the dialog.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> {
            if (mUser != null) {
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mUser, 1, 0, mSource);
            }
            dismissDialog();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view stops a dismissed dialog from sending friend requests
        // on later payments.
        EventBus2.getDefault().unregister(this);
    }
}
