/*
 * Wraps a list of Data entries, each pairing a friend uid with an int relation type and a
 * multiple-call flag, all read-only.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyFriendRelationResponse implements Serializable {
    /**
     * Null when no list was set; getResult returns the list itself.
     */
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public static class Data implements Serializable {
        private long friendUid;
        private int type;
        private boolean multipleCall;

        public long getFriendUid() {
            return friendUid;
        }

        public int getType() {
            return type;
        }

        public boolean isMultipleCall() {
            return multipleCall;
        }
    }
}
