/*
 * Binds fragment_dream_video_preview by passing the component and root view unchanged to
 * PlainLayoutBinding, with no fields or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_dream_video_preview.
 */
public class FragmentDreamVideoPreviewBindingImpl extends PlainLayoutBinding {

    public FragmentDreamVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
