/*
 * Represents dialog_push_single_recommend as a binding that declares no views of its own and
 * forwards the component and root to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_push_single_recommend.
 */
public class DialogPushSingleRecommendBindingImpl extends PlainLayoutBinding {

    public DialogPushSingleRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
