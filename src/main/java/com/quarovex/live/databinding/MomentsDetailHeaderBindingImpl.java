/*
 * Binding for moments_detail_header, which has no views or variables to bind; PlainLayoutBinding
 * supplies the root tag and the pending-rebind flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moments_detail_header.
 */
public class MomentsDetailHeaderBindingImpl extends PlainLayoutBinding {

    public MomentsDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
