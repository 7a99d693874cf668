package com.quarovex.live.module.member.discount;

/**
 * A scene that may trigger the VIP discount popup, with the time spent live in it.
 */
public class VipDiscountEvent {
    public final String scene;
    public final int liveTime;

    public VipDiscountEvent(String scene, int liveTime) {
        this.scene = scene;
        this.liveTime = liveTime;
    }
}
