/*
 * Passes the optional component and the root view straight to PlainLayoutBinding, declaring no
 * typed view fields or behavior of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of group_match_input_view.
 */
public class GroupMatchInputViewBindingImpl extends PlainLayoutBinding {

    public GroupMatchInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
