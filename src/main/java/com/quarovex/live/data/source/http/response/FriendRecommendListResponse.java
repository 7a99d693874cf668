/*
 * Wraps the list of recommended users that FeedExposureRequest can report on.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendRecommendListResponse implements Serializable {
    private ArrayList<FriendRecommendResponse> list;

    public ArrayList<FriendRecommendResponse> getList() {
        return list;
    }
}
