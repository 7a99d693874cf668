package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The player inside a TextureVideoView. It starts as soon as it is prepared and reports the
 * duration and, every half second while playing, the position to the view's listener.
 */
public class VideoPlayer extends VideoPlayerBase {

    /** Events of a TextureVideoView and its player. Times are in ms. */
    public interface ProgressListener {
        void onPreparedListener(VideoPlayer player);

        void onCompletion();

        /** The view's surface is ready; a source can be set now. */
        void onSurfaceCreated();

        void onPlayProgress(int position);

        void onTotalProgressListener(int duration);
    }

    private static final long PROGRESS_INTERVAL = 500;

    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                listener.onPlayProgress(getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /** listener may be null. */
    public VideoPlayer(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPrepared() {
        super.onPrepared();
        if (listener != null) {
            listener.onTotalProgressListener(getDuration());
            listener.onPreparedListener(this);
        }
        start();
    }

    @Override
    public void start() {
        super.start();
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            handler.post(progressTask);
        }
    }

    @Override
    protected void onCompletion() {
        super.onCompletion();
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(progressTask);
        super.release();
    }
}
