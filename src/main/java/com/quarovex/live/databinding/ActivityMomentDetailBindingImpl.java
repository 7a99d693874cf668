/*
 * Forwards the optional binding component and root view to PlainLayoutBinding for
 * activity_moment_detail; it adds no fields, views or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_moment_detail.
 */
public class ActivityMomentDetailBindingImpl extends PlainLayoutBinding {

    public ActivityMomentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
