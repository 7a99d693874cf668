/*
 * Adds nothing to PlainLayoutBinding: its only constructor forwards the possibly null component
 * and the root view unchanged, and it declares no fields or overrides.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_moment_user_dynamic_preview.
 */
public class FragmentMomentUserDynamicPreviewBindingImpl extends PlainLayoutBinding {

    public FragmentMomentUserDynamicPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
