/*
 * Binds dialog_message_delete by passing the data binding component and root view unchanged to
 * PlainLayoutBinding, adding no fields or logic.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_message_delete.
 */
public class DialogMessageDeleteBindingImpl extends PlainLayoutBinding {

    public DialogMessageDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
