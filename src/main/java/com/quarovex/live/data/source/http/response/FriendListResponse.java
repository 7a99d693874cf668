/*
 * Holds a list of friends, each exposing name, avatar, country and an int onlineStatus through
 * getters, with no setters on any field.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListResponse implements Serializable {
    /**
     * Not initialised here, so it is null unless filled.
     */
    private ArrayList<Friend> list;

    public ArrayList<Friend> getList() {
        return list;
    }

    public static class Friend implements Serializable {
        private long uid;
        private String name;
        private String avatar;
        private String country;
        private int onlineStatus;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCountry() {
            return country;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }
    }
}
