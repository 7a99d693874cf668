package com.quarovex.live.module.dreamlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.quarovex.live.R;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.ads.MaxRecyclerAdapterX;
import com.quarovex.live.module.card.CardFragment;
import com.quarovex.live.module.dreamlover.dialog.SayHiTipsDialog;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.ui.widget.cardstackview.CardStackLayoutManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the main screen's discover tab: the nearby people of the backend replacement, nearest first,
 * a tap on a row's say-hi button that the server records until the daily limit, where the tips
 * dialog shows instead; and the cards, whose close button swipes to the next user.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamLoverJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The users' adapter, also when the feed's ad adapter wraps it. */
    private static DreamLoverNearbyFragment.NearbyAdapter users(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof MaxRecyclerAdapterX) {
            adapter = ((MaxRecyclerAdapterX) adapter).wrappedAdapter;
        }
        return adapter instanceof DreamLoverNearbyFragment.NearbyAdapter ? (DreamLoverNearbyFragment.NearbyAdapter) adapter : null;
    }

    /** A finger on the middle of the row's view: whichever view lies on top there takes the tap. */
    private static void tap(View row, int id) {
        View target = row.findViewById(id);
        float x = target.getLeft() + target.getWidth() / 2f;
        float y = target.getTop() + target.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A second passes, as between a person's taps: the row's greeting animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int typing(long uid) throws Exception {
        return session.<JsonElement>call("GET", "api/message/app/V1/strategy/status?target=" + uid,
                session.me.getAccessToken(), null, JsonElement.class).getData().getAsJsonObject().get("result").getAsInt();
    }

    @Test
    public void nearbyGreetsUntilTheDailyLimitAndCardsSwipe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_discover).performClick();
        DreamLoverFragment discover = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DreamLoverFragment) {
                discover = (DreamLoverFragment) f;
            }
        }
        assertNotNull(discover);
        ViewPager pager = discover.requireView().findViewById(R.id.view_pager);
        // Nearby is the first tab when the config turns it on, the card tab the last.
        pager.setCurrentItem(0);
        DreamLoverNearbyFragment nearby = child(discover, DreamLoverNearbyFragment.class);
        RecyclerView list = nearby.requireView().findViewById(R.id.c);
        DiscoverSession.waitUntil(() -> users(list) != null && users(list).getData().size() >= 6);
        DreamLoverNearbyFragment.NearbyAdapter users = users(list);
        assertEquals("Alina", users.getData().get(0).getName());

        // Five greetings a day for a non-member: each is recorded, the sixth shows the tips.
        for (int i = 0; i < 6; i++) {
            // For a non-member the feed's ad adapter puts an ad row after every four users.
            int row = list.getAdapter() instanceof MaxRecyclerAdapterX
                    ? ((MaxRecyclerAdapterX) list.getAdapter()).getAdjustedPosition(i) : i;
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            tap(list.findViewHolderForAdapterPosition(row).itemView, R.id.iv_say_hi);
            long uid = users.getData().get(i).getUid();
            if (i < 5) {
                DiscoverSession.waitUntil(() -> {
                    try {
                        return typing(uid) == 0;
                    } catch (Exception e) {
                        return false;
                    }
                });
                assertEquals(0, typing(uid));
                assertNull(nearby.getChildFragmentManager().findFragmentByTag(SayHiTipsDialog.class.getCanonicalName()));
            } else {
                DiscoverSession.waitUntil(() -> nearby.getChildFragmentManager()
                        .findFragmentByTag(SayHiTipsDialog.class.getCanonicalName()) != null);
                assertNotNull(nearby.getChildFragmentManager().findFragmentByTag(SayHiTipsDialog.class.getCanonicalName()));
                // The refused greeting leaves the user ungreeted.
                assertEquals(0, users.getData().get(i).getSayHi());
            }
        }

        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        CardFragment cards = child(discover, CardFragment.class);
        RecyclerView stack = cards.requireView().findViewById(R.id.card_stack_view);
        DiscoverSession.waitUntil(() -> stack.getAdapter() != null && stack.getAdapter().getItemCount() > 1);
        CardStackLayoutManager manager = (CardStackLayoutManager) stack.getLayoutManager();
        View top = manager.findViewByPosition(0);
        assertEquals("Alina", ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
        tap(top, R.id.iv_close);
        assertEquals(1, manager.getTopPosition());
        assertTrue(cards.isBlockEvent());
    }
}
