/*
 * Builds the binding for the friend item layout, passing the binding component and inflated root
 * to the PlainLayoutBinding constructor with nothing added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_friend.
 */
public class ItemFriendBindingImpl extends PlainLayoutBinding {

    public ItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
