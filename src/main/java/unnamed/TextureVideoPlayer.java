package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.common.videoplayer.TextureVideoView;
import com.quarovex.live.R;

/**
 * Plays a video URL in a TextureVideoView that it moves into the given container. The view is
 * made with the player, so listeners can be added to it before anything plays.
 */
public class TextureVideoPlayer extends VideoPlayerBase implements TextureView.SurfaceTextureListener {

    private final TextureVideoView textureView;
    private String url;

    public TextureVideoPlayer() {
        textureView = new TextureVideoView(ContextHolder.getInstance().getContext());
        // Pages find the playing view by this id to keep its last frame.
        textureView.setId(R.id.texture_view);
        textureView.addSurfaceTextureListener(this);
    }

    public TextureVideoView getTextureView() {
        return textureView;
    }

    /**
     * Puts the video view at the bottom of container, filling it, and plays url there. Moving
     * the view to another container makes a new surface, on which url is opened.
     */
    public void startPlayVideo(ViewGroup container, String url) {
        this.url = url;
        if (textureView.getParent() != container) {
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
            container.addView(textureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (textureView.getSurface() != null) {
            open(textureView.getContext(), Uri.parse(url), textureView.getSurface());
        }
    }

    /** The frame on screen, or null before the view has a surface. */
    public Bitmap getFrameBitmap() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    @Override
    public void release() {
        url = null;
        super.release();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (url != null) {
            open(textureView.getContext(), Uri.parse(url), textureView.getSurface());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        releasePlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
