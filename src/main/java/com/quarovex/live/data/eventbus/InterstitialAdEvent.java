/*
 * Carries one int scene code naming where an interstitial ad is requested.
 */
package com.quarovex.live.data.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterstitialAdEvent {

    public int scene;

    /**
     * Scenes in which an interstitial ad is requested.
     */
    public static final int PROFILE = 0;
    public static final int VIDEO = 1;
    public static final int VIP = 2;
    public static final int GEMS = 3;
    public static final int CHAT = 4;
    public static final int IMITATE_CALL = 5;
    public static final int ADS_VIP = 6;

    /**
     * The ENTER_ codes start at 1000, away from the 0 to 6 range, so the two groups never share a
     * value.
     */
    public static final int ENTER_PROFILE = 1000;
    public static final int ENTER_CHAT = 1001;

    public InterstitialAdEvent(int scene) {
        this.scene = scene;
    }

    /**
     * With SOURCE retention this annotation stays out of class files, and it lists no allowed
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scene {}
}
