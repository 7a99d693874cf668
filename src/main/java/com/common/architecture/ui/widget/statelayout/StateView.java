/*
 * Swaps the visible children of a FrameLayout for one centered message and back again. showState
 * hides every visible child except the message view and records each one it hid in mHiddenContent.
 * showContent makes exactly those children visible again and hides the message, so children the
 * caller had hidden itself stay hidden.
 */
package com.common.architecture.ui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarovex.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame around content that can show, in the content's place, a note that there is nothing to
 * show (showEmpty) or that loading failed (showRetry); showContent shows the content again.
 */
public class StateView extends FrameLayout {

    private final List<View> mHiddenContent = new ArrayList<>();
    private TextView mStateText;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (View child : mHiddenContent) {
            child.setVisibility(View.VISIBLE);
        }
        mHiddenContent.clear();
        if (mStateText != null) {
            mStateText.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        showState(R.string.framework_state_empty);
    }

    public void showRetry() {
        showState(R.string.framework_state_retry);
    }

    private void showState(int textId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are already hidden are skipped. A second showState call finds the
            // content GONE, so nothing is added to the list twice.
            if (child != mStateText && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                mHiddenContent.add(child);
            }
        }
        // The message view is created on the first state shown and reused for both the empty and
        // the retry text.
        if (mStateText == null) {
            mStateText = new TextView(getContext());
            mStateText.setGravity(Gravity.CENTER);
            addView(mStateText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mStateText.setText(textId);
        mStateText.setVisibility(View.VISIBLE);
    }
}
