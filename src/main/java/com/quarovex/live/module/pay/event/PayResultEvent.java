package com.quarovex.live.module.pay.event;

/**
 * A payment the server has confirmed (web order or VIP grant): the product, the channel it was
 * paid through and whether it was a VIP purchase.
 */
public class PayResultEvent {
    private String productId;
    private int payChannel;
    private boolean vip;

    public PayResultEvent(String productId, int payChannel, boolean vip) {
        this.productId = productId;
        this.payChannel = payChannel;
        this.vip = vip;
    }

    public String getProductId() {
        return productId;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public boolean isVip() {
        return vip;
    }
}
