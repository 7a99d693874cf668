/*
 * Wraps the fragment_home root in a binding without view fields; the constructor only forwards the
 * component and root to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_home.
 */
public class FragmentHomeBindingImpl extends PlainLayoutBinding {

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
