/*
 * Binds the ADD_FRIEND row through MessageVHFriendStatus and then collapses it to zero height, so
 * it takes no space.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;

public class MessageFriendStatusEmpty extends MessageVHFriendStatus {
    public MessageFriendStatusEmpty(@NonNull View view, @NonNull MessageAdapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser target) {
        super.bindView(message, position, target);
        // Applied after super.bindView so the parent's bind cannot show it again.
        itemView.setVisibility(View.GONE);
        itemView.getLayoutParams().height = 0;
    }
}
