package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_party_no_face_content.
 */
public class LayoutPartyNoFaceContentBindingImpl extends LayoutPartyNoFaceContentBinding {

    public LayoutPartyNoFaceContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
