/*
 * Passes the root view and the component, which may be null, to PlainLayoutBinding, declaring no
 * fields and overriding no methods.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_party_user_list.
 */
public class FragmentPartyUserListBindingImpl extends PlainLayoutBinding {

    public FragmentPartyUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
