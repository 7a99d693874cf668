/*
 * Stacks two children: an avatar image inset by 4 dp on each side and, drawn above it, a frame
 * image that fills the whole view and starts hidden. Callers style and load the avatar through
 * getAvatarView and switch the frame with setAvatarFrameVisible or showAvatarFrame.
 */
package com.quarovex.live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An avatar image with a VIP frame drawn over it; the frame shows only for VIP users.
 */
public class AvatarWithFrame extends FrameLayout {

    private final AvatarView mAvatarView;
    private final ImageView mFrameView;

    public AvatarWithFrame(Context context) {
        this(context, null);
    }

    public AvatarWithFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWithFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAvatarView = new AvatarView(context);
        mAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Converts 4 dp to pixels, e.g. density 3 gives 12 px of margin, leaving room for the
        // frame around the avatar.
        int inset = (int) (4 * getResources().getDisplayMetrics().density);
        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        avatarParams.setMargins(inset, inset, inset, inset);
        // The frame is added after the avatar, so it draws on top.
        addView(mAvatarView, avatarParams);
        mFrameView = new ImageView(context);
        mFrameView.setVisibility(GONE);
        addView(mFrameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AvatarView getAvatarView() {
        return mAvatarView;
    }

    public void setAvatarFrameVisible(boolean visible) {
        setAvatarFrameVisible(visible, false);
    }

    /** Shows or hides the frame; with animate the change fades in or out. */
    public void setAvatarFrameVisible(boolean visible, boolean animate) {
        // Cancelling first stops a running fade; a cancelled ViewPropertyAnimator does not run its
        // end action, so a pending hide cannot undo a later show.
        mFrameView.animate().cancel();
        if (!animate) {
            // Alpha is reset because a cancelled fade can leave it partway.
            mFrameView.setAlpha(1f);
            mFrameView.setVisibility(visible ? VISIBLE : GONE);
            return;
        }
        if (visible) {
            // The fade-in starts from 0 and makes the view visible first, since a GONE view would
            // not show the animation.
            mFrameView.setAlpha(0f);
            mFrameView.setVisibility(VISIBLE);
            mFrameView.animate().alpha(1f).setDuration(200).start();
        } else {
            // The frame stays visible while fading out and only becomes GONE when the fade ends
            // normally.
            mFrameView.animate().alpha(0f).setDuration(200)
                    .withEndAction(() -> mFrameView.setVisibility(GONE)).start();
        }
    }

    /**
     * Shows the frame at once, without animation.
     */
    public void showAvatarFrame() {
        setAvatarFrameVisible(true);
    }

    /** The avatar image, with an optional ring around it. */
    public static class AvatarView extends AppCompatImageView {

        /**
         * Transparent colour and the Paint default stroke width of 0 mean no ring is drawn until
         * setBorderWidth gives a positive width.
         */
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public AvatarView(Context context) {
            super(context);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(Color.TRANSPARENT);
        }

        public void setBorderColor(int color) {
            mBorderPaint.setColor(color);
            invalidate();
        }

        public void setBorderWidth(int width) {
            mBorderPaint.setStrokeWidth(width);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The ring is drawn after the image so it lies over it.
            super.onDraw(canvas);
            float stroke = mBorderPaint.getStrokeWidth();
            if (stroke > 0) {
                // The stroke is centred on the circle, so half of it is subtracted on each side: a
                // 120x100 px view with stroke 4 gets radius 48, whose outer edge reaches 50.
                float radius = (Math.min(getWidth(), getHeight()) - stroke) / 2f;
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mBorderPaint);
            }
        }
    }
}
