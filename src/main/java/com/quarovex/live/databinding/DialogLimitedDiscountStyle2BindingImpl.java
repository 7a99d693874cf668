/*
 * Gives dialog_limited_discount_style2 a binding class whose only work is passing the data binding
 * component and root view on to PlainLayoutBinding unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_limited_discount_style2.
 */
public class DialogLimitedDiscountStyle2BindingImpl extends PlainLayoutBinding {

    public DialogLimitedDiscountStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
