// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view; the original adds pinch zoom. Without zoom the scale stays 1 and the matrix
 * never changes.
 */
public class PhotoView extends AppCompatImageView {

    private OnMatrixChangedListener mMatrixChangeListener;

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
}
