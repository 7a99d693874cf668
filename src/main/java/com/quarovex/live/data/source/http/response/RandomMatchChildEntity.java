/*
 * Describes one matched user: a room id, uid, name, avatar, gender, birthday, country, user type,
 * an int VIP marker and a video string. It is the element type of RandomMatchEntity's user list,
 * and every field is read-only through getters.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class RandomMatchChildEntity implements Serializable {
    private String roomId;
    private long uid;
    private String name;
    private String avatar;
    private int gender;
    private String birthday;
    private String country;
    private int userType;
    /**
     * isVip is an int rather than a boolean, and getIsVip reads it back unchanged.
     */
    private int isVip;
    private String video;

    public String getRoomId() {
        return roomId;
    }

    public long getUid() {
        return uid;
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

    public int getUserType() {
        return userType;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getVideo() {
        return video;
    }
}
