package com.quarovex.live.module.match.videocall;

/**
 * What a live video page is showing: a random match, a matched robot's video, or a video call.
 */
public enum LivingType {
    RANDOM,
    ROBOTO,
    VIDEO_CALL
}
