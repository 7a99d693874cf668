/*
 * Produces a binding around an already inflated root view by handing the optional component and
 * the root to PlainLayoutBinding, with no members of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_heart_match_limit.
 */
public class LayoutHeartMatchLimitBindingImpl extends PlainLayoutBinding {

    public LayoutHeartMatchLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
