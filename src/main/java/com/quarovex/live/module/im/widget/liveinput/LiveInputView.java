package com.quarovex.live.module.im.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The text, emoji and gift input bar of the live screens.
 */
public class LiveInputView extends LinearLayout {

    public LiveInputView(Context context) {
        super(context);
    }

    public LiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
