/*
 * Declares the callbacks a card stack reports as a card is dragged, swiped, rewound, cancelled,
 * shown or hidden, and supplies a shared implementation that ignores all of them.
 */
package unnamed;

import android.view.View;

import com.quarovex.live.ui.widget.cardstackview.Direction;

public interface CardStackListener {

    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardDisappeared(View view, int position);

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    /**
     * Every method has an empty body, so this instance fits wherever a listener is required but no
     * reaction is wanted.
     */
    CardStackListener EMPTY_LISTENER = new CardStackListener() {
        @Override
        public void onCardDragging(Direction direction, float ratio) {

        }

        @Override
        public void onCardSwiped(Direction direction) {

        }

        @Override
        public void onCardRewound() {

        }

        @Override
        public void onCardCanceled() {

        }

        @Override
        public void onCardAppeared(View view, int position) {

        }

        @Override
        public void onCardDisappeared(View view, int position) {

        }
    };
}
