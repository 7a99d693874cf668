package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-down-to-close for full-screen viewers. The activity passes its touch events to
 * {@link #handleEvent}; a downward drag moves and shrinks the child view and fades the parent's
 * background. Released past a fifth of the parent's height it closes, otherwise it springs back.
 */
public class DragCloseHelper {

    /** Told about the drag. intercept() returning true keeps a touch from starting a drag. */
    public interface DragCloseListener {
        boolean intercept();

        void dragStart();

        /** progress grows from 0 at the start to 1 at the parent's full height. */
        void dragging(float progress);

        void dragCancel();

        /**
         * The drag ended in a close. In share element mode normal is true and the listener
         * finishes the page, so the shared element transition runs; otherwise the helper
         * finishes the activity after this call.
         */
        void dragClose(boolean normal);
    }

    private static final float CLOSE_RATIO = 0.2f;
    private static final float MIN_SCALE = 0.4f;
    private static final long RESET_DURATION = 200;

    private final Activity activity;
    private final int touchSlop;
    private View parentView;
    private View childView;
    private DragCloseListener listener;
    private boolean shareElementMode;

    private float downX;
    private float downY;
    private boolean dragging;
    private boolean resetting;

    public DragCloseHelper(Activity activity) {
        this.activity = activity;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setShareElementMode(boolean shareElementMode) {
        this.shareElementMode = shareElementMode;
    }

    /** parent has the background that fades; child is the view that follows the finger. */
    public void setDragCloseViews(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCloseListener(DragCloseListener listener) {
        this.listener = listener;
    }

    /** Returns true while the event belongs to a drag and must not reach the views. */
    public boolean handleEvent(MotionEvent event) {
        if (parentView == null || childView == null || resetting) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging) {
                    if (event.getPointerCount() > 1 || dy <= touchSlop || Math.abs(dx) > dy
                            || (listener != null && listener.intercept())) {
                        return false;
                    }
                    dragging = true;
                    if (listener != null) {
                        listener.dragStart();
                    }
                }
                update(dx, Math.max(dy, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && childView.getTranslationY() > parentView.getHeight() * CLOSE_RATIO) {
                    close();
                } else {
                    reset();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void update(float dx, float dy) {
        float progress = parentView.getHeight() > 0 ? Math.min(dy / parentView.getHeight(), 1f) : 0f;
        float scale = Math.max(1f - progress, MIN_SCALE);
        childView.setTranslationX(dx);
        childView.setTranslationY(dy);
        childView.setScaleX(scale);
        childView.setScaleY(scale);
        Drawable background = parentView.getBackground();
        if (background != null) {
            background.mutate().setAlpha((int) (255 * (1f - progress)));
        }
        if (listener != null) {
            listener.dragging(progress);
        }
    }

    private void close() {
        if (listener != null) {
            listener.dragClose(shareElementMode);
        }
        if (!shareElementMode) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private void reset() {
        float startX = childView.getTranslationX();
        float startY = childView.getTranslationY();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(RESET_DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            update(startX * f, startY * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetting = false;
                if (listener != null) {
                    listener.dragCancel();
                }
            }
        });
        resetting = true;
        animator.start();
    }
}
