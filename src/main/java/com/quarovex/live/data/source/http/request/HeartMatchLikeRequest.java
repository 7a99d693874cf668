/*
 * Pairs a matched user's uid with the choice made about them; both are fixed at construction.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class HeartMatchLikeRequest implements Serializable {
    private long matchedUid;
    /** false passes on the user. */
    private boolean like;

    public HeartMatchLikeRequest(long matchedUid, boolean like) {
        this.matchedUid = matchedUid;
        this.like = like;
    }
}
