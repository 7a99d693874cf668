package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Carries a single ad id, fixed when the request is built.
 */
public class BigShopRequest implements Serializable {
    private int adId;

    public BigShopRequest(int adId) {
        this.adId = adId;
    }
}
