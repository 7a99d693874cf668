package com.module.common.analytics.tga;

import java.io.Serializable;

/**
 * Where a video call came from and what it costs, handed from screen to screen in the call's
 * bundle and reported with its events. sFrom, when set, is reported instead of from.
 */
public class VideoCallTrackerInfo implements Serializable {

    public int from;
    public String sFrom;
    /** Where the profile that started the call was opened from; -1 when the call did not start from a profile. */
    public int profileFrom = -1;
    public int callPrice;
    public int priceType;

    public VideoCallTrackerInfo(int from, int callPrice, int priceType) {
        this.from = from;
        this.callPrice = callPrice;
        this.priceType = priceType;
    }

    public VideoCallTrackerInfo(int from, int profileFrom, int callPrice, int priceType) {
        this(from, callPrice, priceType);
        this.profileFrom = profileFrom;
    }
}
