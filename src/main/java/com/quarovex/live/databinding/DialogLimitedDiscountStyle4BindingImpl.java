/*
 * Provides the binding for dialog_limited_discount_style4; its constructor forwards the data
 * binding component and root view to PlainLayoutBinding and holds no state itself.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_limited_discount_style4.
 */
public class DialogLimitedDiscountStyle4BindingImpl extends PlainLayoutBinding {

    public DialogLimitedDiscountStyle4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
