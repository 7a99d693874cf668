/*
 * Sends the optional component and the root view on to PlainLayoutBinding and adds no typed view
 * fields or overridden methods here.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of input_emoji_net_error.
 */
public class InputEmojiNetErrorBindingImpl extends PlainLayoutBinding {

    public InputEmojiNetErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
