/*
 * Binds the fragment_translate_language layout through PlainLayoutBinding without adding any view
 * fields or binding logic of its own; the constructor forwards its two arguments unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_translate_language.
 */
public class FragmentTranslateLanguageBindingImpl extends PlainLayoutBinding {

    public FragmentTranslateLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
