/*
 * Shows a sent voice message: the length comes from MessageVHVoiceRecv.durationOf, so it is
 * formatted like the received side. Taps on the bubble go through bindClickListener under the same
 * ACTION_CLICK_VOICE key. Unlike the received row, it has no unread dot.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * Sent voice message: the play icon and the length in seconds. A tap plays it.
 */
public class MessageVHVoiceSent extends MessageVHBaseSent {
    public ImageView voiceIcon;
    public TextView durationText;

    public MessageVHVoiceSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        voiceIcon = bubbleContainer.findViewById(R.id.voice);
        durationText = bubbleContainer.findViewById(R.id.msg_item_voice_duration);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_voice_sent;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        // A message without a MsgVoiceEntity extension shows 0 seconds.
        durationText.setText(MessageVHVoiceRecv.durationOf(data));
        bindClickListener(bubbleContainer, "ACTION_CLICK_VOICE", data, position);
    }
}
