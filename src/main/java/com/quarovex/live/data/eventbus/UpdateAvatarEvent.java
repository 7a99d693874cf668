/*
 * Serializable holder of one showFrame flag, read through isShowFrame. The flag is fixed after
 * construction.
 */
package com.quarovex.live.data.eventbus;

import java.io.Serializable;

public class UpdateAvatarEvent implements Serializable {
    private boolean showFrame;

    public UpdateAvatarEvent(boolean showFrame) {
        this.showFrame = showFrame;
    }

    public boolean isShowFrame() {
        return showFrame;
    }
}
