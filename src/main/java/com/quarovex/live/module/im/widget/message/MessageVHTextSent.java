/*
 * Shows a sent text or say-hi message. bindView writes the text from MessageVHTextRecv.textOf, the
 * same rule the received row uses, so content comes first and the extension text is the fallback.
 * setIntimacy switches the bubble between the intimacy and the plain sent background.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * Sent text or say-hi message. Close friends (intimacy) get their own bubble colour.
 */
public class MessageVHTextSent extends MessageVHBaseSent {
    public View bubbleView;
    public TextView contentText;

    public MessageVHTextSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        bubbleView = bubbleContainer.findViewById(R.id.msg_item_bubble);
        contentText = bubbleContainer.findViewById(R.id.msg_item_text);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_text_sent;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        // An empty content with no text or say-hi extension shows "".
        contentText.setText(MessageVHTextRecv.textOf(data));
    }

    public void setIntimacy(boolean intimacy) {
        // bindView does not touch this background, so it keeps whatever the last setIntimacy call
        // set.
        bubbleView.setBackgroundResource(intimacy ? R.drawable.bg_chat_bubble_intimacy : R.drawable.bg_chat_bubble_sent);
    }
}
