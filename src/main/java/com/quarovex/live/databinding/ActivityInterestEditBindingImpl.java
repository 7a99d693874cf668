/*
 * Binds the activity_interest_edit layout by passing the binding component and root view unchanged
 * to PlainLayoutBinding; it adds no views, variables or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_interest_edit.
 */
public class ActivityInterestEditBindingImpl extends PlainLayoutBinding {

    public ActivityInterestEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
