/*
 * Builds the binding for an already inflated root view by handing the optional data binding
 * component and the root, unchanged, to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_random_match_history.
 */
public class ItemRandomMatchHistoryBindingImpl extends PlainLayoutBinding {

    public ItemRandomMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
