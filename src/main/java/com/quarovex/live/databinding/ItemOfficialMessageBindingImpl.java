/*
 * Passes the nullable component and non-null root view straight to PlainLayoutBinding; the class
 * keeps no view references, variables or dirty flags of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_official_message.
 */
public class ItemOfficialMessageBindingImpl extends PlainLayoutBinding {

    public ItemOfficialMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
