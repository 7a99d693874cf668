/*
 * Creates a binding over an inflated root view. The constructor forwards the optional component
 * and the root to PlainLayoutBinding and adds no state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_rank.
 */
public class ItemRankBindingImpl extends PlainLayoutBinding {

    public ItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
