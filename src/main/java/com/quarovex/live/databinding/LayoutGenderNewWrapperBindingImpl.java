/*
 * Constructs a binding for an already inflated root view. The constructor hands the optional data
 * binding component and the root to PlainLayoutBinding and adds nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_gender_new_wrapper.
 */
public class LayoutGenderNewWrapperBindingImpl extends PlainLayoutBinding {

    public LayoutGenderNewWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
