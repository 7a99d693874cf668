package com.quarovex.live.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout that shows a list of tags.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
