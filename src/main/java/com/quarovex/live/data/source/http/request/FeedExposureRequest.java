/*
 * Reports which anchors were shown from one source. Callers fill the anchors list through
 * getAnchors, building each entry with one of the two Info factories. The dream-lover factory
 * copies every value it is given, while the friend-recommendation factory takes uid and price from
 * a recommendation record and stamps the current time.
 */
package com.quarovex.live.data.source.http.request;

import com.quarovex.live.data.source.http.response.FriendRecommendResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedExposureRequest implements Serializable {
    private String source;
    /**
     * Starts empty and is handed out by reference, so callers add entries straight into it.
     */
    private ArrayList<Info> anchors = new ArrayList<>();

    public FeedExposureRequest(String source) {
        this.source = source;
    }

    public ArrayList<Info> getAnchors() {
        return anchors;
    }

    public static class Info implements Serializable {
        private long contextId;
        private long uid;
        private long anchorUid;
        private int level;
        private String country;
        private long exposureTime;
        private int price;
        private int ruleId;
        private String source;

        public static Info buildDreamLoverInfo(long contextId, long uid, long anchorUid, int level, String country,
                long exposureTime, int price, int ruleId, String source) {
            Info info = new Info();
            info.contextId = contextId;
            info.uid = uid;
            info.anchorUid = anchorUid;
            info.level = level;
            info.country = country;
            info.exposureTime = exposureTime;
            info.price = price;
            info.ruleId = ruleId;
            info.source = source;
            return info;
        }

        /**
         * Leaves uid, level, country and ruleId at their defaults of 0 or null, and throws
         * NullPointerException if user is null.
         */
        public static Info buildFriendRecommendInfo(long contextId, FriendRecommendResponse user, String source) {
            Info info = new Info();
            info.contextId = contextId;
            info.anchorUid = user.getUid();
            info.price = user.getPrice();
            info.exposureTime = System.currentTimeMillis();
            info.source = source;
            return info;
        }
    }
}
