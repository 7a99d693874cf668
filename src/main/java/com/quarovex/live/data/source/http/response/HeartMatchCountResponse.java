package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchCountResponse implements Serializable {
    /** The day's heartbeat matches so far. */
    private int count;

    public int getCount() {
        return count;
    }
}
