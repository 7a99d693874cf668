/*
 * Only forwards its nullable component and its root view to PlainLayoutBinding; no fields,
 * variables or overridden methods are declared here.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_moments_messagess.
 */
public class FragmentMomentsMessagessBindingImpl extends PlainLayoutBinding {

    public FragmentMomentsMessagessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
