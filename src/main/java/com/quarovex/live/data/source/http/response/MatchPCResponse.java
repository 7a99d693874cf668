/*
 * Holds an int price and an int call type, both read-only through getters.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class MatchPCResponse implements Serializable {
    private int price;
    private int callType;

    public int getPrice() {
        return price;
    }

    public int getCallType() {
        return callType;
    }
}
