package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs captured video frames for the face-cover layers. The strength is a fraction of the
 * frame's shorter side, so 0.25 blurs with a radius of a quarter of it.
 */
public class BitmapBlurHelper {

    /** The context is not needed: the blur runs in Java, see {@link BlurUtils}. */
    public BitmapBlurHelper(Context context) {
    }

    /**
     * Returns a blurred copy, leaving source untouched so it can go back to {@link BitmapPool}.
     */
    public Bitmap blur(Bitmap source, float strength) {
        int radius = Math.round(Math.min(source.getWidth(), source.getHeight()) * strength);
        return BlurUtils.blur(source, radius, false);
    }

    /** The Java blur holds nothing between frames, so there is nothing to free. */
    public void release() {
    }
}
