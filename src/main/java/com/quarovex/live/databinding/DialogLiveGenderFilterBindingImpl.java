/*
 * Binds dialog_live_gender_filter with a constructor that passes the data binding component and
 * root view on to PlainLayoutBinding and keeps no state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_live_gender_filter.
 */
public class DialogLiveGenderFilterBindingImpl extends PlainLayoutBinding {

    public DialogLiveGenderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
