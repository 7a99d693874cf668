// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: a popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The layout getImplLayoutId() is inflated in the middle of the screen, at its own size.
 */
public class CenterPopupView extends BasePopupView {

    private final FrameLayout mContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        mContainer = new FrameLayout(context);
        // Taps on the content stay there instead of dismissing the popup.
        mContainer.setClickable(true);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContainer, true);
    }
}
