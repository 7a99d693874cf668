/*
 * Builds the main screen binding. Seven ids map to slots 1 to 7, mapBindings fills an 8-entry
 * array with the root at slot 0, and the constructor passes slots 1 to 7 to ActivityMainBinding in
 * its parameter order. With no variables or observed fields, mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it under the instance lock.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovex.live.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.main_tab_bar, 2);
        sViewsWithIds.put(R.id.tab_match, 3);
        sViewsWithIds.put(R.id.tab_discover, 4);
        sViewsWithIds.put(R.id.iv_refresh, 5);
        sViewsWithIds.put(R.id.tab_message, 6);
        sViewsWithIds.put(R.id.tab_me, 7);
    }
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null means no included layouts; 8 is the seven mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The tag on slot 0 is cleared without keeping a reference to that view; setRootTag then
        // records this binding on root for later lookups.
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
            // Reading inside the lock pairs with the writes in invalidateAll and executeBindings,
            // so a flag set on another thread is seen here.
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
