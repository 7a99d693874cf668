/*
 * Builds a binding over an inflated root view by forwarding the optional component and the root to
 * PlainLayoutBinding, and it keeps no state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_feed_debug.
 */
public class LayoutFeedDebugBindingImpl extends PlainLayoutBinding {

    public LayoutFeedDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
