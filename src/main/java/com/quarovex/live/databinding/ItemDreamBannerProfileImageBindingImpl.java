/*
 * Hands the optional binding component and the inflated root view to PlainLayoutBinding; this
 * class declares no view fields and overrides nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_dream_banner_profile_image.
 */
public class ItemDreamBannerProfileImageBindingImpl extends PlainLayoutBinding {

    public ItemDreamBannerProfileImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
