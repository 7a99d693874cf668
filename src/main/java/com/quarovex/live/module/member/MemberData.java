/*
 * Holds the fixed set of member feature pages shown by MemberBannerAdapter, each carrying an index
 * and the resource ids for its title, description, icon and background, plus its view type and
 * avatar flag. The adapter reads them through the getters. The setters change the single enum
 * constant itself, so a change is seen by every reader of that constant for the life of the
 * process.
 */
package com.quarovex.live.module.member;

public enum  MemberData {
    /**
     * Every constant's arguments fit the second constructor (five ints, a boolean, an int), so
     * each sets bgRes and showAvatar, leaves videoRes 0 and isVideo false, and has view type 2,
     * the image row; BADGE is the only one that shows the avatar.
     */
    GENDER(0,
            2131888099, 2131888083,
            2131231783, 2131231784, false, 2),

    TRANSLATE(1,
            2131888102, 2131888086,
            2131231791, 2131233000, false, 2),

    CAMERA(2,
            2131888093, 2131888077,
            2131231771, 2131232987, false, 2),

    GIRL(3,
            2131888097, 2131888081,
            2131231776, 2131232989, false, 2),

    HISTORY(4,
            2131888089, 2131888073,
            2131231778, 2131232990, false, 2),

    BADGE(5,
            2131888092, 2131888076,
            2131231765, 2131232984, true, 2),

    ADS(6,
            2131888090, 2131888074,
            2131231763, 2131232983, false, 2);

    private int index;  //图片下标
    private int titleRes;
    private int descriptionRes;
    //bottom view item
    private int viewType;   //视图类型
    //VideoView
    private int videoRes;
    //ImageView
    private int iconRes;
    private int bgRes;

    //extra info
    private boolean isVideo = false;    //是否是视频
    /**
     * Read by the adapter's image rows to choose between the feature icon and the user avatar.
     */
    private boolean showAvatar = false; //是否显示头像

    /**
     * Video form: takes a video resource and isVideo flag in place of a background and avatar
     * flag, leaving bgRes 0 and showAvatar false.
     */
    MemberData(int index,
               int titleRes, int descriptionRes,
               int videoRes, boolean isVideo, int iconRes, int viewType) {
        this.index = index;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.videoRes = videoRes;
        this.isVideo = isVideo;
        this.iconRes = iconRes;
        this.viewType = viewType;
    }

    MemberData(int index,
               int titleRes, int descriptionRes,
               int iconRes, int bgRes, boolean showAvatar, int viewType) {
        this.index = index;

        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
        this.showAvatar = showAvatar;
        this.viewType = viewType;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIndex() {
        return index;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getVideoRes() {
        return videoRes;
    }

    /**
     * The adapter switches on this value: 1 selects a video row, 2 or any other value an image
     * row.
     */
    public int getViewType() {
        return viewType;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public void setDescriptionRes(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
