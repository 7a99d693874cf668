package com.quarovex.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that can be locked: while switching is disabled a tap does not toggle it and the
 * intercept listener is told instead (for example to say that the option needs VIP).
 */
public class InterceptSwitchCompat extends SwitchCompat {

    public interface InterceptListener {
        void onIntercept();
    }

    private boolean mSwitchingEnabled = true;
    private InterceptListener mInterceptListener;

    public InterceptSwitchCompat(Context context) {
        super(context);
    }

    public InterceptSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchingEnabled(boolean enabled) {
        mSwitchingEnabled = enabled;
    }

    public void setInterceptListener(InterceptListener listener) {
        mInterceptListener = listener;
    }

    @Override
    public void toggle() {
        if (mSwitchingEnabled) {
            super.toggle();
        } else if (mInterceptListener != null) {
            mInterceptListener.onIntercept();
        }
    }
}
