package com.quarovex.live.module.live;

import android.os.Bundle;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogLiveChargeBinding;
import com.quarovex.live.module.shop.ShopDialog;

/**
 * Asks to top up diamonds during a call: shows the balance, and the recharge button opens the shop
 * for the call's pay scene.
 */
public class LiveChargeDialog extends BaseBottomDialogFragment {

    private static final String KEY_PAY_SCENE = "bundle_pay_scene";
    private static final String KEY_PROFILE_FROM = "bundle_profile_from";

    public LiveChargeDialog(String pageNode) {
        super(pageNode);
    }

    /** payScene is the shop entry reported for the purchase; profileFrom the profile the call came from. */
    public static LiveChargeDialog create(int payScene, String profileFrom, String pageNode) {
        LiveChargeDialog dialog = new LiveChargeDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAY_SCENE, payScene);
        bundle.putString(KEY_PROFILE_FROM, profileFrom);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_live_charge;
    }

    @Override
    public void bindData() {
        DialogLiveChargeBinding binding = DialogLiveChargeBinding.bind(requireView());
        binding.tvBalance.setText(String.valueOf(LocalDataSourceImpl.getInstance().getUserAsset()));
        binding.tvRecharge.setOnClickListener(v -> {
            Bundle args = requireArguments();
            ShopDialog.create(args.getInt(KEY_PAY_SCENE), 2, pageNode, args.getString(KEY_PROFILE_FROM))
                    .show(getParentFragmentManager());
            dismissAllowingStateLoss();
        });
        binding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
