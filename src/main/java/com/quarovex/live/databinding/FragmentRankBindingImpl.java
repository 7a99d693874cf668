/*
 * Adds nothing to PlainLayoutBinding for fragment_rank: it declares no fields and forwards the
 * component, which may be null, and the root unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_rank.
 */
public class FragmentRankBindingImpl extends PlainLayoutBinding {

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
