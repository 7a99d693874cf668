/*
 * Binds charge_gift_layout: its only constructor passes the binding component and root view
 * unchanged to PlainLayoutBinding and adds nothing more.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of charge_gift_layout.
 */
public class ChargeGiftLayoutBindingImpl extends PlainLayoutBinding {

    public ChargeGiftLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
