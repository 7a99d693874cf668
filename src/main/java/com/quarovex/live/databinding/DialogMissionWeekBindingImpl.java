/*
 * Binds dialog_mission_week; the constructor only forwards the data binding component and root
 * view to PlainLayoutBinding, with no state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_mission_week.
 */
public class DialogMissionWeekBindingImpl extends PlainLayoutBinding {

    public DialogMissionWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
