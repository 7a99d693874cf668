/*
 * Lets callers turn swiping off through setScanScroll; while off, the pager neither takes touches
 * from its pages nor handles any itself.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be switched off (for example while an image is zoomed).
 */
public class StaticViewPager extends ViewPager {

    /**
     * Swiping is on by default.
     */
    private boolean mScanScroll = true;

    public StaticViewPager(Context context) {
        super(context);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While off, the ViewPager's own check is skipped entirely, so touches stay with the page.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed by the pager.
        return mScanScroll && super.onTouchEvent(ev);
    }
}
