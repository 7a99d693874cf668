package com.quarovex.live.module.lrpush.widget.tiger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The slot-machine view of the super reward dialog.
 */
public class TigerView extends FrameLayout {

    public TigerView(Context context) {
        super(context);
    }

    public TigerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
