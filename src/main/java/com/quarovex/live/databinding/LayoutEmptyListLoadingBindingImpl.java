/*
 * Builds a binding around an already inflated root view. The optional component and the root are
 * forwarded to PlainLayoutBinding, and nothing else is kept.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_empty_list_loading.
 */
public class LayoutEmptyListLoadingBindingImpl extends PlainLayoutBinding {

    public LayoutEmptyListLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
