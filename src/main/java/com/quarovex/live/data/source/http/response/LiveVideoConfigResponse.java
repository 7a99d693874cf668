/*
 * Groups two optional blocks of settings. VideoRecord holds an enable flag with a start delay and
 * a recording length in seconds. ImageReport holds an enable flag with a picture count and the
 * seconds between pictures. Either block is null when absent, so a caller reads its enable flag
 * only after a null check.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class LiveVideoConfigResponse implements Serializable {
    private VideoRecord videoRecord;
    private ImageReport imageReport;

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    public ImageReport getImageReport() {
        return imageReport;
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

        /**
         * Example: delay 5 and duration 30 record from second 5 to second 35 of the call.
         */
        public int getDuration() {
            return duration;
        }
    }

    /** Take count pictures of the other user's stream, one every interval seconds. */
    public static class ImageReport implements Serializable {
        private boolean enable;
        private int count;
        private int interval;

        public boolean isEnable() {
            return enable;
        }

        public int getCount() {
            return count;
        }

        /**
         * Example: count 3 with interval 10 leaves two gaps of 10 seconds, so 20 seconds pass
         * between the first and the last picture.
         */
        public int getInterval() {
            return interval;
        }
    }
}
