package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class VipDiscountPopupResponse implements Serializable {
    public String currentScene;
    public int currentLiveTime;
    /** The discounted VIP plan the popup offers. */
    public ShopProductInfo productInfo;
}
