/*
 * A warning dialog that shows HTML-formatted content with one acknowledge button, which only
 * dismisses it. The content must be set through setContent before the view is built.
 */
package com.quarovex.live.module.match.report;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

import unnamed.ScreenUtils;

public class UserWarningDialog extends BaseDialogFragment {
    /**
     * Cancelling and outside touches are turned off, so the acknowledge button is the only way
     * out. Width is 82% of screen width, truncated to int.
     */
    public UserWarningDialog(String tag) {
        super(tag);
        setAnimStyle(2131951891);
        setWidth(((int) (ScreenUtils.getScreenWidth() * 0.82)));
        setIsCancelable(false);
        setIsCanceledOnTouchOutside(false);
        setTransparent(true);
    }

    @Override
    public String getClassName() {
        return UserWarningDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return 2131558693;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.text_i_know).setOnClickListener((v)->{
            dismissAllowingStateLoss();
        });
        TextView text_content = view.findViewById(R.id.text_content);
        // Content is read once here. A null value keeps the layout's default text, and setting
        // content later does not update the view.
        if (content != null)
            text_content.setText(Html.fromHtml(content));
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }


    public String content;
    public void setContent(String content) {
        this.content = content;
    }
}
