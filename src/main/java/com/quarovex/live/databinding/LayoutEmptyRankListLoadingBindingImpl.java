/*
 * Produces a binding for an already inflated root view. The constructor gives the optional data
 * binding component and the root to PlainLayoutBinding and adds nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_empty_rank_list_loading.
 */
public class LayoutEmptyRankListLoadingBindingImpl extends PlainLayoutBinding {

    public LayoutEmptyRankListLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
