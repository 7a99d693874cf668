/*
 * Binding for moments_input_view; the root goes to PlainLayoutBinding, which stores the binding on
 * it and starts with a rebind pending.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moments_input_view.
 */
public class MomentsInputViewBindingImpl extends PlainLayoutBinding {

    public MomentsInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
