/*
 * Passes the possibly null component and the root view straight to PlainLayoutBinding; the class
 * keeps no fields and overrides nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_moments.
 */
public class FragmentMomentsBindingImpl extends PlainLayoutBinding {

    public FragmentMomentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
