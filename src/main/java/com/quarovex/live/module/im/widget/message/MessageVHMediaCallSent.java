/*
 * Shows a call this user made with the same summary as received calls and forwards taps as a
 * media-call action. It overrides the status update so the row always takes the send-success path.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * A call this user made: how it ended. A tap calls again.
 */
public class MessageVHMediaCallSent extends MessageVHBaseSent {
    public TextView callText;

    public MessageVHMediaCallSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        callText = bubbleContainer.findViewById(R.id.msg_item_call_text);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_media_call;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        callText.setText(MessageVHMediaCallRecv.callDescription(itemView, data));
        bindClickListener(bubbleContainer, "ACTION_CLICK_MEDIA_CALL", data, position);
    }

    /**
     * Call rows carry no delivery status.
     */
    @Override
    public void updateStatus(IMMessage data) {
        // Ignores the message's send status and always calls onSendSuccess.
        onSendSuccess();
    }
}
