/*
 * Builds a full-size overlay view from settings gathered in Builder; show attaches it to a host
 * view group of the activity, and dismiss removes it and calls the dismiss callback. The showing
 * flag keeps show and dismiss from running twice. Each draw paints the mask colour over the whole
 * overlay and then clears a rounded rectangle where the focus view sits on screen, so the page
 * shows through that hole. An optional hint layout is inflated as a full-size child when shown.
 */
package com.quarovex.live.ui.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide laid over a page: a coloured mask with a rounded hole over the focus view, and a layout
 * of hints on top. It covers the activity's content view, or the view with the id given to
 * setRelyActivity, until dismiss. A clickable guide is dismissed by a tap anywhere.
 */
public class NoviceGuide extends FrameLayout {

    public interface LayoutCallback {
        void onLayoutInflated(NoviceGuide guide, View view);
    }

    public interface DismissCallBack {
        void onDismiss();
    }

    private final Builder builder;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewGroup host;
    private boolean showing;

    private NoviceGuide(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // A ViewGroup skips onDraw unless told it draws; without this the mask and hole are never
        // painted.
        setWillNotDraw(false);
        // CLEAR erases pixels of the view's own software layer, so the hole reveals the page
        // underneath the guide.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(builder.bgColor);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (builder.clickable) {
            setOnClickListener(v -> dismiss());
        } else {
            // Keeps touches from reaching the page under the mask.
            setClickable(true);
        }
    }

    public void show() {
        // Returns at once when already shown or when there is no activity to take a host from, so
        // a second show never adds the view twice.
        if (showing || builder.activity == null) {
            return;
        }
        View root = builder.rootId != 0 ? builder.activity.findViewById(builder.rootId) : null;
        // An id that is unset, not found or not a view group falls back to the activity's content
        // frame.
        host = root instanceof ViewGroup ? (ViewGroup) root : builder.activity.findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (builder.layoutId != 0) {
            // Inflated against the guide without attaching, then added with full-size params, so
            // the layout fills the guide whatever its root asks. The callback runs after it is
            // attached and the guide is showing, so it may find views in it or call dismiss.
            View view = LayoutInflater.from(getContext()).inflate(builder.layoutId, this, false);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (builder.layoutCallback != null) {
                builder.layoutCallback.onLayoutInflated(this, view);
            }
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared before the callback, so a dismiss from inside onDismiss returns at once and
        // isShow already reads false there.
        showing = false;
        if (host != null) {
            host.removeView(this);
        }
        if (builder.dismissCallBack != null) {
            builder.dismissCallBack.onDismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // A focus view with no width yet has not been laid out, so only the mask is drawn.
        if (builder.focusView != null && builder.focusView.getWidth() > 0) {
            Rect focus = new Rect();
            Rect self = new Rect();
            builder.focusView.getGlobalVisibleRect(focus);
            getGlobalVisibleRect(self);
            // Moves the focus rect from screen coordinates into the guide's own, since both came
            // from global rects.
            focus.offset(-self.left, -self.top);
            // The corner radius is capped at half the shorter side; e.g. a 100 by 40 focus with
            // radius 30 is drawn with 20.
            float radius = Math.min(builder.radius, Math.min(focus.width(), focus.height()) / 2F);
            canvas.drawRoundRect(new RectF(focus), radius, radius, holePaint);
        }
    }

    public static class Builder {
        private final Context context;
        private Activity activity;
        private int rootId;
        private View focusView;
        private float radius;
        private int bgColor = 0x99000000;
        private boolean clickable = true;
        private int layoutId;
        private LayoutCallback layoutCallback;
        private DismissCallBack dismissCallBack;

        /**
         * A context that is an activity becomes the host activity; any other needs setRelyActivity
         * before show does anything.
         */
        public Builder(Context context) {
            this.context = context;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }

        public Builder focusView(View view) {
            this.focusView = view;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setRelyActivity(Activity activity) {
            return setRelyActivity(activity, 0);
        }

        public Builder setRelyActivity(Activity activity, int rootId) {
            this.activity = activity;
            this.rootId = rootId;
            return this;
        }

        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setLayout(int layoutId, LayoutCallback callback) {
            this.layoutId = layoutId;
            this.layoutCallback = callback;
            return this;
        }

        public Builder setDismissCallBack(DismissCallBack callBack) {
            this.dismissCallBack = callBack;
            return this;
        }

        public NoviceGuide build() {
            return new NoviceGuide(this);
        }
    }
}
