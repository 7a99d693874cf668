/*
 * Makes a binding for an inflated root view. The optional component and the root are handed
 * unchanged to PlainLayoutBinding, and nothing else is added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_card_match.
 */
public class LayoutCardMatchBindingImpl extends PlainLayoutBinding {

    public LayoutCardMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
