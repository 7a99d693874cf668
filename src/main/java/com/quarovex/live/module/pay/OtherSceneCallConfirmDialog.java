/*
 * Shows a call's price along with the callee's name and avatar, and reports a confirm to the
 * DialogConfirmListener the caller supplied. create puts the user and the price into the arguments
 * together with the scene and the call type. initParam reads the user and the price back, and
 * initView fills the views from them. Cancel just dismisses; confirm notifies the listener and
 * then dismisses.
 */
package com.quarovex.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.databinding.DialogPriceConfirmBinding;

import unnamed.ImageLoader;
import unnamed.ScreenUtils;

/**
 * Asks the user to confirm a paid video call started outside chat and profile (nearby, visitors),
 * with its price per minute. Confirming tells the DialogConfirmListener.
 */
public class OtherSceneCallConfirmDialog extends BaseDialogBindingFragment<DialogPriceConfirmBinding> {

    private IMUser mUser;
    private int mPrice;

    public OtherSceneCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * scene and type say where the call starts; the caller starts it from the confirm listener.
     */
    public static OtherSceneCallConfirmDialog create(String pageNode, int scene, ServerProtocol.LiveVideoType type,
                                                IMUser user, int price) {
        OtherSceneCallConfirmDialog dialog = new OtherSceneCallConfirmDialog(pageNode);
        // The dialog is made transparent and 82% of the screen width, so a 720 px screen gives 590
        // px (590.4 truncated).
        dialog.setTransparent(true);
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
        return OtherSceneCallConfirmDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_price_confirm;
    }

    @Override
    public void initParam() {
        super.initParam();
        // requireArguments throws for a dialog not built through create; a missing price reads as
        // 0.
        Bundle args = requireArguments();
        mUser = (IMUser) args.getSerializable("bundle_data");
        mPrice = args.getInt("price");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A null user leaves the name and avatar as the layout has them, but the price line is
        // still filled; for example, a price of 30 formats payshop_call_price with 30.
        if (mUser != null) {
            binding.tvName.setText(mUser.getNickname());
            ImageLoader.with(this).load(mUser.getAvatar()).circleCrop().into(binding.ivAvatar);
        }
        binding.tvPrice.setText(getString(R.string.payshop_call_price, mPrice));
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(v -> dismissDialog());
        binding.tvConfirm.setOnClickListener(v -> {
            // The listener runs before dismissDialog, so it receives the dialog while it is still
            // showing.
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissDialog();
        });
    }
}
