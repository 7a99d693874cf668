/*
 * Concrete binding for layout_sign_task with no named views or variables; PlainLayoutBinding tags
 * the root and tracks its single dirty flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_sign_task.
 */
public class LayoutSignTaskBindingImpl extends PlainLayoutBinding {

    public LayoutSignTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
