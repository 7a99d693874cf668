package com.quarovex.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

/**
 * Hears that someone accepted this user's friend request.
 */
public interface FriendAgreeListener {
    void onFriendAgree(IMMessage message);
}
