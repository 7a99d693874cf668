package unnamed;

import android.graphics.Color;

/**
 * Colour blending.
 */
public class ColorUtils {

    /** The colour the fraction of the way from start to end, channel by channel, alpha too. */
    public static int getColor(int startColor, int endColor, float fraction) {
        return Color.argb(
                blend(Color.alpha(startColor), Color.alpha(endColor), fraction),
                blend(Color.red(startColor), Color.red(endColor), fraction),
                blend(Color.green(startColor), Color.green(endColor), fraction),
                blend(Color.blue(startColor), Color.blue(endColor), fraction));
    }

    private static int blend(int start, int end, float fraction) {
        return Math.round(start + (end - start) * fraction);
    }
}
