package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Pairs the target uid with the block flag; the constructor passes any int through unchecked.
 */
public class BlackFriendRequest implements Serializable {
    private long blockUid;
    /** 1 blocks, 0 unblocks. */
    private int block;

    public BlackFriendRequest(long blockUid, int block) {
        this.blockUid = blockUid;
        this.block = block;
    }
}
