package com.quarovex.live.ui.widget.cardstackview;

/**
 * The side a card is dragged or swiped towards.
 */
public enum Direction {
    Left,
    Right
}
