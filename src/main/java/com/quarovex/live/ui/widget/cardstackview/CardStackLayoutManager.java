package com.quarovex.live.ui.widget.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.CardStackListener;

/**
 * Lays the cards out as a stack: the card at the top position fills the view and the next ones lie
 * under it, a little smaller. A swipe moves the top position on by one.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    /** How many cards are laid out at once: the top one and those seen under it. */
    private static final int VISIBLE_COUNT = 3;
    private static final float SCALE_STEP = 0.05f;

    private final CardStackListener listener;
    private int topPosition;
    private boolean swipeEnabled = true;
    /** The card last told as appeared, so each card is told once. */
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener == null ? CardStackListener.EMPTY_LISTENER : listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int last = Math.min(topPosition + VISIBLE_COUNT, state.getItemCount()) - 1;
        // The deepest card is added first so the top card is drawn over the others.
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + width, getPaddingTop() + height);
            float scale = 1f - SCALE_STEP * (position - topPosition);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
        if (topPosition <= last && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    /** Called when the top card has left the stack towards direction. */
    void onSwiped(View card, Direction direction) {
        int position = topPosition;
        topPosition++;
        listener.onCardSwiped(direction);
        listener.onCardDisappeared(card, position);
        requestLayout();
    }

    CardStackListener getListener() {
        return listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** Puts the stack back to the card at position, as after a new list. */
    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        this.appearedPosition = -1;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** While off, the top card can be neither dragged nor swiped. */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
