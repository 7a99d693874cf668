/*
 * Wraps the fragment_heart_beat_like root in a binding that adds no view fields, passing the
 * component and root straight to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_heart_beat_like.
 */
public class FragmentHeartBeatLikeBindingImpl extends PlainLayoutBinding {

    public FragmentHeartBeatLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
