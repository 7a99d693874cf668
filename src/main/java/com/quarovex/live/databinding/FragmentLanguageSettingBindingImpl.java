/*
 * Creates the binding for fragment_language_setting, which has no view fields; the component and
 * root go straight to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_language_setting.
 */
public class FragmentLanguageSettingBindingImpl extends PlainLayoutBinding {

    public FragmentLanguageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
