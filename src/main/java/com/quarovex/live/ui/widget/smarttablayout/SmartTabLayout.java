/*
 * Keeps a LinearLayout strip of tab views inside a horizontal scroll view and ties it to one
 * ViewPager through a page change listener. setViewPager rebuilds the tabs from the pager's
 * adapter and registers that listener; as the pager scrolls, the listener passes the page and
 * fraction to the strip, which redraws the indicator between two tabs, and scrolls the row to keep
 * the moving tab centred. Page selection marks only the matching tab selected. The indicator
 * colour and edge interpolator live on the strip, so changing them only needs a redraw.
 */
package com.quarovex.live.ui.widget.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager: one tab per page, a tap selects that page, and a bar under the
 * selected tab follows the pager as it scrolls.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /** Makes the view of one tab. */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    /** Where the indicator's left and right edges are while the pager moves between two tabs. */
    public static class SmartTabIndicationInterpolator {

        /**
         * Returns the fraction unchanged, so by default both edges of the indicator slide linearly
         * from one tab to the next.
         */
        public float getLeftEdge(float offset) {
            return offset;
        }

        public float getRightEdge(float offset) {
            return offset;
        }
    }

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private TabProvider mTabProvider;
    private ViewPager.OnPageChangeListener mPageListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A strip narrower than the scroll view is stretched to its width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        mTabProvider = provider;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used; with none given the bar is white.
        mTabStrip.mPaint.setColor(colors.length > 0 ? colors[0] : Color.WHITE);
        mTabStrip.invalidate();
    }

    public void setIndicationInterpolator(SmartTabIndicationInterpolator interpolator) {
        mTabStrip.mInterpolator = interpolator;
        mTabStrip.invalidate();
    }

    public View getTabAt(int position) {
        return mTabStrip.getChildAt(position);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs and the old pager's listener go first, so re-binding does not leave the old
        // pager driving the strip; a null pager or one without an adapter leaves an empty row.
        mTabStrip.removeAllViews();
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                mTabStrip.onScrolled(position, offset);
                // Offset is the fraction of the way to the next page, turned into pixels by the
                // current tab's width; e.g. 0.5 of a 200 px tab scrolls 100 px further.
                scrollToTab(position, (int) (offset * widthOf(position)));
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    mTabStrip.getChildAt(i).setSelected(i == position);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = mTabProvider != null
                    ? mTabProvider.createTabView(mTabStrip, i, adapter) : defaultTab(adapter, i);
            final int position = i;
            // Reads the field at click time, so a click goes to the pager bound at that moment.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            tab.setSelected(i == viewPager.getCurrentItem());
            // A provider may already have added its view to the strip; adding it a second time
            // would throw.
            if (tab.getParent() == null) {
                mTabStrip.addView(tab);
            }
        }
        // Places the indicator under the current tab before any scroll happens.
        mTabStrip.onScrolled(viewPager.getCurrentItem(), 0f);
    }

    /** Scrolls so that the tab at position, moved on by positionOffset pixels, is in view. */
    public void scrollToTab(int position, int positionOffset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the viewport, never scrolling before the start; e.g. a 200 px tab
            // at 600 px in a 1000 px wide view scrolls to 200.
            scrollTo(Math.max(0, tab.getLeft() + positionOffset - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    private int widthOf(int position) {
        View tab = mTabStrip.getChildAt(position);
        return tab == null ? 0 : tab.getWidth();
    }

    private TextView defaultTab(PagerAdapter adapter, int position) {
        TextView text = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, 0, padding, 0);
        text.setGravity(Gravity.CENTER);
        text.setText(adapter.getPageTitle(position));
        text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        return text;
    }

    private static class TabStrip extends LinearLayout {

        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        SmartTabIndicationInterpolator mInterpolator = new SmartTabIndicationInterpolator();
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(Color.WHITE);
        }

        void onScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(mPosition);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(mPosition + 1);
            // The last tab has no next one, and an offset of zero means the pager rests on
            // mPosition, so the bar then sits exactly under that tab; e.g. tabs at 0 to 100 and
            // 100 to 300 with offset 0.25 give a bar from 25 to 150.
            if (next != null && mOffset > 0f) {
                left += (next.getLeft() - left) * mInterpolator.getLeftEdge(mOffset);
                right += (next.getRight() - right) * mInterpolator.getRightEdge(mOffset);
            }
            // The bar is 2 dp thick along the strip's bottom edge.
            float thickness = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), mPaint);
        }
    }
}
