/*
 * Wraps an inflated root view in a binding. The optional component and the root are passed
 * unchanged to PlainLayoutBinding, with no added state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_task_daily.
 */
public class ItemTaskDailyBindingImpl extends PlainLayoutBinding {

    public ItemTaskDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
