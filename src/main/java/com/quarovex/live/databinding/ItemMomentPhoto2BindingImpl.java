/*
 * Leaves all binding work to PlainLayoutBinding, whose constructor gets the component, which may
 * be null, and the inflated root unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_moment_photo_2.
 */
public class ItemMomentPhoto2BindingImpl extends PlainLayoutBinding {

    public ItemMomentPhoto2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
