// Stands for the Zego video engine (ZegoLiveRoom SDK): the end of SDK initialisation, 0 on success.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
