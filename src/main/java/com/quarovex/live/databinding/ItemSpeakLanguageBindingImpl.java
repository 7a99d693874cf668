/*
 * Creates a binding over an inflated root view by forwarding the optional data binding component
 * and the root to PlainLayoutBinding, adding nothing else.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_speak_language.
 */
public class ItemSpeakLanguageBindingImpl extends PlainLayoutBinding {

    public ItemSpeakLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
