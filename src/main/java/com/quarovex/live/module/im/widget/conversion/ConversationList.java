package com.quarovex.live.module.im.widget.conversion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The list of conversations on the message tab.
 */
public class ConversationList extends FrameLayout {

    public ConversationList(Context context) {
        super(context);
    }

    public ConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
