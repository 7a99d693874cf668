/*
 * Forwards the nullable component and the non-null root to PlainLayoutBinding; this class holds no
 * typed view fields and overrides nothing.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of heart_match_item.
 */
public class HeartMatchItemBindingImpl extends PlainLayoutBinding {

    public HeartMatchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
