/*
 * Wraps the fragment_heartbeat_match_history root in a binding with no view fields, handing the
 * component and root unchanged to PlainLayoutBinding.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_heartbeat_match_history.
 */
public class FragmentHeartbeatMatchHistoryBindingImpl extends PlainLayoutBinding {

    public FragmentHeartbeatMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
