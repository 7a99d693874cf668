/*
 * Fills the fields FragmentMissionRuleBinding declares. It uses eleven slots from mapBindings, ten
 * of them through the id table and the root at slot 0. No variables or observable fields are
 * bound, so executeBindings only clears the pending flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMissionRuleBindingImpl extends FragmentMissionRuleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362885, 1);
        sViewsWithIds.put(2131362857, 2);
        sViewsWithIds.put(2131363957, 3);
        sViewsWithIds.put(2131362999, 4);
        sViewsWithIds.put(2131363000, 5);
        sViewsWithIds.put(2131364683, 6);
        // Id taken from a library's R class rather than a literal; mapBindings compares only its
        // int value.
        sViewsWithIds.put(com.applovin.mediation.adapters.google.R.id.scroll_view, 7);
        sViewsWithIds.put(2131363802, 8);
        sViewsWithIds.put(2131363237, 9);
        sViewsWithIds.put(2131363253, 10);
    }
    /**
     * -1 until the constructor's invalidateAll sets it to 1; a nonzero value means a pass is
     * pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMissionRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, which is the 10 table entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMissionRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order: firstImage gets slot 2 and secondImage gets slot
        // 1, so changing the table entries changes which view each field receives.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept in this class's own field, since the parent constructor takes only the
        // ten child views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later bind of the same view reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Reports success for any id without storing the value.
     */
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
     * Clearing the flags is the whole pass, because no view depends on a bound value.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
