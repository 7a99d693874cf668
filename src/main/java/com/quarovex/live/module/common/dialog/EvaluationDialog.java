/*
 * Shows the evaluation layout and binds it once the view exists. On submit it passes the stored
 * stars and the trimmed note to the app-wide IMViewModel, thanks the user with a toast and closes.
 */
package com.quarovex.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.databinding.DialogEvaluationBinding;

import unnamed.ToastUtil;

/**
 * Asks a user who gave a low rating what to improve, and sends the rating with the answer.
 */
public class EvaluationDialog extends BaseDialogFragment {

    private DialogEvaluationBinding mBinding;
    /**
     * Zero until setRateNum is called; submit sends whatever value is held at that moment.
     */
    private int rateNum;

    public EvaluationDialog(String pageNode) {
        super(pageNode);
    }

    /** The stars the user chose in the rate dialog. */
    public void setRateNum(int rateNum) {
        this.rateNum = rateNum;
    }

    @Override
    public String getClassName() {
        return EvaluationDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_evaluation;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The submit listener reads this binding, so initListener works only after initView has
        // run.
        mBinding = DialogEvaluationBinding.bind(view);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnEvaluationSubmit.setOnClickListener(v -> {
            // Trimmed and possibly empty; an empty note is sent as it is.
            String remark = mBinding.etEvaluation.getText().toString().trim();
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).sendRateReport(rateNum, remark);
            ToastUtil.showShort(VideoChatApp.get(), R.string.evaluation_thanks);
            dismissAllowingStateLoss();
        });
    }
}
