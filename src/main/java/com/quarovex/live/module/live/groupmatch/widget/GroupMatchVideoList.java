package com.quarovex.live.module.live.groupmatch.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list shown over a live video (group match, party and call screens).
 */
public class GroupMatchVideoList extends RecyclerView {

    public GroupMatchVideoList(Context context) {
        super(context);
    }

    public GroupMatchVideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
