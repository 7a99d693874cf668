/*
 * Binds dialog_card_match by passing the component and root view unchanged to PlainLayoutBinding,
 * with no fields of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_card_match.
 */
public class DialogCardMatchBindingImpl extends PlainLayoutBinding {

    public DialogCardMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
