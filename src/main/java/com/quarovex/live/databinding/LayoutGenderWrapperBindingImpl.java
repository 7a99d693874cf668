/*
 * Wraps an inflated root view in a binding. The optional component and the root pass straight to
 * PlainLayoutBinding, with no extra fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_gender_wrapper.
 */
public class LayoutGenderWrapperBindingImpl extends PlainLayoutBinding {

    public LayoutGenderWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
