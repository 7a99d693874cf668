package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_loading_fairy_board_loading.
 */
public class LayoutLoadingFairyBoardLoadingBindingImpl extends PlainLayoutBinding {

    public LayoutLoadingFairyBoardLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
