/*
 * A bottom sheet that adds one radio button for each entry of the report reasons array and sends
 * the chosen reason through ReportViewModel. create puts the user and scene into the arguments,
 * and bindData reads them back to set the title and wire submit and cancel. initViewObservable
 * handles the single reportResult event. The submit button stays disabled while a report is in
 * flight and is enabled again only on failure.
 */
package com.quarovex.live.module.report;

import android.app.Application;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.Gson;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.databinding.DialogUserReportBinding;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ToastUtil;

/**
 * Reports a user: the user picks a reason and submits. The report names the user, the reason (its
 * place in the list, from 1) and the scene the dialog was opened from. On success the sheet
 * closes and the dialog action listener, if any, is told confirm.
 */
public class UserReportDialog extends CommonMvvmBottomDialogFragment<DialogUserReportBinding, UserReportDialog.ReportViewModel> {

    /**
     * create writes these keys and bindData reads them back, so both must use the same strings.
     */
    private static final String BUNDLE_USER = "bundle_user";
    private static final String BUNDLE_SCENE = "bundle_scene";

    public UserReportDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Use this rather than the constructor alone. bindData calls requireArguments, which throws
     * when no arguments Bundle was set.
     */
    public static UserReportDialog create(IMUser user, int scene, String pageNode) {
        UserReportDialog dialog = new UserReportDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_USER, user);
        bundle.putInt(BUNDLE_SCENE, scene);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_user_report;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ReportViewModel> onBindViewModel() {
        return ReportViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void bindData() {
        // The user can be null. The title then shows an empty nickname, and submit does nothing.
        IMUser user = (IMUser) requireArguments().getSerializable(BUNDLE_USER);
        int scene = requireArguments().getInt(BUNDLE_SCENE);
        mBinding.tvReportTitle.setText(getString(R.string.user_report_title,
                user == null ? "" : user.getNickname()));
        String[] reasons = getResources().getStringArray(R.array.user_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            // Ids start at 1, so the checked id is the reason code itself; the third reason gets
            // id 3.
            button.setId(i + 1);
            button.setText(reasons[i]);
            mBinding.rgReasons.addView(button);
        }
        mBinding.btnSubmit.setOnClickListener(v -> {
            int reason = mBinding.rgReasons.getCheckedRadioButtonId();
            // getCheckedRadioButtonId gives -1 when nothing is picked, so reason <= 0 means no
            // choice yet. A null user cannot be reported either.
            if (user == null || reason <= 0) {
                return;
            }
            mBinding.btnSubmit.setEnabled(false);
            mViewModel.report(new ReportRequest(user.getUid(), reason, null, 0, scene));
        });
        // Cancel only dismisses the sheet; the action listener is not told anything.
        mBinding.btnReportCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void initViewObservable() {
        // Observing with the view's lifecycle owner ties the observer to the sheet's view, not to
        // the fragment object.
        mViewModel.reportResult.observe(getViewLifecycleOwner(), success -> {
            if (success) {
                ToastUtil.showShort(getString(R.string.user_report_done));
                // The listener is optional. It hears confirm before the sheet is dismissed.
                if (dialogActionListener != null) {
                    dialogActionListener.confirm();
                }
                dismissAllowingStateLoss();
            } else {
                ToastUtil.showShort(getString(R.string.user_report_failed));
                mBinding.btnSubmit.setEnabled(true);
            }
        });
    }

    /** Sends the report as the JSON part "data" and tells whether it went through. */
    public static class ReportViewModel extends CommonViewModel<DataRepository> {

        /**
         * true once the report call reaches onSuccess, false when it fails.
         */
        public final SingleLiveEvent<Boolean> reportResult = new SingleLiveEvent<>();

        public ReportViewModel(@NonNull Application application, DataRepository model) {
            super(application, model);
        }

        void report(ReportRequest request) {
            // Gson turns the whole ReportRequest into the JSON request body.
            RequestBody body = RequestBody.create(new Gson().toJson(request),
                    MediaType.parse("application/json; charset=utf-8"));
            ((DataRepository) mModel).reportUser("V1", body).bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<Void>>() {
                        @Override
                        public void onStart(HttpCall<BaseResponse<Void>> call) {
                        }

                        @Override
                        public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                            // Reaching onSuccess is enough for true; the body type is Void, so
                            // there is no data to read.
                            reportResult.setValue(true);
                        }

                        @Override
                        public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                            super.onError(call, error);
                            // false makes the dialog show the failure toast and enable submit
                            // again.
                            reportResult.setValue(false);
                        }
                    });
        }
    }
}
