/*
 * Holds a page of entries plus the read-only paging numbers current, size and pages. Each
 * FairyBoardResponse exposes uid, name, avatar, price and friendType through getters only, so the
 * entries cannot be changed through this class.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FairyBoardResponseData implements Serializable {
    /**
     * Starts null, not empty, so a page with no entries can reach callers as null.
     */
    private ArrayList<FairyBoardResponse> records;
    private int current;
    private int size;
    private int pages;

    public ArrayList<FairyBoardResponse> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public int getPages() {
        return pages;
    }

    public static class FairyBoardResponse implements Serializable {
        private long uid;
        private int price;
        private int friendType;
        private String name;
        private String avatar;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPrice() {
            return price;
        }

        public int getFriendType() {
            return friendType;
        }

    }
}
