package com.quarovex.live.module.moments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The replies under a moment comment.
 */
public class CommentsLayout extends LinearLayout {

    public CommentsLayout(Context context) {
        super(context);
    }

    public CommentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
