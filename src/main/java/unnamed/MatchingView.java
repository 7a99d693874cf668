/*
 * Draws rings that grow and fade, driven by one infinitely repeating ValueAnimator. start creates
 * the animator unless one is running, and each update stores progress in [0,1] and redraws. stop
 * cancels it and redraws, and onDraw draws nothing when not running, so this clears the rings.
 * Detaching from the window stops it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The matching animation: rings that grow from the centre and fade out, a new one each third of
 * the cycle, while the match runs.
 */
public class MatchingView extends View {

    /** The random match page opens the call screen through this. */
    public interface ConnectedListener extends MatchHolder.ConnectedListener {
    }

    private static final int RINGS = 3;
    private static final long CYCLE = 2400L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public MatchingView(Context context) {
        this(context, null);
    }

    public MatchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here keeps the endless animator from invalidating a detached view.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isRunning()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by a third of the cycle and wraps with % 1: at progress 0.5 the
            // rings sit at phases 0.5, 0.833 and 0.167.
            float phase = (progress + i / (float) RINGS) % 1f;
            // Alpha falls from 120 to 0 as the radius grows toward the shorter half-side; phase
            // 0.5 gives alpha 60 at half the maximum radius.
            paint.setAlpha((int) (120 * (1f - phase)));
            canvas.drawCircle(cx, cy, maxRadius * phase, paint);
        }
    }
}
