/*
 * Binds approach_view_layout: its only constructor passes the binding component and root view
 * unchanged to PlainLayoutBinding and adds nothing more.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of approach_view_layout.
 */
public class ApproachViewLayoutBindingImpl extends PlainLayoutBinding {

    public ApproachViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
