package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class LiveVideoConfigResponse implements Serializable {
    private VideoRecord videoRecord;

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    public static class VideoRecord implements Serializable {
        private boolean enable;
        /** Seconds into the call when recording starts. */
        private int delay;
        /** Seconds recorded. */
        private int duration;

        public boolean isEnable() {
            return enable;
        }

        public int getDelay() {
            return delay;
        }

        public int getDuration() {
            return duration;
        }
    }
}
