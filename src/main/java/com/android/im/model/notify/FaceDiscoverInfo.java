/*
 * Pairs a user id with whether a face was detected, and has a toString for logs.
 */
package com.android.im.model.notify;

/**
 * 通话中对方是否检测到人脸
 */
public class FaceDiscoverInfo {

    public long uid;
    public boolean faceDiscover;

    @Override
    public String toString() {
        return "FaceDiscoverInfo{" +
                "uid=" + uid +
                ", faceDiscover=" + faceDiscover +
                '}';
    }
}
