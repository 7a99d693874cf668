/*
 * Binds fragment_gender_filter by mapping three id-tagged TextViews into slots 1 to 3 and passing
 * them to FragmentGenderFilterBinding. The LinearLayout root in slot 0 has its tag cleared but is
 * not kept in a field. With no variables, the dirty flag only records whether the empty first
 * binding pass is due: invalidateAll sets it and executeBindings clears it.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovex.live.R;

public class FragmentGenderFilterBindingImpl extends FragmentGenderFilterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids fill slots 1, 2 and 3 in the order that the constructor
        // casts them.
        sViewsWithIds.put(R.id.tv_gender_female, 1);
        sViewsWithIds.put(R.id.tv_gender_male, 2);
        sViewsWithIds.put(R.id.tv_gender_both, 3);
    }
    /**
     * Any non-zero value means bindings are pending. invalidateAll changes the initial -1 to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentGenderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null means the layout has no included layouts. The count 4 is the root plus the three
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentGenderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so that the binding is attached to the root before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has reset the flags to 0, read under the same
            // lock that invalidateAll takes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables. Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
