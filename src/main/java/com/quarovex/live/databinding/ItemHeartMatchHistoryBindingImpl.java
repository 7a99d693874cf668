/*
 * Builds the binding for the heart match history item layout by passing the binding component and
 * inflated root to the PlainLayoutBinding constructor, adding nothing else.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_heart_match_history.
 */
public class ItemHeartMatchHistoryBindingImpl extends PlainLayoutBinding {

    public ItemHeartMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
