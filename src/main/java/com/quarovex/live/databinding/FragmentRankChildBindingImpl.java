/*
 * Adds nothing to PlainLayoutBinding for fragment_rank_child: it declares no fields and forwards
 * the component, which may be null, and the root unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_rank_child.
 */
public class FragmentRankChildBindingImpl extends PlainLayoutBinding {

    public FragmentRankChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
