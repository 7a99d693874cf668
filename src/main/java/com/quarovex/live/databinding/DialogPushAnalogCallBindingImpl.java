/*
 * Gives dialog_push_analog_call a binding object whose constructor forwards the nullable component
 * and the root view to PlainLayoutBinding and declares nothing else.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_analog_call.
 */
public class DialogPushAnalogCallBindingImpl extends PlainLayoutBinding {

    public DialogPushAnalogCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
