/*
 * Has no fields or behaviour beyond PlainLayoutBinding; the constructor only passes its component
 * and root up.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_net_error_new.
 */
public class ViewNetErrorNewBindingImpl extends PlainLayoutBinding {

    public ViewNetErrorNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
