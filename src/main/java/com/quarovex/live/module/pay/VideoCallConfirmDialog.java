/*
 * Shows the callee's name and avatar and the price per minute, and asks the user to confirm the
 * call. The arguments from create are read in initParam, and initView fills the views and sets the
 * reminder checkbox from a stored preference. Confirm saves the checkbox to both stored preference
 * values, tells the confirm listener and dismisses; cancel dismisses without saving.
 */
package com.quarovex.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogVideoCallConfirmBinding;

import unnamed.ImageLoader;
import unnamed.ScreenUtils;

/**
 * Asks the user to confirm a paid video call with its price per minute. Confirming tells the
 * DialogConfirmListener; unticking the reminder turns this confirmation off for later calls.
 */
public class VideoCallConfirmDialog extends BaseDialogBindingFragment<DialogVideoCallConfirmBinding> {

    private IMUser mUser;
    private int mPrice;

    public VideoCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * scene and type say where the call starts; the caller starts it from the confirm listener.
     */
    public static VideoCallConfirmDialog create(String pageNode, int scene, ServerProtocol.LiveVideoType type,
                                                IMUser user, int price) {
        VideoCallConfirmDialog dialog = new VideoCallConfirmDialog(pageNode);
        dialog.setTransparent(true);
        // The width is 82% of the screen width, truncated: a 1080 px screen gives 885 px.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        Bundle args = new Bundle();
        args.putInt("scene", scene);
        args.putSerializable("type", type);
        args.putSerializable("bundle_data", user);
        args.putInt("price", price);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getClassName() {
        return VideoCallConfirmDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_call_confirm;
    }

    @Override
    public void initParam() {
        super.initParam();
        // requireArguments throws unless the dialog came from create; a missing price reads as 0.
        Bundle args = requireArguments();
        mUser = (IMUser) args.getSerializable("bundle_data");
        mPrice = args.getInt("price");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A null user leaves the name and avatar as the layout has them, while the price line is
        // always filled.
        if (mUser != null) {
            binding.tvName.setText(mUser.getNickname());
            ImageLoader.with(this).load(mUser.getAvatar()).circleCrop().into(binding.ivAvatar);
        }
        binding.tvPrice.setText(getString(R.string.payshop_call_price, mPrice));
        // The checkbox starts from the stored preference, so the user sees the choice saved on the
        // last confirm.
        binding.cbRemind.setChecked(LocalDataSourceImpl.getInstance().isVideoCallConfirmPriceSelected());
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(v -> dismissDialog());
        binding.tvConfirm.setOnClickListener(v -> {
            // The checkbox is read only here, so ticking or unticking it and then cancelling
            // changes nothing stored; on confirm, both preference values get this same state.
            boolean remind = binding.cbRemind.isChecked();
            LocalDataSourceImpl.getInstance().setVideoCallConfirmPriceSelected(remind);
            LocalDataSourceImpl.getInstance().setVideoCallConfirmPrice(remind);
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissDialog();
        });
    }
}
