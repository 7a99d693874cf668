/*
 * Binds the inflated dialog_limited_discount layout by forwarding the data binding component and
 * root view to PlainLayoutBinding, adding no fields or behavior of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_limited_discount.
 */
public class DialogLimitedDiscountBindingImpl extends PlainLayoutBinding {

    public DialogLimitedDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
