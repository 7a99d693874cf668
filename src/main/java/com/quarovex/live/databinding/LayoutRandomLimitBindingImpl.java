/*
 * Concrete binding for layout_random_limit: it maps tv_limit_tip and tv_unlock through a static id
 * table into slots and hands them to the parent's fields, keeping no dirty flag of its own.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovex.live.R;

/**
 * Binding of layout_random_limit.
 */
public class LayoutRandomLimitBindingImpl extends LayoutRandomLimitBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices 1 and 2 must match the bindings[1] and bindings[2] casts below.
        sViewsWithIds.put(R.id.tv_limit_tip, 1);
        sViewsWithIds.put(R.id.tv_unlock, 2);
    }

    public LayoutRandomLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with slot 0 left for the root; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutRandomLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
    }
}
