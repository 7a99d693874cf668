/*
 * Wraps one long result, read through its getter; default 0.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class CardNumberResponse implements Serializable {
    private long result;

    public long getResult() {
        return result;
    }
}
