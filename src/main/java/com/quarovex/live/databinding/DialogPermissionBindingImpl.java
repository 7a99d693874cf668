/*
 * Binds the permission dialog through PlainLayoutBinding, passing the binding component and root
 * view straight up and adding no fields, views or behaviour of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_permission.
 */
public class DialogPermissionBindingImpl extends PlainLayoutBinding {

    public DialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
