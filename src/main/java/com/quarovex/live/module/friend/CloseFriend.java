/*
 * Holds one row of the close-friends list as plain values. The constructor sets every field, there
 * are no setters, and getters expose only some of the fields.
 */
package com.quarovex.live.module.friend;

import java.io.Serializable;

/**
 * A row of the close-friends list: the friend's profile, online status and intimacy with the
 * current user.
 */
public class CloseFriend implements Serializable {
    private String birthday;
    private String avatar;
    private String city;
    private String introduce;
    private String country;
    /**
     * The friend's user id; the pop footer uses it to open the chat with the friend and to tag the
     * go-button event.
     */
    private long uid;
    private String remark;
    private int gender;
    /**
     * Intimacy between this friend and the current user, as the server reports it.
     */
    private int intimacyValue;
    private String language;
    private String name;
    private int onlineStatus;
    private int age;
    private int userType;
    private boolean vip;

    /**
     * Arguments come in field order, so two neighbouring Strings or ints swapped by a caller (for
     * example gender and intimacyValue) still compile but fill the wrong field.
     */
    public CloseFriend(String birthday, String avatar, String city, String introduce, String country, long uid,
                       String remark, int gender, int intimacyValue, String language, String name,
                       int onlineStatus, int age, int userType, boolean vip) {
        this.birthday = birthday;
        this.avatar = avatar;
        this.city = city;
        this.introduce = introduce;
        this.country = country;
        this.uid = uid;
        this.remark = remark;
        this.gender = gender;
        this.intimacyValue = intimacyValue;
        this.language = language;
        this.name = name;
        this.onlineStatus = onlineStatus;
        this.age = age;
        this.userType = userType;
        this.vip = vip;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public long getUid() {
        return uid;
    }

    /** 1 for male. */
    public int getGender() {
        return gender;
    }

    public int getIntimacyValue() {
        return intimacyValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    /** 1 while the friend is online. */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getUserType() {
        return userType;
    }
}
