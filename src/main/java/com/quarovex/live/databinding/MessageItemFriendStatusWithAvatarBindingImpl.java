/*
 * Binding for message_item_friend_status_with_avatar, a layout with nothing to bind; the
 * constructor hands the root to PlainLayoutBinding, which tags it and marks it dirty.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of message_item_friend_status_with_avatar.
 */
public class MessageItemFriendStatusWithAvatarBindingImpl extends PlainLayoutBinding {

    public MessageItemFriendStatusWithAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
