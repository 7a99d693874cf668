/*
 * Hands its possibly null component and root view to PlainLayoutBinding and otherwise declares
 * nothing, so all behavior is the superclass's.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_party_close_friends.
 */
public class FragmentPartyCloseFriendsBindingImpl extends PlainLayoutBinding {

    public FragmentPartyCloseFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
