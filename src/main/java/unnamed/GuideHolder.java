package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.LanguageResponse;

/**
 * The guide bubbles over a live call: on a party call the gift guide and the party invite guide
 * (kept back while the add friend guide shows); on a strategy call the countdown guide, which asks
 * to pay when its time runs out. A gift sent from the gift guide is marked until it was reported.
 */
public class GuideHolder {

    public interface StrategyLivingCountdownListener {
        void onCountdownFinish();
    }

    private final ViewGroup root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int price;
    private int remainSeconds;
    private TextView bubble;
    private boolean addFriendGuideShowing;
    private boolean clickGiftFromGuide;
    private StrategyLivingCountdownListener countdownListener;

    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            if (root.getContext() instanceof Activity
                    && (((Activity) root.getContext()).isFinishing() || ((Activity) root.getContext()).isDestroyed())) {
                return;
            }
            if (remainSeconds <= 0) {
                dismiss();
                if (countdownListener != null) {
                    countdownListener.onCountdownFinish();
                }
                return;
            }
            bubble.setText(root.getContext().getString(R.string.guide_strategy_countdown, price, remainSeconds));
            remainSeconds--;
            handler.postDelayed(this, 1000L);
        }
    };

    public GuideHolder(ViewDataBinding binding) {
        this(binding, 0, 0);
    }

    /** The strategy call's guide: price per minute, and how many seconds it counts down. */
    public GuideHolder(ViewDataBinding binding, int price, int playTime) {
        this.root = (ViewGroup) binding.getRoot();
        this.price = price;
        this.remainSeconds = playTime;
    }

    public void setStrategyLivingCountdownListener(StrategyLivingCountdownListener listener) {
        this.countdownListener = listener;
    }

    /** Shows the countdown guide; showing it again goes on from where it is. */
    public void show() {
        showBubble("", null);
        handler.removeCallbacks(countdownTick);
        countdownTick.run();
    }

    /** Tapping the bubble opens the gift panel and marks the gift as sent from the guide. */
    public void showGiftGuide(Activity activity, LanguageResponse language, Runnable onClick) {
        if (activity == null || activity.isFinishing() || addFriendGuideShowing) {
            return;
        }
        showBubble(language.getContent(), () -> {
            clickGiftFromGuide = true;
            onClick.run();
        });
    }

    public void showPartyGuide(Activity activity, Runnable onClick) {
        if (activity == null || activity.isFinishing() || addFriendGuideShowing) {
            return;
        }
        showBubble(activity.getString(R.string.guide_live_party), onClick);
    }

    /** While the add friend guide shows, no other guide shows and a showing one is removed. */
    public void setAddFriendGuideShowing(boolean showing) {
        addFriendGuideShowing = showing;
        if (showing) {
            dismiss();
        }
    }

    /** The bubble follows the call's other controls. */
    public void resumeOrPauseContent(boolean visible) {
        if (bubble != null) {
            bubble.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isClickGiftFromGuide() {
        return clickGiftFromGuide;
    }

    /** Called once the gift click was reported, so later gifts count as ordinary ones. */
    public void checkResetGiftGuideFlag() {
        clickGiftFromGuide = false;
    }

    private void showBubble(CharSequence text, Runnable onClick) {
        if (bubble == null) {
            bubble = new TextView(root.getContext());
            bubble.setTextColor(Color.WHITE);
            bubble.setBackgroundColor(0xCC182639);
            int padding = DensityUtil.dp2px(12.0F);
            bubble.setPadding(padding, padding, padding, padding);
            root.addView(bubble, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        bubble.setText(text);
        bubble.setVisibility(View.VISIBLE);
        bubble.setOnClickListener(v -> {
            dismiss();
            if (onClick != null) {
                onClick.run();
            }
        });
    }

    private void dismiss() {
        handler.removeCallbacks(countdownTick);
        if (bubble != null) {
            root.removeView(bubble);
            bubble = null;
        }
    }
}
