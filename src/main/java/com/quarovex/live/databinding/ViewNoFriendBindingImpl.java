/*
 * Keeps nothing of its own; the component and root go unchanged to the PlainLayoutBinding
 * constructor.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_no_friend.
 */
public class ViewNoFriendBindingImpl extends PlainLayoutBinding {

    public ViewNoFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
