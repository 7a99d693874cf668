/*
 * Wraps an inflated root view in a binding. The optional component and the root go straight to
 * PlainLayoutBinding, and no fields are added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_discover_marquee.
 */
public class LayoutDiscoverMarqueeBindingImpl extends PlainLayoutBinding {

    public LayoutDiscoverMarqueeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
