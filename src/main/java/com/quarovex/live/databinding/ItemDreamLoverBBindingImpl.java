/*
 * Sends the nullable component and root view straight to PlainLayoutBinding, adding no typed view
 * fields or overridden behavior of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_dream_lover_b.
 */
public class ItemDreamLoverBBindingImpl extends PlainLayoutBinding {

    public ItemDreamLoverBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
