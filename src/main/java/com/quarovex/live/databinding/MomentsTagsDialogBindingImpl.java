/*
 * Binding for moments_tags_dialog, which has nothing to bind; its overrides all come from
 * PlainLayoutBinding, which keeps a single dirty flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moments_tags_dialog.
 */
public class MomentsTagsDialogBindingImpl extends PlainLayoutBinding {

    public MomentsTagsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
