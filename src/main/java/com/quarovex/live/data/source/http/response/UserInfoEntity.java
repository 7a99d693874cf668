/*
 * Holds a user's profile data: access token, personal details, contact handles, VIP and payment
 * counters, and lists of interests, images and videos, with three nested read-only types for the
 * list entries. It extends BaseUserInfoEntity. Only sayHi and bindEmail have setters, so every
 * other field is fixed once the object is filled, and isVipUser turns the int isVip flag into a
 * boolean. No code here creates the lists, so they stay null until deserialization sets them.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoEntity extends BaseUserInfoEntity {
    private String accessToken;
    private String name;
    private String avatar;
    private int gender;
    private String birthday;
    private String country;
    /**
     * Raw VIP flag; isVipUser treats only 1 as VIP.
     */
    private int isVip;
    private int userType;
    private int sayHi;
    private String introduce;
    private int boardVideoPrice;
    private String speakLanguage;
    private String language;
    private String whatsapp;
    private String snapchat;
    private double distance;
    private String bindEmail;
    private int recharge;
    private int paymentCount;
    /**
     * This list and the two below are never created in this class and may be null.
     */
    private ArrayList<Interest> interests;
    private ArrayList<Image> images;
    private ArrayList<Video> videos;
    /** 4 for a user who signed up with an email. */
    private int accountType;
    /** Gold a new user gets for binding an email. */
    private int bindingEmailReward;

    /** The language the user's app shows. */
    public String getLanguage() {
        return language;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getUserType() {
        return userType;
    }

    public int getSayHi() {
        return sayHi;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getBoardVideoPrice() {
        return boardVideoPrice;
    }

    public String getSpeakLanguage() {
        return speakLanguage;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public double getDistance() {
        return distance;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public int getRecharge() {
        return recharge;
    }

    public int getPaymentCount() {
        return paymentCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this entity; check
     * for null first.
     */
    public ArrayList<Interest> getInterests() {
        return interests;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    /**
     * Changes this entity in place, so every holder of the same reference sees the new sayHi.
     */
    public void setSayHi(int sayHi) {
        this.sayHi = sayHi;
    }

    /**
     * Only exactly 1 counts: an isVip of 0, 2 or -1 gives false.
     */
    public boolean isVipUser() {
        return isVip == 1;
    }

    /**
     * The other setter; afterwards getBindEmail returns this value, null included.
     */
    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getBindingEmailReward() {
        return bindingEmailReward;
    }

    /**
     * One interest entry: an id, a name and a color string, set only by deserialization.
     */
    public static class Interest implements Serializable {
        private int id;
        private String name;
        private String color;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * One image entry; imageType and unlockPrivatePhoto are raw ints that this class doesn't
     * interpret.
     */
    public static class Image implements Serializable {
        private int id;
        private String image;
        private int imageType;
        private int unlockPrivatePhoto;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getImageType() {
            return imageType;
        }

        public int getUnlockPrivatePhoto() {
            return unlockPrivatePhoto;
        }
    }

    /**
     * One video entry: a long id, an int state and a preview image url.
     */
    public static class Video implements Serializable {
        private long id;
        private int state;
        private String previewImageUrl;

        public long getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }
    }
}
