/*
 * Constructs a binding around an already inflated root view. The optional component and the root
 * are passed unchanged to PlainLayoutBinding, and nothing is added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_dream_lover_preview_guide.
 */
public class LayoutDreamLoverPreviewGuideBindingImpl extends PlainLayoutBinding {

    public LayoutDreamLoverPreviewGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
