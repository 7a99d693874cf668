/*
 * Binds gift_layout2 via PlainLayoutBinding, adding no views or state and passing the component
 * and root view straight through.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of gift_layout2.
 */
public class GiftLayout2BindingImpl extends PlainLayoutBinding {

    public GiftLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
