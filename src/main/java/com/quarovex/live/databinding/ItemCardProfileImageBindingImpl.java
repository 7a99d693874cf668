/*
 * Hands the optional component and the inflated root to PlainLayoutBinding and declares no typed
 * view fields or overrides of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_card_profile_image.
 */
public class ItemCardProfileImageBindingImpl extends PlainLayoutBinding {

    public ItemCardProfileImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
