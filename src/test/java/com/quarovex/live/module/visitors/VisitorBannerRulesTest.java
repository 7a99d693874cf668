/*
 * Checks the banner adapter's ordering rules on a list seeded with six visitors: addNewData puts
 * the visitor at the front, trims the list to five, and returns true only when that uid was
 * already listed and was moved instead of added.
 */
package com.quarovex.live.module.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.quarovex.live.data.source.http.response.VisitorResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The visitors banner keeps the five latest visitors: a new one goes in front, a known one moves to
 * the front without being listed twice.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorBannerRulesTest {

    /**
     * Builds a visitor carrying only a uid by parsing a JSON object, so every other field keeps
     * Gson's default.
     */
    private static VisitorResponse visitor(long uid) {
        return new Gson().fromJson("{\"uid\":" + uid + "}", VisitorResponse.class);
    }

    /**
     * Reads the adapter's current order as uids so whole orderings can be compared against
     * List.of.
     */
    private static List<Long> uids(VisitorBannerAdapter adapter) {
        List<Long> uids = new ArrayList<>();
        for (VisitorResponse v : adapter.getData()) {
            uids.add(v.getUid());
        }
        return uids;
    }

    @Test
    public void latestVisitorsComeFirstAtMostFiveAndOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<VisitorResponse> start = new ArrayList<>();
        for (long uid = 1; uid <= 6; uid++) {
            start.add(visitor(uid));
        }
        VisitorBannerAdapter adapter = new VisitorBannerAdapter(activity, start);

        // Six seeded visitors plus a new one: uid 9 goes in front, the tail is cut to five (5 and
        // 6 drop out), and false marks it as new.
        assertFalse(adapter.addNewData(visitor(9)));
        assertEquals(List.of(9L, 1L, 2L, 3L, 4L), uids(adapter));

        // Uid 3 is already listed, so it moves to the front instead of being added again, and the
        // list stays at five.
        assertTrue(adapter.addNewData(visitor(3)));
        assertEquals(List.of(3L, 9L, 1L, 2L, 4L), uids(adapter));

        // After clear the adapter starts from empty, and the first visitor added becomes the whole
        // list.
        adapter.clear();
        assertFalse(adapter.addNewData(visitor(5)));
        assertEquals(List.of(5L), uids(adapter));
    }
}
