/*
 * Creates the binding for dialog_push_heart_match by handing the possibly null component and the
 * non-null root straight to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_heart_match.
 */
public class DialogPushHeartMatchBindingImpl extends PlainLayoutBinding {

    public DialogPushHeartMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
