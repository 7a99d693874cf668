package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_fragment_shop_style2.
 */
public class ItemFragmentShopStyle2BindingImpl extends PlainLayoutBinding {

    public ItemFragmentShopStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
