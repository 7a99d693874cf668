/*
 * Attaches a binding to the dialog_push_multi_recommend root; all setup happens in
 * PlainLayoutBinding, which receives the component and root view unchanged.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_multi_recommend.
 */
public class DialogPushMultiRecommendBindingImpl extends PlainLayoutBinding {

    public DialogPushMultiRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
