package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class LiveVideoConfigResponse implements Serializable {
    private VideoRecord videoRecord;

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    public static class VideoRecord implements Serializable {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }
    }
}
