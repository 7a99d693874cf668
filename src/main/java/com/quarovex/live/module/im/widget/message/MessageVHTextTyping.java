package com.quarovex.live.module.im.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A received text that is shown being typed first: the base row shows the typing animation for
 * the message's typing time, then the text.
 */
public class MessageVHTextTyping extends MessageVHTextRecv {

    public MessageVHTextTyping(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
    }
}
