/*
 * Fills the fields FragmentMomentUserDynamicMoreBinding declares. mapBindings fills 22 slots, 21
 * from the id table and the root at 0. The private constructor passes all of them to the parent,
 * including the root as a ConstraintLayout that this class then reads back as rootLayout. With no
 * variables or observed fields, the dirty flag only records whether invalidateAll has run since
 * the last executeBindings.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMomentUserDynamicMoreBindingImpl extends FragmentMomentUserDynamicMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362999, 1);
        sViewsWithIds.put(2131362989, 2);
        sViewsWithIds.put(2131363586, 3);
        sViewsWithIds.put(2131364581, 4);
        sViewsWithIds.put(2131363023, 5);
        sViewsWithIds.put(2131364492, 6);
        sViewsWithIds.put(2131364597, 7);
        sViewsWithIds.put(2131363754, 8);
        // Taken from a library's R class instead of a literal; only the int value is used in the
        // lookup.
        sViewsWithIds.put(com.applovin.mediation.adapters.adcolony.R.id.recycler_view, 9);
        sViewsWithIds.put(2131364785, 10);
        sViewsWithIds.put(2131363034, 11);
        sViewsWithIds.put(2131364508, 12);
        sViewsWithIds.put(2131362565, 13);
        sViewsWithIds.put(2131362659, 14);
        sViewsWithIds.put(2131364788, 15);
        sViewsWithIds.put(2131364787, 16);
        sViewsWithIds.put(2131364776, 17);
        sViewsWithIds.put(2131364645, 18);
        sViewsWithIds.put(2131363118, 19);
        sViewsWithIds.put(2131364460, 20);
        sViewsWithIds.put(2131363007, 21);
    }
    /**
     * Starts as -1; the constructor's invalidateAll sets it to 1, and executeBindings sets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentMomentUserDynamicMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one past the highest index in the id table, which is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMomentUserDynamicMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, also goes to the parent, unlike the bindings in this document that
        // keep their root in a field of their own, so rootLayout below is the inherited field
        // filled from this slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            );
        // Clears the root view's tag through the inherited rootLayout field, since no root field
        // is declared in this class.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single dirty bit and schedules a rebind. Calling it again before the pass runs only
     * rewrites the same value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, because no view here depends on a bound value.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
