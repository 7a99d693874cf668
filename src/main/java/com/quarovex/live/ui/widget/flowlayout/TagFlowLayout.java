package com.quarovex.live.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TagAdapter;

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

    /**
     * Replaces the tags by one view per item of the adapter, each selected as the adapter says.
     */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            view.setSelected(adapter.setSelected(i, item));
            addView(view);
        }
    }
}
