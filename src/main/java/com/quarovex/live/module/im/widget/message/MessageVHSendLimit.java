/*
 * Shows a fixed hint line in the shared tip layout; the bound message adds nothing to the text.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * The line shown when messages to a stranger hit the send limit.
 */
public class MessageVHSendLimit extends MessageVHBase {
    public TextView tipText;

    public MessageVHSendLimit(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        tipText = container.findViewById(R.id.msg_item_tip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_tip;
    }

    @Override
    public int getBubbleLayoutId() {
        return 0;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // The same string for every row of this type, so rebinding any message gives the same
        // line.
        tipText.setText(R.string.message_send_limit_hint);
    }
}
