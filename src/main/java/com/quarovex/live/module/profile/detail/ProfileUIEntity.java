/*
 * Holds the data for one profile media item. Its Image and Video subclasses tell adapters which
 * layout to use through getItemType. Fields cover the photo id, thumbnail, price, unlock flag,
 * URL, read flag and VIP flag. Constructors set only url and thumb; all other fields are set
 * through setters.
 */
package com.quarovex.live.module.profile.detail;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

abstract public class ProfileUIEntity implements MultiItemEntity, Serializable {
    /**
     * IMAGE and VIDEO are the values getItemType returns; ProfileMediaAdapter compares view types
     * against 0 to choose a holder.
     */
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    /**
     * This is separate from the item type: ProfileMediaAdapter2 treats 1, together with
     * unlockPrivatePhoto 0, as a locked photo to blur.
     */
    private int imageType;

    private int imageId; // 图片ID
    private String thumb; // 图片缩略图
    /**
     * ProfileMediaAdapter2 shows this number as text in the unlock price line.
     */
    private int price; // int价格
    private int unlockPrivatePhoto; // 图片是否解锁
    private String url;
    private boolean isRead;
    private boolean isVip; // 会员标志

    public int getImageId() {
        return imageId;
    }

    public int getImageType() {
        return imageType;
    }

    public int getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public int getUnlockPrivatePhoto() {
        return unlockPrivatePhoto;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnlockPrivatePhoto(int unlockPrivatePhoto) {
        this.unlockPrivatePhoto = unlockPrivatePhoto;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public ProfileUIEntity(String url) {
        this.url = url;
    }

    public ProfileUIEntity(String url, String thumb) {
        this.url = url;
        this.thumb = thumb;
    }

    @Override
    public abstract int getItemType();

    /**
     * Always reports IMAGE, whatever imageType is set to.
     */
    public static class Image extends ProfileUIEntity {

        public Image(String url) {
            super(url);
        }

        @Override
        public int getItemType() {
            return IMAGE;
        }
    }

    /**
     * Always reports VIDEO and adds a progress value that only its own getter and setter use here.
     */
    public static class Video extends ProfileUIEntity {

        private int progress;

        public Video(String url) {
            super(url);
        }

        public Video(String url, String thumb) {
            super(url, thumb);
        }

        @Override
        public int getItemType() {
            return VIDEO;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
