/*
 * Binds adapter_library: its single constructor passes the binding component and root view
 * straight to PlainLayoutBinding and adds nothing else.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_library.
 */
public class AdapterLibraryBindingImpl extends PlainLayoutBinding {

    public AdapterLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
