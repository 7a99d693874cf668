package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * What a call reports about the other user's video: a server recording (videoRecord) and pictures
 * of the stream (imageReport).
 */
public class LiveVideoConfigResponse implements Serializable {
    private VideoRecord videoRecord;
    private ImageReport imageReport;

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    public ImageReport getImageReport() {
        return imageReport;
    }

    /** Record duration seconds of the stream, delay seconds after the stream came. */
    public static class VideoRecord implements Serializable {
        private boolean enable;
        private int delay;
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

    /** Take count pictures of the stream, one every interval seconds. */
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

        public int getInterval() {
            return interval;
        }
    }
}
