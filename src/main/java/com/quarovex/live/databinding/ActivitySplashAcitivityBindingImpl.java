/*
 * Binds activity_splash_acitivity by handing the binding component and root view unchanged to
 * PlainLayoutBinding, and declares no fields or other methods of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_splash_acitivity.
 */
public class ActivitySplashAcitivityBindingImpl extends PlainLayoutBinding {

    public ActivitySplashAcitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
