/*
 * Holds a list of user records. Each record has profile fields, a price, a distance, media links,
 * image entries, and two ids that are carried into analytics. Records pairs these received fields
 * with a settable sayHi and three transient flags (update, exposure, animateFreeCall), which
 * callers flip as state changes and which Java serialization leaves out. getDisplayCover chooses
 * which picture to show, and buildParams packs six fields into a VideoCallExposureParams for event
 * reporting.
 */
package com.quarovex.live.data.source.http.response;

import android.text.TextUtils;

import com.module.common.analytics.tga.VideoCallExposureParams;

import java.io.Serializable;
import java.util.ArrayList;

public class NewFeedUserResponse implements Serializable {
    private ArrayList<Records> records;

    public ArrayList<Records> getRecords() {
        return records;
    }

    public static class Records implements Serializable {
        private long uid;
        private String name;
        private String avatar;
        private String birthday;
        private int gender;
        private String country;
        private int level;
        private int userType;
        private int onlineStatus;
        private int friendType;
        private int price;
        private double distance;
        private String video;
        private String videoFirstFrame;
        private ArrayList<Images> images;
        /**
         * contextId and ruleId leave the record only through their getters and through
         * buildParams, where they become decimal strings.
         */
        private long contextId;
        private long ruleId;
        private int sayHi;
        /**
         * The transient flags start false on every record and change only through their setters.
         */
        private transient boolean update;
        private transient boolean exposure;
        private transient boolean animateFreeCall;
        private String gif;
        /**
         * cover has no getter; it is read only inside getDisplayCover.
         */
        private String cover;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public String getCountry() {
            return country;
        }

        public int getLevel() {
            return level;
        }

        public int getUserType() {
            return userType;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public int getFriendType() {
            return friendType;
        }

        public int getPrice() {
            return price;
        }

        public double getDistance() {
            return distance;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoFirstFrame() {
            return videoFirstFrame;
        }

        public ArrayList<Images> getImages() {
            return images;
        }

        public long getContextId() {
            return contextId;
        }

        public long getRuleId() {
            return ruleId;
        }

        public int getSayHi() {
            return sayHi;
        }

        public boolean isUpdate() {
            return update;
        }

        public boolean isExposure() {
            return exposure;
        }

        public boolean isAnimateFreeCall() {
            return animateFreeCall;
        }

        public String getGif() {
            return gif;
        }

        public void setSayHi(int sayHi) {
            this.sayHi = sayHi;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public void setExposure(boolean exposure) {
            this.exposure = exposure;
        }

        public void setAnimateFreeCall(boolean animateFreeCall) {
            this.animateFreeCall = animateFreeCall;
        }

        /**
         * The user's own avatar when organic avatars are on or there is no cover, else the cover.
         */
        public String getDisplayCover(boolean organicAvatar) {
            // TextUtils.isEmpty treats null and "" alike. With organicAvatar true the avatar is
            // always returned. With it false, a non-empty cover wins and a missing cover falls
            // back to the avatar.
            return organicAvatar || TextUtils.isEmpty(cover) ? avatar : cover;
        }

        /**
         * The exposure fields that the call and card events report for this user.
         */
        public VideoCallExposureParams buildParams() {
            VideoCallExposureParams params = new VideoCallExposureParams();
            // String.valueOf turns a zero id into "0", so an unset id is still reported rather
            // than left out.
            params.put("context_id", String.valueOf(contextId));
            params.put("rule_id", String.valueOf(ruleId));
            params.put("level", String.valueOf(level));
            // country is passed as it is, without conversion, unlike the numeric fields around it.
            params.put("country", country);
            params.put("price", String.valueOf(price));
            params.put("user_type", String.valueOf(userType));
            // A new params object is built on each call, so one caller's later additions do not
            // reach another's.
            return params;
        }
    }

    /**
     * Wraps one image string per entry in a record's images list.
     */
    public static class Images implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
