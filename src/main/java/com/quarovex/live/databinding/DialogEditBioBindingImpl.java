/*
 * Binds dialog_edit_bio by passing the component and root view unchanged to PlainLayoutBinding,
 * adding nothing else of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_edit_bio.
 */
public class DialogEditBioBindingImpl extends PlainLayoutBinding {

    public DialogEditBioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
