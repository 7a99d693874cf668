/*
 * Binds friend_header_item through PlainLayoutBinding with no fields of its own; the constructor
 * forwards the component, which may be null, and the root view.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of friend_header_item.
 */
public class FriendHeaderItemBindingImpl extends PlainLayoutBinding {

    public FriendHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
