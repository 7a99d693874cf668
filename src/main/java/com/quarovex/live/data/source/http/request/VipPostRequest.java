/*
 * Holds one int from value, set through its setter; default 0.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class VipPostRequest implements Serializable {
    private int from;

    public void setFrom(int from) {
        this.from = from;
    }
}
