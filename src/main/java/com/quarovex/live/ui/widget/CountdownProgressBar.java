package com.quarovex.live.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that fills up to a value over a given time, as the countdown of a
 * full-screen ad.
 */
public class CountdownProgressBar extends ProgressBar {

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Fills from the current progress to {@code progress} in {@code durationMs} milliseconds.
     */
    public void setProgress(int progress, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
