package com.quarovex.live.module.shop.discount;

import com.quarovex.live.data.source.http.response.ShopProductInfo;

/**
 * A discounted product whose offer should be shown now.
 */
public class DiscountShowEvent {
    public final ShopProductInfo info;

    public DiscountShowEvent(ShopProductInfo info) {
        this.info = info;
    }
}
