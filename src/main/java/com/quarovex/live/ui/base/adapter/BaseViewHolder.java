package com.quarovex.live.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder over a binding; subclasses bind an item to the views in convert(item).
 */
public class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final B binding;

    public BaseViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void convert(T item) {
    }
}
