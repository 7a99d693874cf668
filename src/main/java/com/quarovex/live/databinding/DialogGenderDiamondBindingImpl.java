/*
 * Binds dialog_gender_diamond by handing the binding component and root view unchanged to
 * PlainLayoutBinding's constructor, adding no fields or behaviour.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_gender_diamond.
 */
public class DialogGenderDiamondBindingImpl extends PlainLayoutBinding {

    public DialogGenderDiamondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
