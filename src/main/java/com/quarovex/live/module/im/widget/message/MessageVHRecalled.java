/*
 * Shows a recalled message as a tip line whose wording depends on which side recalled it.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * A recalled message: a centred line saying who recalled it.
 */
public class MessageVHRecalled extends MessageVHBase {
    public TextView tipText;

    public MessageVHRecalled(@NonNull View itemView, @NonNull MessageAdapter adapter) {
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
        // Sent messages use the self wording; any other direction uses the other-user wording with
        // the given user's nickname, or an empty name when the user is null.
        tipText.setText(data.direction == ChatDirection.SEND
                ? itemView.getContext().getString(R.string.msg_item_recalled_self)
                : itemView.getContext().getString(R.string.msg_item_recalled_other, use != null ? use.getNickname() : ""));
    }
}
