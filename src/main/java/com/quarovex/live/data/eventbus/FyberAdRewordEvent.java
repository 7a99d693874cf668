/*
 * Carries one int gold amount, fixed at construction, to subscribers.
 */
package com.quarovex.live.data.eventbus;

public class FyberAdRewordEvent {
    private int gold;

    public FyberAdRewordEvent(int gold) {
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }
}
