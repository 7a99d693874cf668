/*
 * Binds dialog_limited_discount_style3 with nothing beyond its constructor, which hands the data
 * binding component and root view to PlainLayoutBinding as received.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_limited_discount_style3.
 */
public class DialogLimitedDiscountStyle3BindingImpl extends PlainLayoutBinding {

    public DialogLimitedDiscountStyle3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
