/*
 * A guide dialog that shows HTML-formatted content and asks the user to report now or later. The
 * choice is passed to a ReportListener. Callers set the content and the listener through the
 * setters. The content is read once in initView, while the listener is read when a button is
 * clicked.
 */
package com.quarovex.live.module.match.report;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

import unnamed.ScreenUtils;

public class UserReportGuideDialog extends BaseDialogFragment {
    /**
     * Width is 82% of screen width, truncated: a 1080 px screen gives (int) 885.6 = 885. The back
     * button and outside touches are turned off, so the two buttons are the only way to close it.
     */
    public UserReportGuideDialog(String tag) {
        super(tag);
        setAnimStyle(2131951891);
        setWidth(((int) (ScreenUtils.getScreenWidth() * 0.82)));
        setIsCancelable(false);
        setIsCanceledOnTouchOutside(false);
        setTransparent(true);
    }

    @Override
    public String getClassName() {
        return UserReportGuideDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return 2131558692;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.text_report).setOnClickListener((v)->{
            // Each button dismisses the dialog even when no listener is set, and then the choice
            // is simply lost.
            if (reportListener != null)
                reportListener.reportNow();
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.text_later).setOnClickListener((v)->{
            if (reportListener != null)
                reportListener.notReport();
            dismissAllowingStateLoss();
        });
        TextView text = view.findViewById(R.id.text_content);
        // Only read here, so setContent must come before initView. A null content leaves the
        // layout's own text in place.
        if (content != null)
            text.setText(Html.fromHtml(content));
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    public String content;



    public interface ReportListener {
        void reportNow();
        void notReport();
    }

    public ReportListener reportListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }
}
