package com.quarovex.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

/**
 * Hears a friend request; style is the request's style from its message.
 */
public interface FriendRequestListener {
    void onFriendRequest(IMMessage message, int style);
}
