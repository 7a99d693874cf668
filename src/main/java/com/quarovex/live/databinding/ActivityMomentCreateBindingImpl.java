/*
 * Passes the optional binding component and root view straight to PlainLayoutBinding for
 * activity_moment_create; it adds no fields, views or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_moment_create.
 */
public class ActivityMomentCreateBindingImpl extends PlainLayoutBinding {

    public ActivityMomentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
