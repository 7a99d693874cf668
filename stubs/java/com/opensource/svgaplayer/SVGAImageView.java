// Stand-in for the SVGA player library's view (com.opensource.svgaplayer, not served).
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Holds the animation it is given and its running state, but draws nothing. */
public class SVGAImageView extends ImageView {

    private SVGAVideoEntity videoItem;
    private SVGADynamicEntity dynamicItem;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    /** Runs only when an animation is set. */
    public void startAnimation() {
        animating = videoItem != null;
    }

    /** With clear true the animation is dropped too. */
    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            videoItem = null;
            dynamicItem = null;
        }
    }
}
