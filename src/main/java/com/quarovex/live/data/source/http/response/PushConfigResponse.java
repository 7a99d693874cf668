package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * A local push pop-up: the product it offers and its delay in seconds after the config arrives.
 */
public class PushConfigResponse implements Serializable {
    private ShopProductInfo productInfo;
    private long delay;

    public ShopProductInfo getProductInfo() {
        return productInfo;
    }

    public long getDelay() {
        return delay;
    }
}
