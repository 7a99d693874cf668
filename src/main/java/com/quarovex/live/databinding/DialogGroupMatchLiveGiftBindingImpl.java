package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_group_match_live_gift.
 */
public class DialogGroupMatchLiveGiftBindingImpl extends PlainLayoutBinding {

    public DialogGroupMatchLiveGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
