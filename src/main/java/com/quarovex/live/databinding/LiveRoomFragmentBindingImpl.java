/*
 * Binding for live_room_fragment that names no views; PlainLayoutBinding tags the root and keeps
 * the one dirty flag that rebinds clear.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of live_room_fragment.
 */
public class LiveRoomFragmentBindingImpl extends PlainLayoutBinding {

    public LiveRoomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
