/*
 * Concrete binding that adds no fields or logic and forwards construction to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_heart_matching.
 */
public class LayoutHeartMatchingBindingImpl extends PlainLayoutBinding {

    /**
     * A null component is allowed; the root view is required.
     */
    public LayoutHeartMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
