package com.quarovex.live.module.im.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws a layout off screen into a bitmap: set the layout, fill its views, then take the bitmap.
 */
public class BitmapView extends FrameLayout {

    public BitmapView(Context context) {
        super(context);
    }

    public void setLayoutId(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /**
     * Measures the content at its natural size, lays it out and draws it into a new bitmap.
     */
    public Bitmap getBitmap() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        int width = Math.max(getMeasuredWidth(), 1);
        int height = Math.max(getMeasuredHeight(), 1);
        layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
