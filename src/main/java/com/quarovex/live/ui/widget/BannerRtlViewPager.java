/*
 * Watches every touch before the pager handles it and keeps a flag of whether a finger is down,
 * readable through isTouching and reported to the optional callback.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * The banner pager: it tells its callback when a finger goes down and up, so that the caller can
 * pause auto-scrolling while the user touches it.
 */
public class BannerRtlViewPager extends RtlViewPager {

    public interface OnTouchCallback {
        void onTouch(boolean touch);
    }

    private OnTouchCallback mOnTouchCallback;
    private boolean mTouching;

    public BannerRtlViewPager(Context context) {
        super(context);
    }

    public BannerRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchCallback(OnTouchCallback callback) {
        mOnTouchCallback = callback;
    }

    public boolean isTouching() {
        return mTouching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action ignores extra pointers, so only the first finger down and the final up
        // or cancel change the state.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setTouching(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setTouching(false);
        }
        // The event is always passed on, so tracking never changes how the pager swipes.
        return super.dispatchTouchEvent(ev);
    }

    private void setTouching(boolean touching) {
        mTouching = touching;
        // The flag is updated even when no callback is set.
        if (mOnTouchCallback != null) {
            mOnTouchCallback.onTouch(touching);
        }
    }
}
