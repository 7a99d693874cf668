/*
 * Serializable holder of one playSound flag. The flag is fixed at construction because the class
 * has no setter.
 */
package com.quarovex.live.data.eventbus;

import java.io.Serializable;

public class PlaySoundEvent implements Serializable {
    private boolean playSound;

    public PlaySoundEvent(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean isPlaySound() {
        return playSound;
    }
}
