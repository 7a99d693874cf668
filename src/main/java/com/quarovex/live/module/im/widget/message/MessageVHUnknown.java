/*
 * Shows a message of a type this row set cannot draw as a single tip line with a fixed string. A
 * tap on the tip is passed on through bindClickListener under the action key ACTION_CLICK_UPDATE,
 * together with the message and its position.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * A message type this version does not know: a line asking to update; a tap opens the download.
 */
public class MessageVHUnknown extends MessageVHBase {
    public TextView tipText;

    public MessageVHUnknown(@NonNull View itemView, @NonNull MessageAdapter adapter) {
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
        // The text is the same for every message; nothing from data is shown.
        tipText.setText(R.string.msg_item_unknown);
        bindClickListener(tipText, "ACTION_CLICK_UPDATE", data, position);
    }
}
