package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be blocked: while blocked it neither intercepts nor handles touch
 * events, unless events are enabled for its children (block and enable together hand every touch
 * to the page).
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mBlockEvent;
    private boolean mEnableEvent;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockEvent(boolean block) {
        mBlockEvent = block;
    }

    public void setEnableEvent(boolean enable) {
        mEnableEvent = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mBlockEvent && !mEnableEvent && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mBlockEvent && super.onTouchEvent(ev);
    }
}
