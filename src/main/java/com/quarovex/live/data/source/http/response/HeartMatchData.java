package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchData implements Serializable {
    private long matchedUid;
    private boolean lock;

    public long getMatchedUid() {
        return matchedUid;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
