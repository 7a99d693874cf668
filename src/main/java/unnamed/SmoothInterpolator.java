package unnamed;

import android.view.animation.Interpolator;

/**
 * Starts and ends slowly (smoothstep: 3t² - 2t³).
 */
public class SmoothInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input * (3 - 2 * input);
    }
}
