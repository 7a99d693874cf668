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
 * Binding of item_moment_photo_3.
 */
public class ItemMomentPhoto3BindingImpl extends PlainLayoutBinding {

    public ItemMomentPhoto3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
