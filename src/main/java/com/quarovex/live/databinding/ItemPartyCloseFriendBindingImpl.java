/*
 * Leaves all binding work to PlainLayoutBinding, whose constructor gets the binding component,
 * which may be null, and the inflated root unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_party_close_friend.
 */
public class ItemPartyCloseFriendBindingImpl extends PlainLayoutBinding {

    public ItemPartyCloseFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
