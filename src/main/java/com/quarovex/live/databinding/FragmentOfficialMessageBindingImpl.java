/*
 * Consists of one constructor that passes the possibly null component and the root view to
 * PlainLayoutBinding; no fields or overrides are added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_official_message.
 */
public class FragmentOfficialMessageBindingImpl extends PlainLayoutBinding {

    public FragmentOfficialMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
