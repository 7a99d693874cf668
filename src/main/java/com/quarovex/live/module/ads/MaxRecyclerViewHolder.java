/*
 * Plain ViewHolder that marks ad rows, so MaxRecyclerAdapterX can route their callbacks apart from
 * the wrapped adapter's.
 */
package com.quarovex.live.module.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerViewHolder extends RecyclerView.ViewHolder {
    public MaxRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
