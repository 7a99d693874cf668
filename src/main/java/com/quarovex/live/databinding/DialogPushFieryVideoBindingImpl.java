/*
 * Binds dialog_push_fiery_video with no fields of its own; construction only forwards the
 * component and root view to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_fiery_video.
 */
public class DialogPushFieryVideoBindingImpl extends PlainLayoutBinding {

    public DialogPushFieryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
