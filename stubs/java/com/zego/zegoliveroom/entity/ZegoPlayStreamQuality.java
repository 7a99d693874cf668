// Stands for the Zego video engine (ZegoLiveRoom SDK): quality of a played stream.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public String streamID = "";
    public double fps;
    public double kbps;
    public int rtt;
    public int pktLostRate;
    /** 0 excellent, 1 good, 2 medium, 3 poor. */
    public int quality;
}
