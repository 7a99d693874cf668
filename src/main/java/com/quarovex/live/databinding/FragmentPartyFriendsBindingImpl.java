/*
 * Wraps PlainLayoutBinding with a constructor that forwards component and root as received; there
 * are no fields or overridden methods.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_party_friends.
 */
public class FragmentPartyFriendsBindingImpl extends PlainLayoutBinding {

    public FragmentPartyFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
