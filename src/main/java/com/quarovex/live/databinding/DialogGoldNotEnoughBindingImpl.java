/*
 * Binds the inflated dialog_gold_not_enough layout by passing the data binding component and root
 * view unchanged to PlainLayoutBinding, with no views or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_gold_not_enough.
 */
public class DialogGoldNotEnoughBindingImpl extends PlainLayoutBinding {

    public DialogGoldNotEnoughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
