/*
 * Binding for layout_video_part; it exposes no views, and PlainLayoutBinding supplies root
 * tagging, the dirty flag and an executeBindings that only clears it.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_video_part.
 */
public class LayoutVideoPartBindingImpl extends PlainLayoutBinding {

    public LayoutVideoPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
