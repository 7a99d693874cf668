/*
 * Concrete binding for layout_live_party_multi; it inherits the static inflate and bind helpers,
 * and its constructor forwards the component and root view without change.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_live_party_multi.
 */
public class LayoutLivePartyMultiBindingImpl extends LayoutLivePartyMultiBinding {

    public LayoutLivePartyMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
