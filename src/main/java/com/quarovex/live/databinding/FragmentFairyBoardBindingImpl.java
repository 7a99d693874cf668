/*
 * Binds fragment_fairy_board by passing the component and root view straight to
 * PlainLayoutBinding, with no fields or state added.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_fairy_board.
 */
public class FragmentFairyBoardBindingImpl extends PlainLayoutBinding {

    public FragmentFairyBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
