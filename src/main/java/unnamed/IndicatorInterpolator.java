package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Moves a tab indicator as the pager scrolls, offset going from 0 to 1: the edge behind leaves late
 * and the edge ahead arrives early, so the indicator stretches between the tabs and thins while
 * stretched.
 */
public class IndicatorInterpolator extends SmartTabLayout.SmartTabIndicationInterpolator {

    private static final float FACTOR = 3.0f;

    private final Interpolator leftEdge = new AccelerateInterpolator(FACTOR);
    private final Interpolator rightEdge = new DecelerateInterpolator(FACTOR);

    @Override
    public float getLeftEdge(float offset) {
        return leftEdge.getInterpolation(offset);
    }

    @Override
    public float getRightEdge(float offset) {
        return rightEdge.getInterpolation(offset);
    }

    /** 1 at rest, below 1 while the indicator is stretched. */
    public float getThickness(float offset) {
        return 1f / (1.0f - getLeftEdge(offset) + getRightEdge(offset));
    }
}
