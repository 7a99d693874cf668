/*
 * Holds one visitor entry: identity, avatar and cover images, gender and user type, view count,
 * online status and last view time. Setters exist only for uid, name, avatar, online status and
 * last view time, so a caller can build or update an entry locally, while cover, gender, userType
 * and viewTimes stay as deserialized. getDisplayCover picks the image to show.
 */
package com.quarovex.live.data.source.http.response;

import android.text.TextUtils;

import java.io.Serializable;

public class VisitorResponse implements Serializable {
    private long uid;
    private String name;
    private String avatar;
    private String cover;
    private int gender;
    private int userType;
    private int viewTimes;
    private int onlineStatus;
    private long lastViewTime;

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

    public int getUserType() {
        return userType;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    /**
     * The user's own avatar when organic avatars are on or there is no cover, else the cover.
     */
    public String getDisplayCover(boolean organicAvatar) {
        // For example, organicAvatar false with a null or "" cover gives avatar, since
        // TextUtils.isEmpty treats both alike, while organicAvatar false with a non-empty cover
        // gives cover.
        return organicAvatar || TextUtils.isEmpty(cover) ? avatar : cover;
    }
}
