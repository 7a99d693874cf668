/*
 * Makes a binding around an already inflated root view by delegating the optional data binding
 * component and the root to PlainLayoutBinding, with nothing else added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_google_login_item.
 */
public class LayoutGoogleLoginItemBindingImpl extends PlainLayoutBinding {

    public LayoutGoogleLoginItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
