/*
 * Carries one long count in a public, mutable field.
 */
package com.quarovex.live.data.eventbus;

public class MomentMessageCountEvent {
    public long count;

    public MomentMessageCountEvent(long count) {
        this.count = count;
    }
}
