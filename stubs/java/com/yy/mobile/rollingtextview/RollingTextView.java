// Stand-in for RollingTextView (com.github.YvesCheung:RollingText), which no registry serves here.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

/**
 * Shows its text at once; the original rolls each character to the new value.
 */
public class RollingTextView extends AppCompatTextView {

    /**
     * Duration, strategy and char orders are only stored; unlike RollingTextView, nothing here
     * rolls by them.
     */
    private long mAnimationDuration;
    private CharOrderStrategy mCharStrategy;
    private final StringBuilder mCharOrder = new StringBuilder();

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCharOrder(CharSequence order) {
        mCharOrder.append(order);
    }

    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    public void setAnimationDuration(long duration) {
        mAnimationDuration = duration;
    }

    public CharOrderStrategy getCharStrategy() {
        return mCharStrategy;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        mCharStrategy = strategy;
    }

    public void setText(CharSequence text, boolean animate) {
        setText(text);
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
