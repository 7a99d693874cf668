/*
 * Holds the user's gold as a long, read through getGold; there is no setter.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class UserGoldResponse implements Serializable {
    private long gold;

    public long getGold() {
        return gold;
    }
}
