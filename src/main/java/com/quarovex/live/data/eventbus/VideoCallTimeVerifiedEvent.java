/*
 * Wraps one IMMessage in a public field assigned by the constructor.
 */
package com.quarovex.live.data.eventbus;

import com.android.im.model.newmsg.IMMessage;

public class VideoCallTimeVerifiedEvent {

    public IMMessage message;

    public VideoCallTimeVerifiedEvent(IMMessage message) {
        this.message = message;
    }
}
