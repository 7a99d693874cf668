/*
 * Brings no views or behaviour of its own; its constructor forwards the component and root to
 * PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_week_rewards.
 */
public class ViewWeekRewardsBindingImpl extends PlainLayoutBinding {

    public ViewWeekRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
