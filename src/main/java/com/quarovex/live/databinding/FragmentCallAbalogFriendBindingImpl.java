/*
 * Has no members besides one constructor. That constructor forwards the binding component, which
 * may be null, and the root view as they are to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_call_abalog_friend.
 */
public class FragmentCallAbalogFriendBindingImpl extends PlainLayoutBinding {

    public FragmentCallAbalogFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
