/*
 * Declares nothing beyond one constructor. That constructor passes the binding component (null
 * allowed) and the root view straight to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_base_pager.
 */
public class FragmentBasePagerBindingImpl extends PlainLayoutBinding {

    public FragmentBasePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
