/*
 * Wraps one IMMessage in a public field set by the constructor.
 */
package com.quarovex.live.data.eventbus;

import com.android.im.model.newmsg.IMMessage;

public class ImageBurnedEvent {
    public IMMessage message;

    public ImageBurnedEvent(IMMessage message) {
        this.message = message;
    }
}
