/*
 * Wraps an inflated root view in a binding by passing the optional component and the root to
 * PlainLayoutBinding, with no members of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_empty_loading.
 */
public class LayoutEmptyLoadingBindingImpl extends PlainLayoutBinding {

    public LayoutEmptyLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
