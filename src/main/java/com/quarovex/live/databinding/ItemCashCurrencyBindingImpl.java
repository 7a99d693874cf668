/*
 * Forwards the optional binding component and the root view to PlainLayoutBinding; this class
 * holds no view fields and overrides nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_cash_currency.
 */
public class ItemCashCurrencyBindingImpl extends PlainLayoutBinding {

    public ItemCashCurrencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
