/*
 * Turns an inflated profile-menu view tree into a binding with typed fields. The public
 * constructor has mapBindings walk the root once and fill an array whose slots follow
 * sViewsWithIds. The private constructor then casts slots 1 to 11 into the parent's fields and
 * keeps slot 0 as the root LinearLayout. All binding state is the mDirtyFlags word, read and
 * written under this object's lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class DialogProfileMenuBindingImpl extends DialogProfileMenuBinding  {

    /**
     * Null means no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot in the bindings array, and the private constructor must read
        // the same slots. For example, R.id.cancel at 11 becomes the last view passed to the
        // parent.
        sViewsWithIds.put(R.id.report, 1);
        sViewsWithIds.put(R.id.block, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.collect_layout, 4);
        sViewsWithIds.put(R.id.collect_switch, 5);
        sViewsWithIds.put(R.id.reminder_layout, 6);
        sViewsWithIds.put(R.id.reminder_switch, 7);
        sViewsWithIds.put(R.id.auto_translate_layout, 8);
        sViewsWithIds.put(R.id.auto_translate_switch, 9);
        sViewsWithIds.put(R.id.auto_translate_tip, 10);
        sViewsWithIds.put(R.id.cancel, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings then drops it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogProfileMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogProfileMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that it has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables. Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
