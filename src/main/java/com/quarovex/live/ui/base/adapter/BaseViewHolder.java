package com.quarovex.live.ui.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder over a binding; subclasses bind an item to the views in convert(item),
 * which keeps the item shown.
 */
public class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final B binding;
    protected final Context context;
    protected T item;

    public BaseViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void convert(T item) {
        this.item = item;
    }
}
