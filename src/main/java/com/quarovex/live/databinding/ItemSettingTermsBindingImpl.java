/*
 * Constructs a binding around an inflated root view. The optional component and the root are
 * passed to PlainLayoutBinding, and no other state is kept.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_setting_terms.
 */
public class ItemSettingTermsBindingImpl extends PlainLayoutBinding {

    public ItemSettingTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
