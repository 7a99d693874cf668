/*
 * Builds a binding around an inflated root view by giving the optional component and the root to
 * PlainLayoutBinding, with no members of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_title_friend.
 */
public class ItemTitleFriendBindingImpl extends PlainLayoutBinding {

    public ItemTitleFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
