/*
 * Binds the activity_invitation_code layout by passing the binding component and root view
 * unchanged to PlainLayoutBinding; it adds no views, variables or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_invitation_code.
 */
public class ActivityInvitationCodeBindingImpl extends PlainLayoutBinding {

    public ActivityInvitationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
