/*
 * Adds no views or behaviour of its own; the constructor passes the component and root straight to
 * PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of strategy_living_countdown_guide.
 */
public class StrategyLivingCountdownGuideBindingImpl extends PlainLayoutBinding {

    public StrategyLivingCountdownGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
