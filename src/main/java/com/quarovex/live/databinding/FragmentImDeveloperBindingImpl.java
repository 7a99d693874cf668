/*
 * Creates the binding for fragment_im_developer, which declares no fields and forwards the
 * component and root to PlainLayoutBinding unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_im_developer.
 */
public class FragmentImDeveloperBindingImpl extends PlainLayoutBinding {

    public FragmentImDeveloperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
