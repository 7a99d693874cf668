/*
 * Wraps an inflated dialog_push_add_firend view by passing the component and root unchanged to
 * PlainLayoutBinding, adding no fields of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_add_firend.
 */
public class DialogPushAddFirendBindingImpl extends PlainLayoutBinding {

    public DialogPushAddFirendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
