package com.quarovex.live.module.moments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a moment or a comment; hidden when there is none.
 */
public class MomentsContentTextView extends AppCompatTextView {

    public MomentsContentTextView(Context context) {
        super(context);
    }

    public MomentsContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
        setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }
}
