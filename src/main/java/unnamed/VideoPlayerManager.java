package unnamed;

import com.module.common.videoplayer.TextureVideoView;

import java.lang.ref.WeakReference;

/** Keeps one TextureVideoView playing at a time: a new current view stops the previous one. */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private WeakReference<TextureVideoView> current = new WeakReference<>(null);

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public void setCurrPlayVideo(TextureVideoView videoView) {
        TextureVideoView previous = current.get();
        if (previous != null && previous != videoView) {
            previous.stopPlayback();
        }
        current = new WeakReference<>(videoView);
    }
}
