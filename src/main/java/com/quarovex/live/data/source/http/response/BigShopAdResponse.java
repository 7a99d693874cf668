/*
 * Read-only ad id and probability; this class does not bound or scale the probability.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class BigShopAdResponse implements Serializable {
    private int id;
    private int probability;

    public int getId() {
        return id;
    }

    public int getProbability() {
        return probability;
    }
}
