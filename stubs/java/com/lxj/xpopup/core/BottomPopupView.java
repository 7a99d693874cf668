// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: a popup whose content sits at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The layout getImplLayoutId() is inflated at the bottom, getPopupHeight() tall if that is set,
 * and never taller than getMaxHeight() if that is set.
 */
public class BottomPopupView extends BasePopupView {

    private final FrameLayout mContainer;
    private View mImplView;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        mContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxHeight = BottomPopupView.this.getMaxHeight();
                if (maxHeight > 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)),
                            MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps on the content stay there instead of dismissing the popup.
        mContainer.setClickable(true);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        mImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContainer, false);
        int height = getPopupHeight();
        if (height > 0) {
            mImplView.getLayoutParams().height = height;
        }
        mContainer.addView(mImplView);
    }

    /** The inflated content. */
    public View getPopupImplView() {
        return mImplView;
    }
}
