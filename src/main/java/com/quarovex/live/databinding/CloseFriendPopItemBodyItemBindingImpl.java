/*
 * Binds close_friend_pop_item_body_item by handing the binding component and root view unchanged
 * to PlainLayoutBinding, with no further fields or methods.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of close_friend_pop_item_body_item.
 */
public class CloseFriendPopItemBodyItemBindingImpl extends PlainLayoutBinding {

    public CloseFriendPopItemBodyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
