/*
 * Carries only the uid of the matched user to unlock.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class HeartbeatUnlockRequest implements Serializable {
    private long matchedUid;

    public HeartbeatUnlockRequest(long matchedUid) {
        this.matchedUid = matchedUid;
    }
}
