// Stands for the Zego video engine (ZegoLiveRoom SDK): keeps the engine settings, renders nothing.
package com.zego.zegoliveroom;

public class ZegoLiveRoom {

    private static int audioDeviceMode;
    private int latencyMode;

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public static int getAudioDeviceMode() {
        return audioDeviceMode;
    }

    public void setLatencyMode(int mode) {
        latencyMode = mode;
    }

    public int getLatencyMode() {
        return latencyMode;
    }
}
