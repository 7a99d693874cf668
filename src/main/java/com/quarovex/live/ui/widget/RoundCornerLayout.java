/*
 * Clips the frame and all its children to a rounded rectangle through the view outline, with a
 * corner radius of 12 dp worked out once at construction.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that clips its content to rounded corners.
 */
public class RoundCornerLayout extends FrameLayout {

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: density 2.75 gives a 33 px radius.
        float radius = 12 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is read from the current size, so it follows the view when it is
                // resized.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow, not clip the drawing.
        setClipToOutline(true);
    }
}
