package com.android.im.http.model;

/**
 * An entry of the gift panel's shop: organicData is the product it was made from.
 */
public class IMGiftShopBean {

    public Object organicData;
    public boolean isVip;
}
