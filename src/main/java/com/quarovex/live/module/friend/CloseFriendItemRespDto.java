package com.quarovex.live.module.friend;

import java.io.Serializable;
import java.util.List;

/**
 * Intimacy of the current user with each user of a batch.
 */
public class CloseFriendItemRespDto implements Serializable {
    private List<CloseFriendItemRespResult> result;

    public List<CloseFriendItemRespResult> getResult() {
        return result;
    }
}
