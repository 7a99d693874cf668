/*
 * Builds a binding for an already inflated root view. The constructor forwards the optional data
 * binding component and the root to PlainLayoutBinding and adds nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_group_match_video.
 */
public class LayoutGroupMatchVideoBindingImpl extends PlainLayoutBinding {

    public LayoutGroupMatchVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
