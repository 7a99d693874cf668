/*
 * Concrete binding whose sole member forwards the optional component and the required root view to
 * PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_home_store_test_b.
 */
public class LayoutHomeStoreTestBBindingImpl extends PlainLayoutBinding {

    /**
     * Adds no state of its own.
     */
    public LayoutHomeStoreTestBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
