package com.quarovex.live.module.common.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogRateBinding;

/**
 * Asks the user to rate the app with one to five stars. Four or five stars lead to the store
 * review (OnReviewListener); fewer lead to the evaluation that asks what to improve
 * (OnEvaluationShowListener, with the stars). "Not now", back or a tap outside close it without a
 * rating (OnDismissListener). Rating with no star chosen does nothing.
 */
public class RateDialog extends BaseDialogFragment {

    public interface OnReviewListener {
        void onReview();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnEvaluationShowListener {
        void onEvaluationShow(int rateNum);
    }

    private DialogRateBinding mBinding;
    private OnReviewListener mOnReviewListener;
    private OnDismissListener mOnDismissListener;
    private OnEvaluationShowListener mOnEvaluationShowListener;

    public RateDialog(String pageNode) {
        super(pageNode);
    }

    public void setOnReviewListener(OnReviewListener listener) {
        mOnReviewListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnEvaluationShowListener(OnEvaluationShowListener listener) {
        mOnEvaluationShowListener = listener;
    }

    @Override
    public String getClassName() {
        return RateDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_rate;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding = DialogRateBinding.bind(view);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnRateSubmit.setOnClickListener(v -> {
            int rateNum = (int) mBinding.ratingBar.getRating();
            if (rateNum <= 0) {
                return;
            }
            dismissAllowingStateLoss();
            if (rateNum >= 4) {
                if (mOnReviewListener != null) {
                    mOnReviewListener.onReview();
                }
            } else if (mOnEvaluationShowListener != null) {
                mOnEvaluationShowListener.onEvaluationShow(rateNum);
            }
        });
        mBinding.btnRateLater.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            notifyDismissed();
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        notifyDismissed();
    }

    private void notifyDismissed() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
