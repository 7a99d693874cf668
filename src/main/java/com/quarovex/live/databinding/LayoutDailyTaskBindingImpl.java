/*
 * Creates a binding over an inflated root view. The constructor passes the optional component and
 * the root to PlainLayoutBinding and keeps no state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_daily_task.
 */
public class LayoutDailyTaskBindingImpl extends PlainLayoutBinding {

    public LayoutDailyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
