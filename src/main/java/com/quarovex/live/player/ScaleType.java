/*
 * Modes for scaling player content into its view.
 */
package com.quarovex.live.player;

/**
 * scale type
 */
public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP,
    TOP_CROP
}
