package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarovex.live.R;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.zego.helper.ZGBaseHelper;

/**
 * The matching overlay of the random and heartbeat match pages: the user's camera behind the
 * matching rings, a status line, a close button and a hint to watch an ad. A matched user is shown
 * for a moment, then the page hears onConnected with the time the match took.
 */
public class MatchingViewHolder extends MatchHolder {

    /** How long "Matched" shows before the call screen opens. */
    static final long CONNECT_DELAY = 800L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextureView preview;
    private final MatchingView matchingView;
    private final TextView statusText;
    private final TextView watchAdText;
    private long matchStartTime;
    private long matchedTime;
    private long resourceLoadTime;
    private boolean publishing;
    private RandomMatchEntity matchedUser;
    /** The page heard onConnected for the match now shown. */
    private boolean handedOver;

    private final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            RandomMatchEntity user = matchedUser;
            if (user == null || !isShow()) {
                return;
            }
            resourceLoadTime = SystemClock.elapsedRealtime() - matchedTime;
            handedOver = true;
            if (connectedListener != null) {
                connectedListener.onConnected(user, matchedTime - matchStartTime);
            }
        }
    };

    public MatchingViewHolder(View container) {
        super(container);
        Context context = container.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.BLACK);
        layout.setClickable(true);
        preview = new TextureView(context);
        layout.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        matchingView = new MatchingView(context);
        layout.addView(matchingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layout.addView(statusText, statusParams);

        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22f);
        int padding = DensityUtil.dp2px(16.0F);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(v -> {
            if (backPressListener != null) {
                backPressListener.onBackPress();
            } else {
                stopMatch();
            }
        });
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        watchAdText = new TextView(context);
        watchAdText.setText(R.string.match_watch_ad_tip);
        watchAdText.setTextColor(Color.WHITE);
        watchAdText.setGravity(Gravity.CENTER);
        watchAdText.setPadding(padding, padding, padding, padding);
        watchAdText.setVisibility(View.GONE);
        watchAdText.setOnClickListener(v -> watchAdText.setVisibility(View.GONE));
        layout.addView(watchAdText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root = layout;
    }

    /** Shows the overlay with the camera on and the rings running, as a new match. */
    public void startMatch() {
        handler.removeCallbacks(connectTask);
        matchedUser = null;
        handedOver = false;
        matchStartTime = SystemClock.elapsedRealtime();
        resourceLoadTime = 0L;
        show();
        statusText.setText(R.string.match_matching);
        watchAdText.setVisibility(View.GONE);
        startPublish();
        startMatchAnimator();
    }

    @Override
    public void stopMatch() {
        handler.removeCallbacks(connectTask);
        matchedUser = null;
        stopMatchAnimator();
        stopPublish();
        watchAdText.setVisibility(View.GONE);
        hide();
    }

    public void setMatchStatus(LoadStatus status) {
        if (!isShow() || matchedUser != null || status == null) {
            return;
        }
        if (status == LoadStatus.FAILURE) {
            statusText.setText(R.string.match_retrying);
        } else if (status == LoadStatus.RUNNING) {
            statusText.setText(R.string.match_matching);
        }
    }

    /** Takes the first match of a running match only; later ones until the next start are dropped. */
    public void setMatchedUser(RandomMatchEntity user) {
        if (user == null || !isShow() || matchedUser != null) {
            return;
        }
        matchedUser = user;
        matchedTime = SystemClock.elapsedRealtime();
        stopMatchAnimator();
        statusText.setText(R.string.match_found);
        handler.postDelayed(connectTask, CONNECT_DELAY);
    }

    /** Milliseconds from the match to the call screen opening, 0 before that. */
    public long getResourceLoadTime() {
        return resourceLoadTime;
    }

    public void startMatchAnimator() {
        if (isShow() && matchedUser == null) {
            matchingView.start();
        }
    }

    public void stopMatchAnimator() {
        matchingView.stop();
    }

    /** Turns the camera off while the overlay stays, as when a match comes in the background. */
    public void stopPublish() {
        if (publishing) {
            publishing = false;
            ZGBaseHelper.sharedInstance().stopPreview();
        }
    }

    private void startPublish() {
        publishing = true;
        ZGBaseHelper.sharedInstance().startPreview(preview);
    }

    public void showWatchAdLayout() {
        if (isShow()) {
            watchAdText.setVisibility(View.VISIBLE);
        }
    }

    public void onRewardAdBackPress() {
        watchAdText.setVisibility(View.GONE);
    }

    public void onStart() {
        if (isShow() && matchedUser == null) {
            startPublish();
            startMatchAnimator();
        }
    }

    /**
     * The page went out of sight. When that follows the match's hand-over, the call screen took
     * it: the overlay's match is over and it hides.
     */
    public void onStop() {
        if (isShow()) {
            stopMatchAnimator();
            stopPublish();
            if (handedOver) {
                stopMatch();
            }
        }
    }

    public void onDestroy() {
        stopMatch();
        container.removeView(root);
    }
}
