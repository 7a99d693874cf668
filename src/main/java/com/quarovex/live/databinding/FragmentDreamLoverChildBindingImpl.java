package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_dream_lover_child.
 */
public class FragmentDreamLoverChildBindingImpl extends PlainLayoutBinding {

    public FragmentDreamLoverChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
