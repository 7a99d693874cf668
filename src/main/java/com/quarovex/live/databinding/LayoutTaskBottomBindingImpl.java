/*
 * Binding for layout_task_bottom, a layout with nothing to bind; construction hands the root to
 * PlainLayoutBinding, which tags it and schedules one empty rebind.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_task_bottom.
 */
public class LayoutTaskBottomBindingImpl extends PlainLayoutBinding {

    public LayoutTaskBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
