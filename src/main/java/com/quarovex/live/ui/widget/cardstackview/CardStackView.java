package com.quarovex.live.ui.widget.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * A stack of cards over a CardStackLayoutManager. The top card follows a horizontal drag and,
 * dragged far enough, leaves towards that side; swipe(direction) does the same at once.
 */
public class CardStackView extends RecyclerView {

    /** How far in degrees a card dragged its whole width turns. */
    private static final float MAX_ROTATION = 15f;
    private static final long SWIPE_DURATION = 200L;

    public CardStackView(@NonNull Context context) {
        this(context, null);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A card rebound on top (its count, its guide) keeps its view: a change animation there
        // would take over the view's animator and drop a swipe under way.
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        new ItemTouchHelper(new SwipeCallback()).attachToRecyclerView(this);
    }

    private CardStackLayoutManager getCardStackLayoutManager() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof CardStackLayoutManager ? (CardStackLayoutManager) manager : null;
    }

    /** Sends the top card away towards direction; nothing happens while swiping is off. */
    public void swipe(Direction direction) {
        CardStackLayoutManager manager = getCardStackLayoutManager();
        if (manager == null || !manager.isSwipeEnabled()) {
            return;
        }
        View card = manager.findViewByPosition(manager.getTopPosition());
        if (card == null) {
            return;
        }
        float distance = getWidth() * 1.5f * (direction == Direction.Right ? 1 : -1);
        card.animate().translationX(distance).rotation(MAX_ROTATION * Math.signum(distance))
                .setDuration(SWIPE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        card.animate().setListener(null);
                        card.setTranslationX(0f);
                        card.setRotation(0f);
                        manager.onSwiped(card, direction);
                    }
                }).start();
    }

    private class SwipeCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            CardStackLayoutManager manager = getCardStackLayoutManager();
            // Only the top card moves.
            if (manager == null || !manager.isSwipeEnabled()
                    || viewHolder.getAdapterPosition() != manager.getTopPosition()) {
                return 0;
            }
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder,
                              @NonNull ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            CardStackLayoutManager manager = getCardStackLayoutManager();
            if (manager != null) {
                manager.onSwiped(viewHolder.itemView,
                        direction == ItemTouchHelper.RIGHT ? Direction.Right : Direction.Left);
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, 0f, actionState, isCurrentlyActive);
            float ratio = Math.min(1f, Math.abs(dX) / Math.max(1, recyclerView.getWidth()));
            viewHolder.itemView.setRotation(MAX_ROTATION * ratio * Math.signum(dX));
            CardStackLayoutManager manager = getCardStackLayoutManager();
            if (manager != null && isCurrentlyActive && dX != 0f) {
                manager.getListener().onCardDragging(dX > 0 ? Direction.Right : Direction.Left, ratio);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setRotation(0f);
            CardStackLayoutManager manager = getCardStackLayoutManager();
            // A card let go before it left is back on top.
            if (manager != null && viewHolder.getAdapterPosition() == manager.getTopPosition()) {
                manager.getListener().onCardCanceled();
            }
        }
    }
}
