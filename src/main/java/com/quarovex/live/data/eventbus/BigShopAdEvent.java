/*
 * Carries one int ad id, fixed at construction, to subscribers.
 */
package com.quarovex.live.data.eventbus;

public class BigShopAdEvent {
    private int adId;

    public BigShopAdEvent(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }
}
