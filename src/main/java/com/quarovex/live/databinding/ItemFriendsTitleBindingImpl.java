/*
 * Creates the binding for the friends title layout; its only work is passing the component and
 * root to the PlainLayoutBinding constructor.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_friends_title.
 */
public class ItemFriendsTitleBindingImpl extends PlainLayoutBinding {

    public ItemFriendsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
