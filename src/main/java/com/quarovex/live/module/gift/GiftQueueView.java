/*
 * Queues gift messages and shows them one at a time in a single banner built in code. addData
 * accepts only messages whose extension data is a gift, and playNext starts a banner only when
 * none is playing. The end of each banner's fade clears the playing flag and calls playNext again,
 * so the queue drains in arrival order. Detaching from the window cancels the animation and drops
 * the queue.
 */
package com.quarovex.live.module.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quarovex.live.R;

import java.util.ArrayDeque;

import unnamed.DensityUtil;
import unnamed.ImageLoader;

/**
 * Plays gift messages one after another in a banner: who sent it, the gift and its picture. Each
 * banner slides in, stays a moment and fades out before the next one. A live screen shows the
 * banner at the top left of its container, a chat screen in the middle.
 */
public class GiftQueueView extends FrameLayout {

    /**
     * Used for both the slide-in and the fade-out, in milliseconds.
     */
    static final long SLIDE_DURATION = 300L;
    /**
     * Time the banner stays fully shown, applied as the fade's start delay. One banner therefore
     * takes 300 + 2000 + 300 = 2600 ms.
     */
    static final long SHOW_DURATION = 2000L;

    private final ArrayDeque<IMMessage> queue = new ArrayDeque<>();
    private final LinearLayout banner;
    private final ImageView avatarView;
    private final TextView textView;
    private final ImageView giftView;
    /**
     * True from the start of a banner until its fade ends; it keeps two banners from overlapping.
     */
    private boolean playing;

    public GiftQueueView(@NonNull Context context, boolean live) {
        super(context);
        banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp2px(6F);
        banner.setPadding(padding, padding, DensityUtil.dp2px(12F), padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(DensityUtil.dp2px(24F));
        banner.setBackground(background);
        avatarView = new ImageView(context);
        banner.addView(avatarView, new LinearLayout.LayoutParams(DensityUtil.dp2px(36F), DensityUtil.dp2px(36F)));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMarginStart(DensityUtil.dp2px(6F));
        textParams.setMarginEnd(DensityUtil.dp2px(6F));
        banner.addView(textView, textParams);
        giftView = new ImageView(context);
        banner.addView(giftView, new LinearLayout.LayoutParams(DensityUtil.dp2px(44F), DensityUtil.dp2px(44F)));
        // Hidden until playNext has a message to show.
        banner.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, live ? Gravity.TOP | Gravity.START : Gravity.CENTER);
        addView(banner, params);
    }

    /** Makes a queue filling parent and adds it there. */
    public static GiftQueueView createAndAddTo(ViewGroup parent, boolean live) {
        GiftQueueView view = new GiftQueueView(parent.getContext(), live);
        // Fills the parent, so the banner's gravity is measured against the whole container.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Queues a gift message; messages that carry no gift are ignored. */
    public void addData(IMMessage message) {
        // Checked here so that playNext can cast extensionData without checking again.
        if (message == null || !(message.extensionData instanceof MsgGiftEntity)) {
            return;
        }
        queue.add(message);
        // Returns at once while a banner is playing; the message then waits for the current banner
        // to finish.
        playNext();
    }

    private void playNext() {
        if (playing || queue.isEmpty()) {
            return;
        }
        playing = true;
        // Not null here, because the empty case returned above.
        IMMessage message = queue.poll();
        MsgGiftEntity gift = (MsgGiftEntity) message.extensionData;
        ImageLoader.with(avatarView).load(message.avater)
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_default_female)
                        .error(R.drawable.ic_default_female))
                .into(avatarView);
        // A null nick or gift name becomes empty text in the formatted line.
        textView.setText(getContext().getString(R.string.gift_queue_sent,
                message.fromNick == null ? "" : message.fromNick, gift.name == null ? "" : gift.name));
        ImageLoader.with(giftView).load(gift.image).placeholder(R.drawable.ic_diamond).into(giftView);
        // Reset because the previous banner ended faded to alpha 0. The translation of 240 dp to
        // the left makes the banner slide in from the left.
        banner.setAlpha(1F);
        banner.setTranslationX(-DensityUtil.dp2px(240F));
        banner.setVisibility(VISIBLE);
        // The fade is chained in the slide's end action, so it begins only after the slide
        // finishes.
        banner.animate().translationX(0F).setDuration(SLIDE_DURATION).withEndAction(() ->
                banner.animate().alpha(0F).setStartDelay(SHOW_DURATION).setDuration(SLIDE_DURATION).withEndAction(() -> {
                    banner.setVisibility(GONE);
                    // The view's animator keeps its start delay. Without setting it back to 0, the
                    // next slide-in would also wait 2000 ms.
                    banner.animate().setStartDelay(0L);
                    playing = false;
                    playNext();
                }).start()).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling skips the end actions, so playing is reset here by hand; otherwise later
        // addData calls would never start a banner.
        banner.animate().cancel();
        queue.clear();
        playing = false;
    }
}
