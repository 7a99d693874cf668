/*
 * Sends its nullable component and non-null root view straight to PlainLayoutBinding and declares
 * no typed view fields or overridden methods.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_common_banner_image.
 */
public class ItemCommonBannerImageBindingImpl extends PlainLayoutBinding {

    public ItemCommonBannerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
