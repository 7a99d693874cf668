/*
 * Holds a user's profile as a Serializable bean with plain getters and setters, and
 * parseFromMessage builds one from a received message's sender fields. No field is checked or
 * derived: each setter stores its argument as given and each getter returns the stored value.
 * parseFromMessage never sets the token or the trigger fields, so a user built from a message has
 * a null token and zero trigger values until they are set.
 */
package com.android.im.model;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgSenderInfo;

import java.io.Serializable;

/**
 * IM用户: the signed-in user or a chat partner. It travels in intents and bundles, so it is
 * Serializable.
 */
public class IMUser implements Serializable {

    private long uid;
    private String nickname;
    private String avatar;
    // Birthday in ms.
    private long age;
    private int gender;
    private String country;
    private String countryIcon;
    private String language;
    // Offset such as "+8", read as "GMT" + timeZone.
    private String timeZone;
    private int userType;
    private boolean vip;
    private int recharge;
    // IM login token; only the signed-in user has one.
    private String token;
    // Where and how a visitor came to the profile, for a visitor notice.
    private int triggerSource;
    private int triggerAction;

    /**
     * The message's sender, with the details its sender info carries (none when it has none).
     */
    public static IMUser parseFromMessage(IMMessage<?> message) {
        // A fresh instance starts with zero numbers, a false vip flag and null strings, so any
        // field the message lacks keeps that default.
        IMUser user = new IMUser();
        // These five fields are copied whether or not sender info exists, and the avatar comes
        // from the message's avater field.
        user.uid = message.fromId;
        user.nickname = message.fromNick;
        user.avatar = message.avater;
        user.userType = message.fromUserType;
        user.vip = message.isVip;
        MsgSenderInfo senderInfo = message.senderInfo;
        // Without sender info, age, gender, country, country icon, language and time zone stay at
        // 0 or null instead of failing, so callers must allow for a null country or time zone.
        if (senderInfo != null) {
            user.age = senderInfo.age;
            user.gender = senderInfo.gender;
            user.country = senderInfo.country;
            user.countryIcon = senderInfo.countryIcon;
            user.language = senderInfo.language;
            // The sender's timezone text is copied as it is, with no check of its format.
            user.timeZone = senderInfo.timezone;
        }
        return user;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Setters store values without checks, so a user whose uid was never set reads back 0.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAge() {
        return age;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTriggerSource() {
        return triggerSource;
    }

    public void setTriggerSource(int triggerSource) {
        this.triggerSource = triggerSource;
    }

    public int getTriggerAction() {
        return triggerAction;
    }

    public void setTriggerAction(int triggerAction) {
        this.triggerAction = triggerAction;
    }
}
