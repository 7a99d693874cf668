package com.quarovex.live.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BaseQuickAdapter holder over a binding. convert(item) keeps the item it shows; subclasses bind
 * it to the views. The binding is reachable as binding or mBinding, the item as data or mItem.
 */
public class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    protected final B binding;
    protected final B mBinding;
    protected T data;
    protected T mItem;

    public BaseQuickHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.mBinding = binding;
    }

    public void convert(T item) {
        data = item;
        mItem = item;
    }

    /** Told by the adapter that the holder's view is on screen. */
    public void onViewAttachedToWindow() {
    }

    /** Told by the adapter that the holder's view left the screen. */
    public void onViewDetachedFromWindow() {
    }
}
