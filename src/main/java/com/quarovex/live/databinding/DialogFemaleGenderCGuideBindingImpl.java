package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_female_gender_c_guide.
 */
public class DialogFemaleGenderCGuideBindingImpl extends PlainLayoutBinding {

    public DialogFemaleGenderCGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
