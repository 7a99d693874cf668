/*
 * Binds the activity_login layout by passing the binding component and root view unchanged to
 * PlainLayoutBinding; it adds no views, variables or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_login.
 */
public class ActivityLoginBindingImpl extends PlainLayoutBinding {

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
