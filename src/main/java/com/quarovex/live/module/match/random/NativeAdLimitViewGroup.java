/*
 * A FrameLayout that can block every touch meant for its children. onInterceptTouchEvent claims
 * each event when this view's own clickLimit is set or when the shared static
 * AdClickGuard.blockAllClicks is set. Otherwise it defers to normal FrameLayout handling. Both
 * flags are read on every event, so a change applies from the next touch.
 */
package com.quarovex.live.module.match.random;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AdClickGuard;

public class NativeAdLimitViewGroup extends FrameLayout {
    public static final String TAG = NativeAdLimitViewGroup.class.getSimpleName();

    public NativeAdLimitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    /**
     * False by default, so touches pass to children until setClickLimit(true) is called.
     */
    public boolean clickLimit;

    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so setup added in this constructor covers both XML
     * inflation and creation in code.
     */
    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While clicks are limited, children never receive touch events
        if (clickLimit || AdClickGuard.blockAllClicks) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }


    public void setClickLimit(boolean clickLimit) {
        this.clickLimit = clickLimit;
    }
}
