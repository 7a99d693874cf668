/*
 * Creates a binding for an inflated root view. The optional data binding component and the root go
 * unchanged to PlainLayoutBinding, and nothing is added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_translate_language.
 */
public class ItemTranslateLanguageBindingImpl extends PlainLayoutBinding {

    public ItemTranslateLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
