/*
 * Passes the nullable component and the non-null root view to PlainLayoutBinding; the class
 * declares no view fields and overrides nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_account_setting.
 */
public class ItemAccountSettingBindingImpl extends PlainLayoutBinding {

    public ItemAccountSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
