package com.quarovex.live.module.report;

import android.graphics.BitmapFactory;
import android.os.Bundle;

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
 * Reports the user of a live call with a screenshot of the call: the user picks a reason and the
 * report (the request set by the page, with that reason) goes out with the screenshot. After it
 * is sent the action listener hears confirm, so the page can end the call; cancelling hears
 * cancel.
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
        if (screenshot != null && screenshot.exists()) {
            binding.ivScreenshot.setImageBitmap(BitmapFactory.decodeFile(screenshot.getAbsolutePath()));
        }
        binding.rgReason.setOnCheckedChangeListener((group, checkedId) -> binding.tvSubmit.setEnabled(checkedId != -1));
        binding.tvSubmit.setOnClickListener(v -> {
            int reason = reasonOf(binding.rgReason.getCheckedRadioButtonId());
            if (reason == 0 || user == null) {
                return;
            }
            ReportRequest request = reportRequest != null ? reportRequest
                    : new ReportRequest(user.getUid(), reason, null, 0, args.getInt(KEY_SCENE));
            request.setReason(reason);
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).reportUser(request, screenshot);
            ToastUtil.showShort(requireContext(), R.string.report_sent);
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            }
            dismissAllowingStateLoss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.cancel();
            }
            dismissAllowingStateLoss();
        });
    }

    /** The reason codes: 1 nudity, 2 abuse, 3 fake profile, 4 other; 0 when none is picked. */
    private static int reasonOf(int checkedId) {
        if (checkedId == R.id.rb_report_nudity) {
            return 1;
        } else if (checkedId == R.id.rb_report_abuse) {
            return 2;
        } else if (checkedId == R.id.rb_report_fake) {
            return 3;
        } else if (checkedId == R.id.rb_report_other) {
            return 4;
        }
        return 0;
    }
}
