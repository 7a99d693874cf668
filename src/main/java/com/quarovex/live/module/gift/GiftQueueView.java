package com.quarovex.live.module.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.quarovex.live.R;

import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.ImageLoader;

/**
 * Shows the gifts of a chat or a call one after another, each for a moment: the gift's picture
 * and name, and in a live call (several users) who sent it. Gifts that come while one shows wait
 * their turn.
 */
public class GiftQueueView extends FrameLayout {

    private static final long SHOW_DURATION = 2500L;

    private final boolean live;
    private final Queue<IMMessage> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout banner;
    private final ImageView giftImage;
    private final TextView giftText;
    private boolean showing;

    private final Runnable showNext = this::showNext;

    private GiftQueueView(@NonNull Context context, boolean live) {
        super(context);
        this.live = live;
        int padding = dp(8);
        banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(padding, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(28));
        background.setColor(0x99000000);
        banner.setBackground(background);
        giftImage = new ImageView(context);
        banner.addView(giftImage, new LinearLayout.LayoutParams(dp(48), dp(48)));
        giftText = new TextView(context);
        giftText.setTextColor(Color.WHITE);
        giftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        giftText.setPadding(padding, 0, 0, 0);
        banner.addView(giftText);
        banner.setVisibility(GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        addView(banner, params);
    }

    /** Makes a queue and lays it over parent; live says the gifts come in a call. */
    public static GiftQueueView createAndAddTo(ViewGroup parent, boolean live) {
        GiftQueueView view = new GiftQueueView(parent.getContext(), live);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Queues a gift message; other messages are ignored. */
    public void addData(IMMessage message) {
        if (message == null || !(message.extensionData instanceof MsgGiftEntity)) {
            return;
        }
        queue.add(message);
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        IMMessage message = queue.poll();
        if (message == null) {
            showing = false;
            banner.setVisibility(GONE);
            return;
        }
        showing = true;
        MsgGiftEntity gift = (MsgGiftEntity) message.extensionData;
        ImageLoader.with(giftImage).load(gift.image).into(giftImage);
        String giftName = TextUtils.isEmpty(gift.name) ? "" : gift.name;
        giftText.setText(live ? senderOf(message) + " · " + giftName : giftName);
        banner.setVisibility(VISIBLE);
        handler.postDelayed(showNext, SHOW_DURATION);
    }

    private String senderOf(IMMessage message) {
        if (message.direction == ChatDirection.SEND) {
            return getContext().getString(R.string.live_list_me);
        }
        return TextUtils.isEmpty(message.fromNick) ? String.valueOf(message.fromId) : message.fromNick;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        showing = false;
    }
}
