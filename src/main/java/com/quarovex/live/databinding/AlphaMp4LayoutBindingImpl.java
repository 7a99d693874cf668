/*
 * Binds alpha_mp4_layout: its only constructor passes the binding component and root view
 * unchanged to PlainLayoutBinding and adds nothing else.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of alpha_mp4_layout.
 */
public class AlphaMp4LayoutBindingImpl extends PlainLayoutBinding {

    public AlphaMp4LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
