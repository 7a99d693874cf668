/*
 * Concrete binding for layout_live_party_hide_camera_mask that declares no views or state;
 * construction forwards the nullable component and the non-null root view to PlainLayoutBinding
 * unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_live_party_hide_camera_mask.
 */
public class LayoutLivePartyHideCameraMaskBindingImpl extends PlainLayoutBinding {

    public LayoutLivePartyHideCameraMaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
