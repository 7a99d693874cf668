package com.quarovex.live.ui.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior whose bar moves up no further than the offset its provider gives (the height
 * of what lies below the header), and that tells a listener when a nested scroll has ended.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Gives how far, in pixels, the app bar may be scrolled up; 0 or less leaves the bar's own
     * scroll range.
     */
    public interface ViewOffsetProvider {
        int getViewOffset();
    }

    public interface ScrollEndListener {
        void onScrollEnd();
    }

    private ViewOffsetProvider mViewOffsetProvider;
    private ScrollEndListener mScrollEndListener;

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewOffsetProvider(ViewOffsetProvider provider) {
        mViewOffsetProvider = provider;
    }

    public void setScrollEndListener(ScrollEndListener listener) {
        mScrollEndListener = listener;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
        limitOffset();
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                               @NonNull int[] consumed) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        limitOffset();
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target,
                                   int type) {
        super.onStopNestedScroll(parent, child, target, type);
        if (mScrollEndListener != null) {
            mScrollEndListener.onScrollEnd();
        }
    }

    /** Pulls the bar back down when it went up further than the provider allows. */
    private void limitOffset() {
        if (mViewOffsetProvider == null) {
            return;
        }
        int max = mViewOffsetProvider.getViewOffset();
        if (max > 0 && getTopAndBottomOffset() < -max) {
            setTopAndBottomOffset(-max);
        }
    }
}
