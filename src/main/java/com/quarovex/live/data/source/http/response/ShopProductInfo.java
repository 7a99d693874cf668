/*
 * Describes one purchasable package. It holds ids, gold amounts, price and original price with
 * currency, a subscription length and unit, a hot marker, remaining seconds, a trigger scene,
 * media strings, and a list of ProductChannels that can hold further packages. Most fields are
 * read-only. price and position can be set, and the transient anim flag is view state that callers
 * toggle and that Java serialization leaves out. It is the element type of ShopProductResponse and
 * of ProductChannels' package list, and the product inside PushConfigResponse.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopProductInfo implements Serializable {
    private int packageId;
    private int productId;
    private String platformProductId;
    private int gold;
    private int extraGold;
    private int maxExtraGold;
    private double price;
    private double originalPrice;
    private String currency;
    private String currencySymbol;
    private int subTime;
    private String subUnit;
    /**
     * isHot is an int rather than a boolean, read back unchanged through getIsHot.
     */
    private int isHot;
    private int presentedGoldNum;
    private int edRewardGoldNum;
    /**
     * A long count of seconds, read back unchanged by getRemainSeconds.
     */
    private long remainSeconds;
    private String triggerScene;
    private String animation;
    private String image;
    /**
     * May be null; getProductChannels returns this list itself, not a copy.
     */
    private ArrayList<ProductChannels> productChannels;
    private String position;
    /**
     * Starts false on every instance and changes only through setAnim.
     */
    private transient boolean anim;

    public int getPackageId() {
        return packageId;
    }

    public int getProductId() {
        return productId;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public int getGold() {
        return gold;
    }

    public int getExtraGold() {
        return extraGold;
    }

    public int getMaxExtraGold() {
        return maxExtraGold;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getSubTime() {
        return subTime;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getPresentedGoldNum() {
        return presentedGoldNum;
    }

    public int getEdRewardGoldNum() {
        return edRewardGoldNum;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    public String getTriggerScene() {
        return triggerScene;
    }

    public String getAnimation() {
        return animation;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<ProductChannels> getProductChannels() {
        return productChannels;
    }

    public boolean isAnim() {
        return anim;
    }

    /**
     * Overwrites only price, so originalPrice keeps its value and the two can then differ.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }
}
