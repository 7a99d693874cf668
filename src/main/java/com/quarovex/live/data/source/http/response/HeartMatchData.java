/*
 * Extends RandomMatchEntity, so it keeps that type's user list and limit. It adds a matched user
 * id, a lock flag that callers may change through setLock, and the count of the day's earlier
 * matches.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchData extends RandomMatchEntity implements Serializable {
    private long matchedUid;
    private boolean lock;
    /** The day's heartbeat matches before this one. */
    private int count;

    public long getMatchedUid() {
        return matchedUid;
    }

    public int getCount() {
        return count;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
