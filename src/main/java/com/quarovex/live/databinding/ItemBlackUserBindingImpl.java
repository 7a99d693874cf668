/*
 * Forwards component and root to PlainLayoutBinding unchanged; no typed view fields, variables or
 * overridden methods are declared in this class.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_black_user.
 */
public class ItemBlackUserBindingImpl extends PlainLayoutBinding {

    public ItemBlackUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
