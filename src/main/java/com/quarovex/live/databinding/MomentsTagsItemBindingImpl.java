/*
 * Binding for moments_tags_item; apart from passing the root on, it inherits all behaviour from
 * PlainLayoutBinding, including an executeBindings that only clears the dirty flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moments_tags_item.
 */
public class MomentsTagsItemBindingImpl extends PlainLayoutBinding {

    public MomentsTagsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
