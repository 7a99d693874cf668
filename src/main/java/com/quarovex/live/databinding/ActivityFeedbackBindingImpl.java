/*
 * Binds the activity_feedback layout by passing the binding component and root view unchanged to
 * PlainLayoutBinding; it adds no views, variables or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_feedback.
 */
public class ActivityFeedbackBindingImpl extends PlainLayoutBinding {

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
