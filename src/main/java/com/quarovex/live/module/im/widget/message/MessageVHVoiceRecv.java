/*
 * Shows a received voice message. durationOf formats the length, and bindView shows that length,
 * shows the unread dot, and passes taps on the bubble through bindClickListener as
 * ACTION_CLICK_VOICE. The sent voice row reuses durationOf, so both sides format lengths alike.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.quarovex.live.R;

/**
 * Received voice message: the play icon, the length in seconds and a dot until it is played.
 */
public class MessageVHVoiceRecv extends MessageVHBaseRecv {
    public ImageView voiceIcon;
    public TextView durationText;
    public View voiceUnread;

    public MessageVHVoiceRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        voiceIcon = bubbleContainer.findViewById(R.id.voice);
        durationText = bubbleContainer.findViewById(R.id.msg_item_voice_duration);
        voiceUnread = bubbleContainer.findViewById(R.id.voice_unread);
    }

    /**
     * Appends a double quote to the seconds. For example, duration 7 gives 7 followed by a quote.
     * A missing or non-voice extension gives 0 followed by a quote.
     */
    static String durationOf(IMMessage data) {
        int seconds = data.extensionData instanceof MsgVoiceEntity ? ((MsgVoiceEntity) data.extensionData).duration : 0;
        return seconds + "\"";
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_voice_recv;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        durationText.setText(durationOf(data));
        // The dot is hidden only for RECV_READED; every other status, unknown ones included, shows
        // it.
        voiceUnread.setVisibility(data.status == ChatStatus.RECV_READED ? View.GONE : View.VISIBLE);
        bindClickListener(bubbleContainer, "ACTION_CLICK_VOICE", data, position);
    }
}
