package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_party_invite_button.
 */
public class LayoutPartyInviteButtonBindingImpl extends PlainLayoutBinding {

    public LayoutPartyInviteButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
