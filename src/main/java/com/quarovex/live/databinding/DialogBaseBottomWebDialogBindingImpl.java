/*
 * Binds dialog_base_bottom_web_dialog by handing the binding component and root view unchanged to
 * PlainLayoutBinding, adding no view fields or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_base_bottom_web_dialog.
 */
public class DialogBaseBottomWebDialogBindingImpl extends PlainLayoutBinding {

    public DialogBaseBottomWebDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
