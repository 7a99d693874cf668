// Stand-in for PhotoView's listener (com.github.chrisbanes:PhotoView).
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Told the displayed rectangle when the zoom matrix changes. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
