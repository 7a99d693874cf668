package com.module.common.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.VideoPlayer;

/**
 * A TextureView that plays a video on its own surface. Any number of SurfaceTextureListeners
 * can be added; they hear about the surface after the view has made its Surface.
 */
public class TextureVideoView extends TextureView {

    private final List<SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();
    private VideoPlayer.ProgressListener progressListener;
    private VideoPlayer player;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureAvailable(texture, width, height);
                }
                if (progressListener != null) {
                    progressListener.onSurfaceCreated();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureSizeChanged(texture, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureDestroyed(texture);
                }
                // The player may not draw on a released surface.
                stopPlayback();
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
                for (SurfaceTextureListener l : listeners) {
                    l.onSurfaceTextureUpdated(texture);
                }
            }
        });
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.add(listener);
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.remove(listener);
    }

    /** The Surface of the current SurfaceTexture, null while there is none. */
    public Surface getSurface() {
        return surface;
    }

    /** If the surface already exists, the listener hears onSurfaceCreated at once. */
    public void setOnProgressListener(VideoPlayer.ProgressListener listener) {
        this.progressListener = listener;
        if (surface != null && listener != null) {
            listener.onSurfaceCreated();
        }
    }

    /** Plays uri on this view's surface, replacing what was playing. */
    public void setVideoURI(Uri uri) {
        if (surface == null) {
            throw new IllegalStateException("No surface yet, wait for onSurfaceCreated");
        }
        stopPlayback();
        player = new VideoPlayer(progressListener);
        player.open(getContext(), uri, surface);
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
