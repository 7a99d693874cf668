/*
 * Wraps the inflated layout root for PlainLayoutBinding only, forwarding both constructor
 * arguments exactly as given and exposing no child views, variables or rebinding logic.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_moment_star_photo_rv_item.
 */
public class ItemMomentStarPhotoRvItemBindingImpl extends PlainLayoutBinding {

    public ItemMomentStarPhotoRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
