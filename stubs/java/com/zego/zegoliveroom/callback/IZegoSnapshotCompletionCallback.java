// Stands for the Zego video engine (ZegoLiveRoom SDK): a snapshot of a stream, null when there is none.
package com.zego.zegoliveroom.callback;

import android.graphics.Bitmap;

public interface IZegoSnapshotCompletionCallback {
    void onZegoSnapshotCompletion(Bitmap bitmap);
}
