/*
 * A container for an in-app notification that the user can drag up to dismiss, swipe sideways to
 * dismiss when swipeEnabled is set, or tap. onTouchEvent records where the finger went down and
 * fixes a drag direction on the first move with getOrientation. It then moves the view with the
 * finger and feeds a VelocityTracker. On up or cancel, handleUpVertical or handleUpHorizontal
 * either animates the view back to 0 or animates it out, hides it and calls dismissListener with
 * true. orientation and touched are reset after each gesture, so the next gesture picks its
 * direction afresh.
 */
package com.quarovex.live.push.inapp;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.DismissListener;
import unnamed.NotificationClickListener;

public class FloatNotificationView extends RelativeLayout {

    // 方向
    public int orientation = -1;
    // 是否已经触摸
    public boolean touched = false;
    // 触摸的Y值、X值
    public float touchDownY = 0, touchDownX = 0;
    // 是否支持左右滑动消失
    public boolean swipeEnabled = true;
    // 速度
    public VelocityTracker velocityTracker;
    // 消失接口
    public DismissListener dismissListener;
    // 通知点击接口
    public NotificationClickListener notificationClickListener;

    public FloatNotificationView(Context context) {
        super(context);
    }

    public FloatNotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatNotificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The axis with the larger distance wins, and a tie counts as vertical: dX=10, dY=-10 gives
     * TOP. No movement at all gives -1.
     */
    private int getOrientation(float dX, float dY) {
        if(dX == 0 && dY == 0) {
            return -1;
        } else {
            if(Math.abs(dX) > Math.abs(dY)) {
                if(dX > 0) {
                    return Gravity.END;
                } else {
                    return Gravity.START;
                }
            } else {
                if(dY > 0) {
                    return Gravity.BOTTOM;
                } else {
                    return Gravity.TOP;
                }
            }
        }
    }

    /**
     * Velocity is in pixels per second, because onTouchEvent computes it over 1000 ms. A fling
     * faster than 5000 dismisses at any distance. A slower release dismisses unless the view moved
     * less than half its width: with a width of 800, a left drag to X=-300 snaps back, while one
     * to X=-500 slides out.
     */
    private void handleUpHorizontal(MotionEvent event) {
        boolean dismiss = false;
        if(Math.abs(velocityTracker.getXVelocity()) > 5000) {
            dismiss = true;
        } else {
            dismiss = true;
            // 左划
            if(orientation == Gravity.START) {
                // 当X大于－宽的0.5时，不消失
                 if(getX() > -getWidth()*0.5f) {
                    dismiss = false;
                }
            } else if(orientation == Gravity.END) {
                // 当X小于宽的0.5时，不消失
                if(getX() < getWidth()*0.5f) {
                    dismiss = false;
                }
            }
        }
        if(dismiss) {
            // START slides out to -width and any other direction to +width, fading to alpha 0 over
            // 200 ms.
            animate()
                    .x(orientation == Gravity.START ? -getWidth() : getWidth())
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Hidden at the end so it no longer takes touches, then the listener
                            // is told it was dismissed.
                            setVisibility(GONE);

                            if(dismissListener != null) {
                                dismissListener.onDismiss(true);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        } else {
            // 还原
            animate()
                    .x(0)
                    .setDuration(100)
                    .setListener(null);
        }
    }

    /**
     * A release counts as a tap when the view has moved up less than 5 px and the touch falls
     * within the top padding plus the first child's height. This needs at least one child. The tap
     * check and the dismiss check both run on every release. The view is dismissed once it has
     * been dragged up past 30% of its height: with a height of 200 the limit is -60, so Y=-80
     * slides out and Y=-40 snaps back.
     */
    private void handleUpVertical(MotionEvent event) {

        if(getY() > -5) {
            final View childView = getChildAt(0);
            // 检查点击是否在子控件中
            if(event.getY() > 0 && event.getY() < getPaddingTop()+childView.getHeight()) {
                if(notificationClickListener != null) {
                    notificationClickListener.onNotificationClick();
                }
            }
        }
        // 判断是否移出或还原
        if(getY() > -getHeight()* 0.3f) {
            // 还原
            animate()
                    .y(0)
                    .setDuration(100)
                    .setListener(null);
        } else {
            animate()
                    .y(-getHeight()) // 向上移出
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            setVisibility(GONE);

                            if(dismissListener != null) {
                                dismissListener.onDismiss(true);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }


    private boolean isScrollVertical() {
        return orientation == Gravity.BOTTOM || orientation == Gravity.TOP;
    }

    public DismissListener getOnDismissListener() {
        return dismissListener;
    }

    public boolean isTouched() {
        return touched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 抬起手指时
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no move in between has no direction, so it is treated as
                // vertical, which sends a plain tap through the tap check.
                if(orientation == -1) {
                    orientation = Gravity.TOP;
                }
                if(isScrollVertical()) {
                    handleUpVertical(event);
                } else {
                    // With swipes disabled, a sideways gesture ends with nothing to do, since MOVE
                    // never shifted the view either.
                    if(swipeEnabled) {
                        handleUpHorizontal(event);
                    }
                }
                touched = false;
                orientation = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                touched = true;
                touchDownY = event.getY();
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The view follows the finger only after a DOWN has been seen.
                if(touched) {
                    float distY = event.getY() - touchDownY;
                    float distX = event.getX() - touchDownX;

                    // 设置方向，只有第一次才设置
                    if(orientation == -1) {
                        orientation = getOrientation(distX, distY);
                    }

                    if(isScrollVertical()) {
                        // 只有向上刷才有效
                        setY(distY > 0 ? 0 : distY);
                    } else {
                        if(swipeEnabled) {
                            setX(distX);
                        }
                    }
                }
                // The tracker is created on the first move and then reused for every later
                // gesture.
                if(velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                break;
        }
        // If the view is not clickable, super returns false for DOWN and the view gets no further
        // events from that gesture, so dragging works only once the view is clickable.
        return super.onTouchEvent(event);
    }

    /**
     * Returns this so the call can be chained.
     */
    public FloatNotificationView setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void setOnNotificationClickListener(NotificationClickListener notificationClickListener) {
        // 使控件可点击，接收触摸事件
        setFocusable(true);
        setEnabled(true);
        setClickable(true);
        this.notificationClickListener = notificationClickListener;
    }


}
