package com.quarovex.live.module.pay.event;

/**
 * The outcome of a shop payment attempt: whether the product was a VIP one and whether it
 * succeeded.
 */
public class ShopPayEvent {
    private boolean vip;
    private boolean success;

    public ShopPayEvent(boolean vip, boolean success) {
        this.vip = vip;
        this.success = success;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isSuccess() {
        return success;
    }
}
