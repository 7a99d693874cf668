package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a moment picture that takes the like gesture.
 */
public class LoveView extends FrameLayout {

    public LoveView(Context context) {
        super(context);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
