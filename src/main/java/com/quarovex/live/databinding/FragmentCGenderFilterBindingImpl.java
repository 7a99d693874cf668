/*
 * Adds no fields or methods of its own. The single constructor hands the binding component, which
 * may be null, and the root view unchanged to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_c_gender_filter.
 */
public class FragmentCGenderFilterBindingImpl extends PlainLayoutBinding {

    public FragmentCGenderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
