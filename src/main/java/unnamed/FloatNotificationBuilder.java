/*
 * Collects the content and behaviour of an in-app floating notification through chained setters,
 * then inflates and shows it. A caller fills fields with the set methods, each of which returns
 * the same builder, then calls one of the showNotification variants. That asks
 * NotificationViewHolder whether the priority may be shown, builds the view with createView, and
 * sets up a slide-in animation and click handling. It then hands the view to a new
 * NotificationViewHolder, stored so that dismiss and the click handler can cancel it. The context
 * is held only weakly, so every method that calls contextRef.get() needs the context to still be
 * reachable.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.quarovex.live.R;
import com.quarovex.live.push.inapp.FloatNotificationView;
import com.quarovex.live.push.inapp.Priority;
import com.quarovex.live.ui.widget.SquircleImageView;

import java.lang.ref.WeakReference;

public class FloatNotificationBuilder {

    public CharSequence title;
    public CharSequence message;
    /**
     * Passed as is to ImageLoader.load; null hides the avatar view entirely.
     */
    public Object iconResId;
    /**
     * Frame image resource, applied only when greater than zero, so the default 0 leaves the frame
     * view as inflated.
     */
    public int frameDrawable;

    public Priority priority = Priority.NORMAL;
    public NotificationClickListener onNotificationClickListener;
    /**
     * Null until showNotification passes its priority check; dismiss tests for that.
     */
    public NotificationViewHolder notificationViewHolder;
    /**
     * Weak so the builder does not keep the context alive on its own.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set true only after the priority check passes in showNotification; nothing in this class
     * resets it.
     */
    public boolean shown;
    public boolean shouldPlaySound;
    /**
     * Passed unchanged to the NotificationViewHolder constructor; defaults to 5000.
     */
    public long durationTime = 5000;

    public DismissListener onDismissListener;
    public boolean avatarFrame;

    /**
     * Creates a new builder bound to the given context.
     */
    public static FloatNotificationBuilder build(Context context) {
        synchronized (FloatNotificationBuilder.class) {
            FloatNotificationBuilder builder = new FloatNotificationBuilder();
            builder.contextRef = new WeakReference<>(context);
            return builder;
        }
    }

    /**
     * Inflates the layout with no parent and fills it from the current field values, so every call
     * yields a fresh view; showNotification calls it once per display.
     */
    public FloatNotificationView createView() {
        LayoutInflater layoutInflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FloatNotificationView view = (FloatNotificationView) layoutInflater.inflate(R.layout.float_notification_layout,
                null);

        SquircleImageView avatarView = (SquircleImageView) view.findViewById(R.id.avatar_view);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        TextView messageView = (TextView) view.findViewById(R.id.message_view);
        ImageView frameImageView = (ImageView) view.findViewById(R.id.frame_image_view);

        // TextUtils.isEmpty treats both null and "" as empty, so either hides the title view.
        if (isTextEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (iconResId == null) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            if (iconResId != null) {
                // The placeholder drawable shows while the image loads and again if loading fails.
                ImageLoader.with(avatarView).load(iconResId)
                        .error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.placeholder);
            }
        }

        if (isTextEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        if (frameDrawable > 0) {
            frameImageView.setImageResource(frameDrawable);
        }

        return view;
    }

    /**
     * 判断文本内容是否为空
     */
    public boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Does nothing before a notification has been shown, since the holder is still null.
     */
    public void dismiss() {
        if (notificationViewHolder != null) {
            notificationViewHolder.cancel();
        }
    }

    public long getDurationTime() {
        return durationTime;
    }

    public Object getIconResId() {
        return iconResId;
    }

    public CharSequence getMessage() {
        return message;
    }

    public NotificationViewHolder getNotificationViewHolder() {
        return notificationViewHolder;
    }

    public DismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public NotificationClickListener getOnNotificationClickListener() {
        return onNotificationClickListener;
    }

    public Priority getPriority() {
        return priority;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isShouldPlaySound() {
        return shouldPlaySound;
    }

    /**
     * Stores the avatar frame flag.
     */
    public FloatNotificationBuilder setAvatarFrame(boolean showFrame) {
        this.avatarFrame = showFrame;
        return this;
    }

    public FloatNotificationBuilder setDurationTime(long durationTime) {
        this.durationTime = durationTime;
        return this;
    }

    public FloatNotificationBuilder setFrameDrawable(@DrawableRes int frameDrawable) {
        this.frameDrawable = frameDrawable;
        return this;
    }

    public FloatNotificationBuilder setIconResId(Object iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public FloatNotificationBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public FloatNotificationBuilder setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public FloatNotificationBuilder setOnNotificationClickListener(NotificationClickListener onNotificationClickListener) {
        this.onNotificationClickListener = onNotificationClickListener;
        return this;
    }

    public FloatNotificationBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public FloatNotificationBuilder setShouldPlaySound(boolean shouldPlaySound) {
        this.shouldPlaySound = shouldPlaySound;
        return this;
    }

    public FloatNotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Same flow as showNotification(), but with bottom padding from DensityUtil.dp2px(28) and
     * overshoot tension 1 instead of 2.
     */
    public void showBigNotification() {
        showNotification(false, DensityUtil.dp2px(28), true);
    }

    public void showNotification() {
        showNotification(false, 0, false);
    }

    /**
     * These overloads resolve the string at once through the context, so the context must be
     * reachable when they are called.
     */
    public FloatNotificationBuilder setMessage(int stringResId) {
        this.message = contextRef.get().getString(stringResId);
        return this;
    }

    public FloatNotificationBuilder setTitle(int stringResId) {
        this.title = contextRef.get().getString(stringResId);
        return this;
    }

    /**
     * Builds and displays the view: shouldToggleAltName goes to NotificationViewHolder.show,
     * bottomPadding becomes the view's bottom padding, and isBig picks the animation tension.
     */
    public void showNotification(final boolean shouldToggleAltName,
                                 int bottomPadding,
                                 final boolean isBig) {
        // On refusal it returns before anything is built, leaving shown and notificationViewHolder
        // unchanged.
        if (!NotificationViewHolder.canShowNotify(contextRef.get(), priority)) {
            return;
        }

        shown = true;
        FloatNotificationView floatNoticationView = createView();
        // Top padding equals the status bar height, keeping the content below the status bar.
        floatNoticationView.setPadding(0, DensityUtil.getStatusBarHeight(floatNoticationView.getContext()), 0, bottomPadding);
        final View rootContainer = floatNoticationView.findViewById(R.id.root_container);
        // Hidden until after layout; the posted task runs once the view has a real height. Setting
        // Y to minus that height puts it fully off the top, e.g. a 200 px container starts at -200
        // and animates to 0 over 600 ms.
        rootContainer.setVisibility(View.INVISIBLE);
        rootContainer.post(() -> {
            rootContainer.setY(-rootContainer.getHeight());
            rootContainer.animate().setInterpolator(new AnticipateOvershootInterpolator(isBig ? 1f : 2f)).translationY(0).setDuration(600);
            rootContainer.setVisibility(View.VISIBLE);
        });

        // The holder is cancelled only when a click listener is set; without one, a click does
        // nothing here.
        floatNoticationView.setOnNotificationClickListener(() -> {
            if (onNotificationClickListener != null) {
                onNotificationClickListener.onNotificationClick();
                notificationViewHolder.cancel();
            }
        });

        // Replacing the field means a later show makes dismiss and the click handler act on the
        // newest holder.
        notificationViewHolder = new NotificationViewHolder(durationTime, onDismissListener).show(contextRef.get(), floatNoticationView, priority,
                shouldToggleAltName,
                true);
    }
}
