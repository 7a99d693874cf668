/*
 * Shows a message's content as a single tip line, using the same tip layout as the recalled and
 * send-limit rows; the text comes straight from the message with no formatting here.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * A change of friendship (the request was agreed) shown as a centred line.
 */
public class MessageVHFriendStatus extends MessageVHBase {
    public TextView tipText;

    public MessageVHFriendStatus(@NonNull View itemView, @NonNull MessageAdapter adapter) {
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
        // content is set as is, so an empty or null content gives an empty line.
        tipText.setText(data.content);
    }
}
