/*
 * Binds activity_black_list through PlainLayoutBinding. The constructor passes the component and
 * root view straight through and adds no fields.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_black_list.
 */
public class ActivityBlackListBindingImpl extends PlainLayoutBinding {

    public ActivityBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
