/*
 * Adds nothing to PlainLayoutBinding for fragment_random_match_history: it declares no fields and
 * forwards the component, which may be null, and the root unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_random_match_history.
 */
public class FragmentRandomMatchHistoryBindingImpl extends PlainLayoutBinding {

    public FragmentRandomMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
