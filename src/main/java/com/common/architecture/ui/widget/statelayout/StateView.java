package com.common.architecture.ui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame that shows either its content (its own children), an empty notice or a retry notice.
 * A tap on the retry notice calls the retry listener.
 */
public class StateView extends FrameLayout {

    private final TextView mNoticeView;
    private OnClickListener mRetryListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoticeView = new TextView(context);
        mNoticeView.setGravity(Gravity.CENTER);
        mNoticeView.setVisibility(GONE);
        mNoticeView.setOnClickListener(v -> {
            if (mRetryListener != null) {
                mRetryListener.onClick(v);
            }
        });
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show("Nothing here yet");
    }

    public void showRetry() {
        show("Failed to load. Tap to retry");
    }

    private void show(CharSequence notice) {
        if (mNoticeView.getParent() == null) {
            addView(mNoticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mNoticeView) {
                child.setVisibility(notice == null ? VISIBLE : GONE);
            }
        }
        mNoticeView.setText(notice);
        mNoticeView.setVisibility(notice == null ? GONE : VISIBLE);
    }
}
