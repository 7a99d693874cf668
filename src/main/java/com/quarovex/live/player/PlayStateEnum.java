/*
 * Playback states a player can be in, from idle to paused.
 */
package com.quarovex.live.player;

/**
 * play state
 */
public enum PlayStateEnum {
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_PLAYING,
    STATE_PAUSE;
}
