package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

/**
 * A MediaPlayer with the callbacks the video screens listen to. Subclasses open a source on
 * their surface; playback starts when a listener calls start() or resume() from onPrepared.
 * While the host activity is paused, resume() waits for activityResume().
 */
public class VideoPlayerBase {

    public interface OnPreparedListener {
        void onPrepared(VideoPlayerBase player);
    }

    public interface OnPauseListener {
        void onPlayPause();
    }

    public interface OnPlayStartListener {
        void onPlayStart();
    }

    public interface OnCompletionListener {
        void onCompletion(VideoPlayerBase player);
    }

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean looping;
    private boolean activityPaused;
    /** Playback to start, or restart, once the activity resumes. */
    private boolean playOnActivityResume;

    private OnPreparedListener onPreparedListener;
    private OnPauseListener onPauseListener;
    private OnPlayStartListener onPlayStartListener;
    private OnCompletionListener onCompletionListener;

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
    }

    public void setOnPlayStartListener(OnPlayStartListener listener) {
        this.onPlayStartListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** Drops any earlier source and prepares uri on surface. */
    public void open(Context context, Uri uri, Surface surface) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            onPrepared();
        });
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.e("VideoPlayer", "error " + what + "/" + extra + " on " + uri);
            releasePlayer();
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(e);
            releasePlayer();
        }
    }

    protected void onPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    protected void onCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /** Starts or continues playback once prepared, even while the activity is paused. */
    public void start() {
        if (!prepared || mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.start();
        if (onPlayStartListener != null) {
            onPlayStartListener.onPlayStart();
        }
    }

    /** Like start(), but while the activity is paused it only marks playback for activityResume. */
    public void resume() {
        if (activityPaused) {
            playOnActivityResume = true;
        } else {
            start();
        }
    }

    public void pause() {
        playOnActivityResume = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (onPauseListener != null) {
                onPauseListener.onPlayPause();
            }
        }
    }

    /** Pauses for the host's onPause; activityResume() plays on if it was playing. */
    public void activityPause() {
        activityPaused = true;
        boolean wasPlaying = isPlaying();
        pause();
        playOnActivityResume = wasPlaying;
    }

    public void activityResume() {
        activityPaused = false;
        if (playOnActivityResume) {
            playOnActivityResume = false;
            start();
        }
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    /** Length in ms, 0 until prepared. */
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** Position in ms, 0 until prepared. */
    protected int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        playOnActivityResume = false;
        releasePlayer();
    }

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
