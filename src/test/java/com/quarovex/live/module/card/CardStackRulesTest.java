/*
 * Builds a CardStackView of four named TextView cards in a 400 × 600 activity. The listener
 * records swipe, disappear and appear callbacks as strings, so a test can compare the exact
 * sequence. swipe() starts a swipe, advances the main looper one second so the animation finishes,
 * then lays the stack out again. The tests run measure and layout themselves rather than waiting
 * for a frame.
 */
package com.quarovex.live.module.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.ui.widget.cardstackview.CardStackLayoutManager;
import com.quarovex.live.ui.widget.cardstackview.CardStackView;
import com.quarovex.live.ui.widget.cardstackview.Direction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CardStackListener;

/**
 * The card stack that the card page swipes: the top card lies over the next ones, a swipe sends it
 * towards its side and the next one comes up, and nothing moves while swiping is off.
 */
@RunWith(RobolectricTestRunner.class)
public class CardStackRulesTest {

    /**
     * Callbacks append here in call order. Dragging, rewind and cancel are not recorded.
     */
    private final List<String> events = new ArrayList<>();
    private CardStackView stack;
    private CardStackLayoutManager manager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        stack = new CardStackView(activity);
        manager = new CardStackLayoutManager(activity, new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) {
            }

            @Override
            public void onCardSwiped(Direction direction) {
                events.add("swiped " + direction);
            }

            @Override
            public void onCardRewound() {
            }

            @Override
            public void onCardDisappeared(View view, int position) {
                events.add("gone " + position);
            }

            @Override
            public void onCardCanceled() {
            }

            @Override
            public void onCardAppeared(View view, int position) {
                // Includes the card's text, so the list shows which name came up on top.
                events.add("top " + position + " " + ((TextView) view).getText());
            }
        });
        stack.setLayoutManager(manager);
        stack.setAdapter(new Names("Ann", "Bea", "Cid", "Dan"));
        activity.setContentView(stack, new ViewGroup.LayoutParams(400, 600));
        layout();
    }

    /**
     * Measures and lays out at the fixed 400 × 600 size, so children exist right after setUp and
     * after each swipe.
     */
    private void layout() {
        stack.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        stack.layout(0, 0, 400, 600);
    }

    private void swipe(Direction direction) {
        stack.swipe(direction);
        // One second of main-looper time lets the swipe animation and its callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout();
    }

    @Test
    public void topCardLiesOverTheNextOnesAndASwipeBringsUpTheNext() {
        // Three cards at most are laid out, the top one drawn last.
        assertEquals(3, stack.getChildCount());
        // Of the three children, index 2 is drawn last and so lies on top.
        assertEquals("Ann", ((TextView) stack.getChildAt(2)).getText());
        assertEquals(List.of("top 0 Ann"), events);

        swipe(Direction.Right);
        swipe(Direction.Left);
        // Two swipes move the top position from 0 to 2.
        assertEquals(2, manager.getTopPosition());
        // Each swipe reports its direction, then the old top card as gone, then the new top card.
        assertEquals(List.of("top 0 Ann", "swiped Right", "gone 0", "top 1 Bea", "swiped Left", "gone 1", "top 2 Cid"),
                events);
        // Only Cid and Dan remain, so two cards are laid out.
        assertEquals(2, stack.getChildCount());
    }

    @Test
    public void nothingMovesWhileSwipingIsOffAndTheStackEndsEmpty() {
        manager.setSwipeEnabled(false);
        swipe(Direction.Right);
        // With swiping off, the top position stays at 0.
        assertEquals(0, manager.getTopPosition());

        manager.setSwipeEnabled(true);
        for (int i = 0; i < 4; i++) {
            swipe(Direction.Left);
        }
        // After four swipes the top position equals the item count and no card is laid out.
        assertEquals(4, manager.getTopPosition());
        assertEquals(0, stack.getChildCount());
        // A swipe with no card left does nothing.
        swipe(Direction.Left);
        assertEquals(4, manager.getTopPosition());
    }

    /**
     * Adapter showing each name as a TextView, at the position of that name in the array.
     */
    private static class Names extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] names;

        Names(String... names) {
            this.names = names;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names[position]);
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}
