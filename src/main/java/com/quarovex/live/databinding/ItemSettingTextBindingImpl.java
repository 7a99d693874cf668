/*
 * Builds a binding for an inflated root view. The constructor only delegates the optional
 * component and the root to PlainLayoutBinding and declares no fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_setting_text.
 */
public class ItemSettingTextBindingImpl extends PlainLayoutBinding {

    public ItemSettingTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
