/*
 * Slides the current layout out while fading it, and slides the last layout in from the opposite
 * side at full opacity. Both directions are mirrored when the layout is right-to-left.
 */
package com.quarovex.live.module.member;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.quarovex.live.R;

import unnamed.DrawableUtil;

public class FadeOutTransformation implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        final View lastLayout = page.findViewById(R.id.last_layout);
        final View currentLayout = page.findViewById(R.id.Current_layout);
        boolean isRtl = DrawableUtil.isRtl();
        if (currentLayout != null) {
            currentLayout.setAlpha(1 - Math.abs(position));
            // In left-to-right layout at position 0.5 with a page width of 1000, the current
            // layout gets alpha 0.5 and moves -500, and the last layout moves +500.
            currentLayout.setTranslationX(isRtl ? position * 1f * page.getWidth() : -position * 1f * page.getWidth());
        }
        if (lastLayout != null) {
            lastLayout.setAlpha(1);
            lastLayout.setTranslationX(isRtl ? -position * 1f * page.getWidth() : position * 1f * page.getWidth());
        }
    }
}
