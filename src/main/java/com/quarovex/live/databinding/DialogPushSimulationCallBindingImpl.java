/*
 * Supplies a binding for dialog_push_simulation_call whose only work is forwarding the component
 * and root view to the PlainLayoutBinding constructor.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_simulation_call.
 */
public class DialogPushSimulationCallBindingImpl extends PlainLayoutBinding {

    public DialogPushSimulationCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
