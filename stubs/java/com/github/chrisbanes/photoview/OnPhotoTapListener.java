// Stand-in for PhotoView's listener (com.github.chrisbanes:PhotoView).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told a tap on the photo, at x and y as fractions (0 to 1) of the view's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
