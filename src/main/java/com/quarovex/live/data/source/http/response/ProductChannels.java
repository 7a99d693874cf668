/*
 * Describes one payment channel for a product. It holds a channel number, platform and internal
 * product ids, gold and extra gold, price and original price with their currency, a pay method id,
 * an icon and a name. It also holds a nested list of ShopProductInfo packages, and ShopProductInfo
 * in turn holds a list of these, so the two types nest inside each other. The product, gold, price
 * and currency fields have setters, while channel, payMethodId, icon, name and packageList can
 * only be read.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductChannels implements Serializable {
    private int channel;
    private String platformProductId;
    private int productId;
    private int gold;
    private String payMethodId;
    private int extraGold;
    /**
     * Prices are doubles, so values such as 0.99 are held as binary approximations rather than
     * exact decimals.
     */
    private double price;
    private double originalPrice;
    private String currency;
    private String currencySymbol;
    /**
     * May be null; getPackageList returns this list itself, so changes through it show here.
     */
    private ArrayList<ShopProductInfo> packageList;
    private String channelIcon;
    private String channelName;

    public int getChannel() {
        return channel;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public int getProductId() {
        return productId;
    }

    public int getGold() {
        return gold;
    }

    public String getPayMethodId() {
        return payMethodId;
    }

    public ArrayList<ShopProductInfo> getPackageList() {
        return packageList;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setExtraGold(int extraGold) {
        this.extraGold = extraGold;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
