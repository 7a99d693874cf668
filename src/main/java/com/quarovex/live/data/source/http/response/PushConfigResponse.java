package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * A local push offer: the product it offers and how long after the app starts it shows.
 */
public class PushConfigResponse implements Serializable {
    private ShopProductInfo productInfo;
    /** Seconds. */
    private long delay;

    public ShopProductInfo getProductInfo() {
        return productInfo;
    }

    public long getDelay() {
        return delay;
    }
}
