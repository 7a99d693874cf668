package com.quarovex.live.ui.widget;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Makes the text of the selected tab larger than the others and moves the size between two tabs
 * as the pager scrolls from one to the other.
 */
public class SmartTabLayoutScaleHelper extends ViewPager.SimpleOnPageChangeListener {

    private static final float NORMAL_SIZE = 16f;
    private static final float SELECTED_SIZE = 22f;

    private final SmartTabLayout mTabLayout;

    public SmartTabLayoutScaleHelper(ViewPager viewPager, SmartTabLayout tabLayout) {
        mTabLayout = tabLayout;
        viewPager.addOnPageChangeListener(this);
        onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; ; i++) {
            View tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                break;
            }
            // The tab being left shrinks as the next one grows; every other tab keeps the normal size.
            float weight = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            if (tab instanceof TextView) {
                ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NORMAL_SIZE + (SELECTED_SIZE - NORMAL_SIZE) * weight);
            }
        }
    }
}
