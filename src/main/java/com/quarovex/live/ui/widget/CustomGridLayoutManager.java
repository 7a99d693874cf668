package com.quarovex.live.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the discover and visitor lists: a vertical grid of spanCount columns.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
