package com.quarovex.live.module.im.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The press-to-talk recorder panel of the chat screen.
 */
public class VoiceRecorderView extends FrameLayout {

    public VoiceRecorderView(Context context) {
        super(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
