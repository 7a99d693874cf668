/*
 * Produces a binding for an inflated root view. The constructor hands the optional component and
 * the root to PlainLayoutBinding and keeps no fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_task_novice.
 */
public class ItemTaskNoviceBindingImpl extends PlainLayoutBinding {

    public ItemTaskNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
