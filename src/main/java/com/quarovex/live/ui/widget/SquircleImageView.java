/*
 * Clips the image to a rounded rectangle whose corner radius is 30% of its shorter side, so the
 * rounding grows and shrinks with the view.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a rounded square.
 */
public class SquircleImageView extends AppCompatImageView {

    public SquircleImageView(Context context) {
        this(context, null);
    }

    public SquircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Example: a 200x150 px view gets a 45 px radius, from 150 times 0.3.
                int size = Math.min(view.getWidth(), view.getHeight());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), size * 0.3f);
            }
        });
        // Without this the outline would only shape the shadow, not clip the image.
        setClipToOutline(true);
    }
}
