/*
 * Shows the gold granted by an ad reward and closes on its single button. The reward travels in
 * the arguments, is read in initParam and shown in initView, which also posts the gold refresh
 * token as soon as the view is built. The button listener is kept as a plain field rather than in
 * the arguments.
 */
package com.quarovex.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.databinding.DialogRewardDiamondBinding;

import unnamed.EventBus2;
import unnamed.ScreenUtils;

/**
 * Tells the user how many diamonds an ad reward brought. The button tells the OnBtnClickListener
 * and closes; the balance is refreshed either way.
 */
public class DialogRewardDiamondDialog extends BaseDialogBindingFragment<DialogRewardDiamondBinding> {

    private AdRewardResponse mReward;
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * The no-argument constructor lets the fragment framework re-create the dialog; it passes an
     * empty page node.
     */
    public DialogRewardDiamondDialog() {
        this("");
    }

    public DialogRewardDiamondDialog(String pageNode) {
        super(pageNode);
    }

    public static DialogRewardDiamondDialog create(AdRewardResponse reward, String pageNode) {
        DialogRewardDiamondDialog dialog = new DialogRewardDiamondDialog(pageNode);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        Bundle args = new Bundle();
        args.putSerializable("bundle_data", reward);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    @Override
    public String getClassName() {
        return DialogRewardDiamondDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_diamond;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing arguments leave mReward null, and initView then shows 0 gold instead of failing.
        mReward = getArguments() == null ? null : (AdRewardResponse) getArguments().getSerializable("bundle_data");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.tvGold.setText(getString(R.string.payshop_reward_gold, mReward == null ? 0 : mReward.getGold()));
        // The token is posted when the view is created, so the balance refresh does not wait for
        // the button.
        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvOk.setOnClickListener(v -> {
            // The listener is optional; the dialog closes whether or not one was set.
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onClick();
            }
            dismissDialog();
        });
    }

    public interface OnBtnClickListener {
        void onClick();
    }
}
