/*
 * Binding for moments_comments_input_view; it binds nothing itself and gets root tagging, variable
 * handling and dirty tracking from PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moments_comments_input_view.
 */
public class MomentsCommentsInputViewBindingImpl extends PlainLayoutBinding {

    public MomentsCommentsInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
