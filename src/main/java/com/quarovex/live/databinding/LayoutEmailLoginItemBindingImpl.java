/*
 * Makes a binding for an inflated root view. The constructor only delegates the optional component
 * and the root to PlainLayoutBinding and keeps no fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_email_login_item.
 */
public class LayoutEmailLoginItemBindingImpl extends PlainLayoutBinding {

    public LayoutEmailLoginItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
