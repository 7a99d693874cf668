// Stand-in for the SVGA player library's replaceable images (com.opensource.svgaplayer, not served).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Images that replace the animation's images with the same keys. */
public class SVGADynamicEntity {

    final Map<String, Bitmap> dynamicImages = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }
}
