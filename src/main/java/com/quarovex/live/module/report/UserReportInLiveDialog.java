package com.quarovex.live.module.report;

import android.os.Bundle;
import android.widget.RadioButton;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.databinding.DialogUserReportBinding;

import java.io.File;

import unnamed.ToastUtil;

/**
 * Reports the user of a live call with a screenshot of the call: the user picks a reason (its
 * place in the list, from 1) and the report, the request set by the page with that reason, goes
 * out with the screenshot. After it is sent the action listener hears confirm, so the page can
 * end the call; cancelling hears cancel.
 */
public class UserReportInLiveDialog extends BaseBottomDialogFragment {

    private static final String KEY_USER = "bundle_user";
    private static final String KEY_FILE = "bundle_file";
    private static final String KEY_SCENE = "bundle_scene";

    private ReportRequest reportRequest;

    public UserReportInLiveDialog(String pageNode) {
        super(pageNode);
    }

    /** scene is where the report comes from (1 a live call). */
    public static UserReportInLiveDialog create(IMUser user, File screenshot, int scene, String pageNode) {
        UserReportInLiveDialog dialog = new UserReportInLiveDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putSerializable(KEY_FILE, screenshot);
        bundle.putInt(KEY_SCENE, scene);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setReportRequest(ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_user_report;
    }

    @Override
    public void bindData() {
        DialogUserReportBinding binding = DialogUserReportBinding.bind(requireView());
        Bundle args = requireArguments();
        IMUser user = (IMUser) args.getSerializable(KEY_USER);
        File screenshot = (File) args.getSerializable(KEY_FILE);
        binding.tvReportTitle.setText(getString(R.string.user_report_title, user == null ? "" : user.getNickname()));
        String[] reasons = getResources().getStringArray(R.array.user_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(i + 1);
            button.setText(reasons[i]);
            binding.rgReasons.addView(button);
        }
        binding.btnSubmit.setOnClickListener(v -> {
            int reason = binding.rgReasons.getCheckedRadioButtonId();
            if (reason <= 0 || user == null) {
                return;
            }
            ReportRequest request = reportRequest != null ? reportRequest
                    : new ReportRequest(user.getUid(), reason, null, 0, args.getInt(KEY_SCENE));
            request.setReason(reason);
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).reportUser(request, screenshot);
            ToastUtil.showShort(getString(R.string.user_report_done));
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            }
            dismissAllowingStateLoss();
        });
        binding.btnReportCancel.setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.cancel();
            }
            dismissAllowingStateLoss();
        });
    }
}
