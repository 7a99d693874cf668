/*
 * Binds a conversation_fiery view by passing the nullable binding component and the root view on
 * to PlainLayoutBinding, adding nothing of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of conversation_fiery.
 */
public class ConversationFieryBindingImpl extends PlainLayoutBinding {

    public ConversationFieryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
