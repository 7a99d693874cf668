/*
 * Holds an award record: an id and a code, a gold amount, three int action fields, a show count, a
 * next time, and flags for ads, first and discount display. Every field except showCount also has
 * a setter, so a caller can build or change an instance itself instead of only reading one.
 * showCount can only be read back. The class is Serializable, so an instance can be passed whole
 * between components.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class GetAwardResponse implements Serializable {
    private long id;
    private String code;
    /**
     * gold is a long here, while the gold fields in ShopProductInfo and RandomMatchLimit are ints.
     */
    private long gold;
    private int clickAction;
    private int closeAction;
    private int genderSelectAction;
    private int showCount;
    /**
     * nextTime is kept as a long with no unit given here, and it is read back unchanged by
     * getNextTime.
     */
    private long nextTime;
    private boolean enabledAd;
    private boolean first;
    private boolean showDiscount;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public long getGold() {
        return gold;
    }

    public int getClickAction() {
        return clickAction;
    }

    public int getCloseAction() {
        return closeAction;
    }

    public int getGenderSelectAction() {
        return genderSelectAction;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getNextTime() {
        return nextTime;
    }

    public boolean isEnabledAd() {
        return enabledAd;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public void setCloseAction(int closeAction) {
        this.closeAction = closeAction;
    }

    public void setGenderSelectAction(int genderSelectAction) {
        this.genderSelectAction = genderSelectAction;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setEnabledAd(boolean enabledAd) {
        this.enabledAd = enabledAd;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }
}
