/*
 * Creates a binding for an inflated root view. The optional component and the root go unchanged to
 * PlainLayoutBinding, and no fields are declared.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_fb_login_item.
 */
public class LayoutFbLoginItemBindingImpl extends PlainLayoutBinding {

    public LayoutFbLoginItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
