/*
 * Concrete binding with nothing beyond a constructor that passes the component and root view to
 * PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_home_group_avatar_wrapper.
 */
public class LayoutHomeGroupAvatarWrapperBindingImpl extends PlainLayoutBinding {

    /**
     * Only the root view must be non-null.
     */
    public LayoutHomeGroupAvatarWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
