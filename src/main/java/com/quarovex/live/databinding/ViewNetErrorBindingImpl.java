/*
 * Defines no views or logic of its own; construction hands component and root unchanged to
 * PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_net_error.
 */
public class ViewNetErrorBindingImpl extends PlainLayoutBinding {

    public ViewNetErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
