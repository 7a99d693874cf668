/*
 * Binds dialog_beauty_control by passing the component and root view unchanged to
 * PlainLayoutBinding; it declares no fields or logic of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_beauty_control.
 */
public class DialogBeautyControlBindingImpl extends PlainLayoutBinding {

    public DialogBeautyControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
