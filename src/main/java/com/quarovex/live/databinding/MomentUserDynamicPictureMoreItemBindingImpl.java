/*
 * Binding for moment_user_dynamic_picture_more_item with no named views; construction runs
 * PlainLayoutBinding, which records the binding on the root and requests one empty rebind.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of moment_user_dynamic_picture_more_item.
 */
public class MomentUserDynamicPictureMoreItemBindingImpl extends PlainLayoutBinding {

    public MomentUserDynamicPictureMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
