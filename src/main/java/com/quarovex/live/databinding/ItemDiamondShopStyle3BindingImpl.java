/*
 * Passes the optional component and the root view straight to PlainLayoutBinding, declaring no
 * typed view fields or overrides of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_diamond_shop_style3.
 */
public class ItemDiamondShopStyle3BindingImpl extends PlainLayoutBinding {

    public ItemDiamondShopStyle3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
