package com.quarovex.live.module.moments;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A moment the user started and did not publish: its text and the local paths of its pictures.
 */
public class MomentsDraft implements Serializable {
    private final String content;
    private final ArrayList<String> imagePaths;

    public MomentsDraft(String content, ArrayList<String> imagePaths) {
        this.content = content;
        this.imagePaths = imagePaths;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
}
