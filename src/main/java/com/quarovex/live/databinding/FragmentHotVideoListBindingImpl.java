/*
 * Creates the binding for fragment_hot_video_list, which exposes no views and only passes the
 * component and root on to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_hot_video_list.
 */
public class FragmentHotVideoListBindingImpl extends PlainLayoutBinding {

    public FragmentHotVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
