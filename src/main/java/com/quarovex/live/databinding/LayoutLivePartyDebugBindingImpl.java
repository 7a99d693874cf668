package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_live_party_debug.
 */
public class LayoutLivePartyDebugBindingImpl extends PlainLayoutBinding {

    public LayoutLivePartyDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
