// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view; the original adds pinch zoom. Without zoom the scale stays 1 and the matrix
 * never changes.
 */
public class PhotoView extends AppCompatImageView {

    private OnMatrixChangedListener mMatrixChangeListener;
    private float mDownX;
    private float mDownY;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScale() {
        return 1f;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    /** A tap (a click of the view) reaches the listener with where it went down. */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        setOnClickListener(listener == null ? null
                : v -> listener.onPhotoTap(this, mDownX / Math.max(1, getWidth()), mDownY / Math.max(1, getHeight())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
