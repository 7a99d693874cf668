/*
 * Binds a conversation_moments view by giving the nullable binding component and the root view to
 * PlainLayoutBinding; no fields or logic are added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of conversation_moments.
 */
public class ConversationMomentsBindingImpl extends PlainLayoutBinding {

    public ConversationMomentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
