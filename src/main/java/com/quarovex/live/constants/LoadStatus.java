package com.quarovex.live.constants;

/**
 * State of a load that the screens show: nothing running, running, done, failed.
 */
public enum LoadStatus {
    IDLE,
    RUNNING,
    SUCCESS,
    FAILURE
}
