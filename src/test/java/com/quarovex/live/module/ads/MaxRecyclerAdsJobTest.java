/*
 * Puts an 8-item list behind MaxRecyclerAdapterX in a laid-out RecyclerView. It checks where the
 * ad rows land, that the last ad row waits for an ad, and that an ad row's container blocks
 * touches once AdClickGuard records a click. The second test checks the adapter's position
 * arithmetic with headers directly, without any view.
 */
package com.quarovex.live.module.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.module.match.random.NativeAdLimitViewGroup;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdClickGuard;

/** A list wrapped in the native ad adapter gets an ad row, in a click guard, after every four items. */
@RunWith(RobolectricTestRunner.class)
public class MaxRecyclerAdsJobTest {

    /**
     * A plain adapter whose rows are TextViews reading "item N", so a shown row can be matched to
     * its original position.
     */
    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;

        Items(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void listShowsAdRowsWhereTheAdapterPlacesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MaxRecyclerAdapterX adapter = new MaxRecyclerAdapterX(activity, new Items(8), "unit_job");
        list.setAdapter(adapter);
        activity.setContentView(list);
        // 4000 px is tall enough for all 10 rows to be laid out at once, so none are recycled or
        // left off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        ShadowLooper.idleMainLooper();

        // 8 items plus an ad after the 4th and the 8th make 10 rows, with the ads at rows 4 and 9.
        assertEquals(10, list.getChildCount());
        for (int row = 0; row < 10; row++) {
            View child = list.getChildAt(row);
            boolean ad = row == 4 || row == 9;
            assertEquals("row " + row, ad, child.findViewById(R.id.bannerAdView) instanceof BannerAdLimitViewGroup);
        }
        // Row 5 shows item 4 because the one ad row before it shifts it down by one. Row 8 shows
        // item 7 for the same reason.
        assertEquals("item 4", ((TextView) list.getChildAt(5)).getText().toString());
        assertEquals("item 7", ((TextView) list.getChildAt(8)).getText().toString());
        // No ad is cached yet: the last ad row waits for one instead of staying empty for good.
        assertEquals(9, adapter.pendingAdPosition);
        // The ad row's container is the click guard: after an ad click it keeps touches from the ad.
        NativeAdLimitViewGroup adRow = (NativeAdLimitViewGroup) list.getChildAt(4);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Before any ad click the container lets the touch through. After onAdClicked the same
        // touch is intercepted.
        assertFalse(adRow.onInterceptTouchEvent(down));
        assertTrue(AdClickGuard.onAdClicked());
        assertTrue(adRow.onInterceptTouchEvent(down));

        // Harmless mistake: more headers than items leaves the list without ad rows.
        MaxRecyclerAdapterX short_ = new MaxRecyclerAdapterX(activity, new Items(3), "unit_job");
        // Five headers exceed the three items, so the count stays 3 and no position becomes an ad.
        short_.setHeaderCount(5);
        assertEquals(3, short_.getItemCount());
        assertFalse(short_.isAd(2));
    }

    @Test
    public void positionRulesWithHeaders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxRecyclerAdapterX adapter = new MaxRecyclerAdapterX(activity, new Items(10), "unit_rules");
        // With 10 items and 2 headers, 8 items follow the headers.
        adapter.setHeaderCount(2);
        // 8 items after 2 headers: ads after the 4th and 8th, 12 rows.
        assertEquals(12, adapter.getItemCount());
        for (int row = 0; row < 12; row++) {
            // Rows 0–1 are headers, 2–5 items, 6 an ad, 7–10 items, and 11 an ad.
            assertEquals("row " + row, row == 6 || row == 11, adapter.isAd(row));
        }
        // The ad row at position 6 reports view type -6.
        assertEquals(-6, adapter.getItemViewType(6));
        for (int original = 0; original < 10; original++) {
            // Each original position maps to a non-ad row and back to itself, so the two
            // conversions are inverses for items.
            int row = adapter.getAdjustedPosition(original);
            assertFalse(adapter.isAd(row));
            assertEquals(original, adapter.getOriginalPosition(row));
        }
    }
}
