/*
 * Wraps the inflated layout root for PlainLayoutBinding only, forwarding both constructor
 * arguments as given and exposing no child views, variables or rebinding logic.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_moment_multi_photo.
 */
public class ItemMomentMultiPhotoBindingImpl extends PlainLayoutBinding {

    public ItemMomentMultiPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
