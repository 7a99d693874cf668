/*
 * Passes the optional component and the root view to PlainLayoutBinding unchanged, with no typed
 * view fields or overrides of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_common_image.
 */
public class ItemCommonImageBindingImpl extends PlainLayoutBinding {

    public ItemCommonImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
