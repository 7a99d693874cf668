/*
 * Wraps a list of Data entries, one per user, each holding a uid, nickname, avatar, int gender,
 * country and int user type, all read-only through getters.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the users this user called lately, whom a party call can invite.
 */
public class PartyFriendListResponse implements Serializable {
    /**
     * Null when no list was set; getResult hands back this list itself, not a copy.
     */
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    /**
     * Data has no setters, so an entry can only be replaced, not edited.
     */
    public static class Data implements Serializable {
        private long uid;
        private String nickname;
        private String avatar;
        private int gender;
        private String country;
        private int userType;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getCountry() {
            return country;
        }

        public int getUserType() {
            return userType;
        }
    }
}
