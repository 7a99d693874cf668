/*
 * Relies wholly on PlainLayoutBinding: the single constructor forwards component and root as
 * given, and the class declares no fields or overrides.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_moments_likes.
 */
public class FragmentMomentsLikesBindingImpl extends PlainLayoutBinding {

    public FragmentMomentsLikesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
