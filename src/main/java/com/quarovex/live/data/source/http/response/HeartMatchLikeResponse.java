package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchLikeResponse implements Serializable {
    /** True when the liked user had liked this user too. */
    private boolean matched;

    public boolean isMatched() {
        return matched;
    }
}
