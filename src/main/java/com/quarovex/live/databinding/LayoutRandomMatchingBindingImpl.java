/*
 * Concrete binding for layout_random_matching that adds nothing, so construction runs
 * PlainLayoutBinding's root tagging and first invalidation unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_random_matching.
 */
public class LayoutRandomMatchingBindingImpl extends LayoutRandomMatchingBinding {

    public LayoutRandomMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
