package com.quarovex.live.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plays a short approach (zoom in and fade in) animation of its content.
 */
public class ApproachView extends FrameLayout {

    public ApproachView(Context context) {
        super(context);
    }

    public ApproachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(VISIBLE);
        ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(ALPHA, 0f, 1f)).setDuration(400).start();
    }
}
