/*
 * Pairs uid and toUid with an imageId and a commodityId; all four are set once by the constructor
 * and not validated.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class PrivatePicRequest implements Serializable {
    private long uid;
    private long toUid;
    private int imageId;
    private int commodityId;

    public PrivatePicRequest(long uid, long toUid, int imageId, int commodityId) {
        this.uid = uid;
        this.toUid = toUid;
        this.imageId = imageId;
        this.commodityId = commodityId;
    }
}
