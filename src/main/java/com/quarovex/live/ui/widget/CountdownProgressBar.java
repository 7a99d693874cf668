package com.quarovex.live.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that fills up to a value over a given number of seconds, as the
 * countdown of a full-screen ad.
 */
public class CountdownProgressBar extends ProgressBar {

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Fills from the current progress to {@code progress} in {@code seconds}.
     */
    public void setProgress(int progress, long seconds) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
