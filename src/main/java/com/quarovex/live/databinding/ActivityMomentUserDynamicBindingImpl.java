/*
 * Forwards the optional binding component and the root view to PlainLayoutBinding for
 * activity_moment_user_dynamic, adding no fields, views or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_moment_user_dynamic.
 */
public class ActivityMomentUserDynamicBindingImpl extends PlainLayoutBinding {

    public ActivityMomentUserDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
