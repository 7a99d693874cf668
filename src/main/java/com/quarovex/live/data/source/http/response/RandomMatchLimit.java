/*
 * Holds the limit object that RandomMatchEntity carries: an unblock flag, an int gold amount and a
 * long expire value, all read-only.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class RandomMatchLimit implements Serializable {
    private boolean unblock;
    private int gold;
    private long expire;

    public boolean isUnblock() {
        return unblock;
    }

    public int getGold() {
        return gold;
    }

    public long getExpire() {
        return expire;
    }
}
