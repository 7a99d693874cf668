/*
 * Concrete subclass that completes LayoutHomeBottomControllerBinding by forwarding its constructor
 * arguments; it adds no views, variables or binding logic.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_home_bottom_controller.
 */
public class LayoutHomeBottomControllerBindingImpl extends LayoutHomeBottomControllerBinding {

    /**
     * Accepts a null component.
     */
    public LayoutHomeBottomControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
