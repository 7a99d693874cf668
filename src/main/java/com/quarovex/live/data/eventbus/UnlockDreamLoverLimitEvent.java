/*
 * Carries one uid in a public field set by the constructor.
 */
package com.quarovex.live.data.eventbus;

public class UnlockDreamLoverLimitEvent {
    public long uid;

    public UnlockDreamLoverLimitEvent(long uid) {
        this.uid = uid;
    }
}
