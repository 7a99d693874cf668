/*
 * Binds dialog_cash_common_params by passing the binding component and root view unchanged to
 * PlainLayoutBinding, with no fields of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_cash_common_params.
 */
public class DialogCashCommonParamsBindingImpl extends PlainLayoutBinding {

    public DialogCashCommonParamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
