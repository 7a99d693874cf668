/*
 * Builds once, in the constructor, a centred row of a small spinner and a grey label; the only
 * state changed afterwards is that row's visibility, hidden while the list has no more data.
 */
package com.quarovex.live.ui.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer: a spinner and the given text while the next page loads. Once the list says
 * there is no more data the footer shows nothing.
 */
public class CustomRefreshFooter extends SimpleComponent implements RefreshFooter {

    private final LinearLayout mContent;

    public CustomRefreshFooter(Context context, String text) {
        super(context, null, 0);
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.HORIZONTAL);
        mContent.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in dp scaled by density: 12 dp padding above and below, an 18 dp spinner and 8
        // dp before the text; at density 2 these are 24, 36 and 16 px.
        int padding = (int) (12 * density);
        mContent.setPadding(0, padding, 0, padding);

        int spinnerSize = (int) (18 * density);
        ProgressBar spinner = new ProgressBar(context);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.setMarginEnd((int) (8 * density));
        mContent.addView(spinner, spinnerParams);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(13);
        textView.setTextColor(0xFF999999);
        mContent.addView(textView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mContent, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // INVISIBLE rather than GONE, so the footer keeps its height while empty.
        mContent.setVisibility(noMoreData ? View.INVISIBLE : View.VISIBLE);
        // True tells the refresh layout that the footer handles the no-more-data state itself.
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // No delay is asked for once loading finishes.
        return 0;
    }
}
