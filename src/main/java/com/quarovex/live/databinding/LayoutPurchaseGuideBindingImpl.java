/*
 * Concrete binding for layout_purchase_guide with no fields; the constructor forwards the nullable
 * component and the root view to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_purchase_guide.
 */
public class LayoutPurchaseGuideBindingImpl extends PlainLayoutBinding {

    public LayoutPurchaseGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
