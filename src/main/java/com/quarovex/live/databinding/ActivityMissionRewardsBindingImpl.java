/*
 * Hands the optional binding component and the root view unchanged to PlainLayoutBinding for
 * activity_mission_rewards, adding no views, fields or state.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_mission_rewards.
 */
public class ActivityMissionRewardsBindingImpl extends PlainLayoutBinding {

    public ActivityMissionRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
