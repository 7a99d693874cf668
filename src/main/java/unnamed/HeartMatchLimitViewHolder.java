/*
 * Builds a black full-screen overlay inside the given container, holding a title and a countdown
 * line. The countdown reads HeartMatchConfig's remaining hold time on every tick instead of
 * keeping its own counter. startCountDown attaches and shows the overlay, then runs a tick that
 * reschedules itself on the main looper. When the remaining time reaches zero, the tick clears the
 * running flag and calls the listener. stopCountDown removes pending ticks and hides the overlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarovex.live.R;

/**
 * The heartbeat limit overlay: counts down, once a second, the time left of the limit's hold and
 * tells its listener when the hold is over.
 */
public class HeartMatchLimitViewHolder {

    public interface OnCountDownListener {
        void onCountDownFinish();
    }

    private final ViewGroup container;
    private final LinearLayout root;
    private final TextView countdownText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownListener listener;
    /**
     * True from startCountDown until a tick finds no time left or stopCountDown is called.
     */
    private boolean running;

    /**
     * Because the time left comes from the stored hold end, the display stays correct even after a
     * paused or late tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = HeartMatchConfig.getRemainTime();
            if (remain <= 0) {
                running = false;
                if (listener != null) {
                    listener.onCountDownFinish();
                }
                return;
            }
            countdownText.setText(countdownText.getContext().getString(R.string.heart_match_limit_countdown,
                    TimeFormatter.getCountTimeFromLong(remain)));
            // Waits at most the time that is left. With 400 ms remaining, the next tick comes
            // after 400 ms rather than a full second, so it finishes close to the hold's end.
            handler.postDelayed(this, Math.min(remain, 1000L));
        }
    };

    public HeartMatchLimitViewHolder(View container) {
        this.container = (ViewGroup) container;
        Context context = container.getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        // Being clickable lets the overlay take touches, so the views beneath it get none.
        root.setClickable(true);
        TextView title = new TextView(context);
        title.setText(R.string.heart_match_limit_title);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        countdownText = new TextView(context);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setGravity(Gravity.CENTER);
        root.addView(countdownText);
    }

    public void setCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /** Shows the overlay and counts down; a hold already over finishes at once. */
    public void startCountDown() {
        // Clears any pending tick so that calling start twice never runs two chains of ticks.
        handler.removeCallbacks(tick);
        // The overlay is added only once; adding a view that already has a parent throws
        // IllegalStateException.
        if (root.getParent() == null) {
            container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setVisibility(View.VISIBLE);
        root.setVisibility(View.VISIBLE);
        running = true;
        tick.run();
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
        running = false;
        // Only the overlay is hidden; it stays attached and the container keeps its visibility.
        root.setVisibility(View.GONE);
    }

    public boolean isRunning() {
        return running;
    }
}
