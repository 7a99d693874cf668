package com.quarovex.live.module.friend;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the close-friends list.
 */
public class CloseFriendBean implements Serializable {
    private List<CloseFriend> list;

    public List<CloseFriend> getList() {
        return list;
    }
}
