package unnamed;

import java.io.File;

/** What a preload task fetched of a video. */
public class PreloadResult {

    public final String url;
    /** Bytes fetched from the start of the video. */
    public final long loadedBytes;
    /** True when the whole video fitted in the preload and file holds all of it. */
    public final boolean complete;
    public final File file;

    public PreloadResult(String url, long loadedBytes, boolean complete, File file) {
        this.url = url;
        this.loadedBytes = loadedBytes;
        this.complete = complete;
        this.file = file;
    }
}
