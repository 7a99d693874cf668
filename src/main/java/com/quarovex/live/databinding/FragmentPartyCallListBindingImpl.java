/*
 * Has no logic beyond PlainLayoutBinding: the constructor forwards the nullable component and root
 * view, and no field or method is overridden.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_party_call_list.
 */
public class FragmentPartyCallListBindingImpl extends PlainLayoutBinding {

    public FragmentPartyCallListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
