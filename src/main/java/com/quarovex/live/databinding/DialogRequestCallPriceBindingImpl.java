package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_request_call_price.
 */
public class DialogRequestCallPriceBindingImpl extends PlainLayoutBinding {

    public DialogRequestCallPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
