/*
 * Concrete binding for a layout with no variables, no observed fields and no included layouts. It
 * only maps views into the parent's fields and tracks whether a rebind is pending. mapBindings
 * fills a 19-slot array from the id table, and the constructor casts each slot. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.ui.widget.AvatarWithFrame;

public class FragmentLivingAnalogImitateBindingImpl extends FragmentLivingAnalogImitateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are declared for this binding.
        sIncludes = null;
        // Ids map to slots 1 to 18. Slot 0 is not listed here and is cast to the parent's second
        // view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362873, 1);
        sViewsWithIds.put(2131362875, 2);
        sViewsWithIds.put(2131363253, 3);
        sViewsWithIds.put(2131364795, 4);
        sViewsWithIds.put(2131364056, 5);
        sViewsWithIds.put(2131364562, 6);
        sViewsWithIds.put(2131363957, 7);
        sViewsWithIds.put(2131364754, 8);
        sViewsWithIds.put(2131362989, 9);
        sViewsWithIds.put(2131364581, 10);
        sViewsWithIds.put(2131363023, 11);
        sViewsWithIds.put(2131364492, 12);
        sViewsWithIds.put(2131363115, 13);
        sViewsWithIds.put(2131362862, 14);
        sViewsWithIds.put(2131362279, 15);
        sViewsWithIds.put(2131363705, 16);
        sViewsWithIds.put(2131364465, 17);
        sViewsWithIds.put(2131364464, 18);
    }

    public FragmentLivingAnalogImitateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLivingAnalogImitateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means zero observed fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AvatarWithFrame) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[16]
            , (View) bindings[7]
            , (TextureView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[4]
            );
        // Clears the tag that was used to locate this view during mapping.
        this.remote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set, and executeBindings clears it without binding
                // any expression.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; the views keep whatever state other
            // code has given them.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending; -1 until the first invalidateAll.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
