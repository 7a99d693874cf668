/*
 * Passes component and root directly to PlainLayoutBinding; no typed view fields, variables or
 * overrides are declared in this class.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of im_gift_layout.
 */
public class ImGiftLayoutBindingImpl extends PlainLayoutBinding {

    public ImGiftLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
