/*
 * Builds a binding for an already inflated root view by forwarding the optional data binding
 * component and the root, unchanged, to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_dialog_profile_video.
 */
public class LayoutDialogProfileVideoBindingImpl extends PlainLayoutBinding {

    public LayoutDialogProfileVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
