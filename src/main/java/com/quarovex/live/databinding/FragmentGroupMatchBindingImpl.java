/*
 * Resolves the three views of fragment_group_match by id and passes them to the abstract binding.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovex.live.R;

/**
 * Binding of fragment_group_match.
 */
public class FragmentGroupMatchBindingImpl extends FragmentGroupMatchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed, so slots 1 to
        // 3 hold the close image, status and accelerate views, which the private constructor casts
        // back in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.text_status, 2);
        sViewsWithIds.put(R.id.text_accelerate, 3);
    }

    public FragmentGroupMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentGroupMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    }
}
