/*
 * Carries a uid and whether its unlock attempt succeeded, both in public, mutable fields.
 */
package com.quarovex.live.data.eventbus;

public class UnLockedDreamLoverEvent {
    public long uid;
    public boolean success;

    public UnLockedDreamLoverEvent(long uid, boolean success) {
        this.uid = uid;
        this.success = success;
    }
}
