/*
 * Forwards the nullable component and the non-null root to PlainLayoutBinding unchanged; no typed
 * view fields or overridden methods are added here.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_diamond_shop_style4.
 */
public class ItemDiamondShopStyle4BindingImpl extends PlainLayoutBinding {

    public ItemDiamondShopStyle4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
