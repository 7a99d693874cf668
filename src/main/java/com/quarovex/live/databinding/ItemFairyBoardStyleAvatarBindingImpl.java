package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_fairy_board_style_avatar.
 */
public class ItemFairyBoardStyleAvatarBindingImpl extends PlainLayoutBinding {

    public ItemFairyBoardStyleAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
