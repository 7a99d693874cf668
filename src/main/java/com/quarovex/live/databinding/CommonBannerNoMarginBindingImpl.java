/*
 * Binds a common_banner_no_margin view by handing the nullable binding component and the root view
 * to PlainLayoutBinding; it adds no fields or logic.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of common_banner_no_margin.
 */
public class CommonBannerNoMarginBindingImpl extends PlainLayoutBinding {

    public CommonBannerNoMarginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
