package com.quarovex.live.module.profile.edit.interest;

/**
 * An interest tag as a profile shows it: its text, the interest id, its text colour ("#RRGGBB"),
 * its background drawable and the layout of the tag view.
 */
public class InterestWrapper {
    private String tag;
    private int index;
    private String colorRes;
    private int bgRes;
    private int layoutRes;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getColorRes() {
        return colorRes;
    }

    public void setColorRes(String colorRes) {
        this.colorRes = colorRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
