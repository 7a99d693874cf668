/*
 * Adds nothing to PlainLayoutBinding: the constructor forwards the nullable binding component and
 * the inflated root view unchanged, declaring no view fields or variables.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_moment_photo_rv_item.
 */
public class ItemMomentPhotoRvItemBindingImpl extends PlainLayoutBinding {

    public ItemMomentPhotoRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
