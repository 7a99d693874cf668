/*
 * Holds one page of results: records has the entries, current the page number and pages the page
 * count. Each record exposes uid, name, avatar and the lock flag. Only the flag has a setter, so
 * it can change after loading while the other fields stay as received.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of dream lovers. A locked lover shows blurred until unlocked.
 */
public class DreamLoverResponseData implements Serializable {
    /**
     * Null unless filled, so callers must handle a missing list.
     */
    private ArrayList<DreamLoverResponse> records;
    private int current;
    private int pages;

    public ArrayList<DreamLoverResponse> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public static class DreamLoverResponse implements Serializable {
        private long uid;
        private String name;
        private String avatar;
        private boolean lock;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }
    }
}
