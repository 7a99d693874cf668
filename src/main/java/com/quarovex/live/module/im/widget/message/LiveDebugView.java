/*
 * Builds a text block from a call's user and room and appends the latest play and publish stream
 * quality, redrawing it whenever either part changes. setInfo supplies the fixed part once, while
 * the two quality values arrive through event-bus subscriptions made on attach and dropped on
 * detach. All three strings are kept in fields so each update redraws the whole block from them,
 * and until an event arrives a quality shows as a dash.
 */
package com.quarovex.live.module.im.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.databinding.LayoutLiveDebugBinding;
import com.quarovex.live.module.match.videocall.LivingType;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import unnamed.EventBus2;

/**
 * A test user's overlay on the live room: the call's user and room, and the latest play and
 * publish quality of the streams while it is shown. Its close button removes it.
 */
public class LiveDebugView extends FrameLayout {

    private final LayoutLiveDebugBinding binding;
    /**
     * Empty until setInfo runs, so a quality event that arrives first redraws with only the two
     * quality lines.
     */
    private String info = "";
    private String playQuality = "-";
    private String publishQuality = "-";

    public LiveDebugView(@NonNull Context context) {
        super(context);
        binding = LayoutLiveDebugBinding.inflate(LayoutInflater.from(context), this, true);
        // The close tap removes this view from whatever ViewGroup holds it, which leads to
        // onDetachedFromWindow and the unsubscribe.
        binding.tvClose.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    /**
     * Reads everything from wrapper and its IM user, so neither may be null; the text is built
     * once here and every later refresh reuses it.
     */
    public void setInfo(IMLiveUserWrapper wrapper, LivingType livingType) {
        info = "type: " + livingType
                + "\nuid: " + wrapper.getImUser().getUid()
                + "\nname: " + wrapper.getImUser().getNickname()
                + "\nroom: " + wrapper.getRoomId()
                + "\nreal room: " + wrapper.getRealRoomId()
                + "\nsource: " + wrapper.getSource()
                + "\nfriend: " + wrapper.getFriendStatus()
                + "\nvideo: " + wrapper.getVideo();
        refresh();
    }

    private void refresh() {
        binding.tvInfo.setText(info + "\nplay quality: " + playQuality + "\npublish quality: " + publishQuality);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both subscriptions are registered under this view, and each stores the quality number as
        // text before redrawing the block.
        EventBus2.getDefault().register(this, ZegoPlayStreamQuality.class, ZegoPlayStreamQuality.class, quality -> {
            playQuality = String.valueOf(quality.quality);
            refresh();
        });
        EventBus2.getDefault().register(this, ZegoPublishStreamQuality.class, ZegoPublishStreamQuality.class, quality -> {
            publishQuality = String.valueOf(quality.quality);
            refresh();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering with the same key that registered both callbacks stops updates to a view
        // no longer in a window.
        EventBus2.getDefault().unregister(this);
    }
}
