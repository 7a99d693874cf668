/*
 * Holds one int countdown value read through getCountdown; nothing here sets it.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class PostVipDailyRewardResponse implements Serializable {
    private int countdown;

    public int getCountdown() {
        return countdown;
    }
}
