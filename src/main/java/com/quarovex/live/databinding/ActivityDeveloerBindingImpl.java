/*
 * Binds activity_develoer through PlainLayoutBinding. The constructor just hands the component and
 * root view to it and adds no fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_develoer.
 */
public class ActivityDeveloerBindingImpl extends PlainLayoutBinding {

    public ActivityDeveloerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
