/*
 * Adds nothing to PlainLayoutBinding: the constructor forwards the nullable binding component and
 * inflated root view unchanged, declaring no view fields or variables.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_push_add_friend.
 */
public class ItemPushAddFriendBindingImpl extends PlainLayoutBinding {

    public ItemPushAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
