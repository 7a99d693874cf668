/*
 * Wraps an inflated root view in a binding. The optional component and the root go straight to
 * PlainLayoutBinding, and nothing else is added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_rank_header.
 */
public class ItemRankHeaderBindingImpl extends PlainLayoutBinding {

    public ItemRankHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
