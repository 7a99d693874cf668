/*
 * Builds the concrete binding for activity_register. The public constructor has mapBindings fill a
 * 16-slot array from the root view. The private constructor casts slots 1 to 15 to the types the
 * base class expects, keeps slot 0 as the root LinearLayout, records the binding on the root and
 * requests a first pass. With no variables or observed fields, the remaining methods only set,
 * test and clear a single dirty flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds maps a view id to its array slot, e.g.
        // R.id.btn_gender1 goes to slot 10, which is cast to TextView and becomes btnGender1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.layout_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.layout_birthday, 6);
        sViewsWithIds.put(R.id.tv_birthday, 7);
        sViewsWithIds.put(R.id.tv_zodiac, 8);
        sViewsWithIds.put(R.id.btn_gender0, 9);
        sViewsWithIds.put(R.id.btn_gender1, 10);
        sViewsWithIds.put(R.id.layout_next, 11);
        sViewsWithIds.put(R.id.tv_next, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.tv_email_login, 15);
    }
    /**
     * Nonzero means a rebind is pending; it starts as -1 and the constructor's invalidateAll sets
     * it to 1 until executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root plus fifteen ids in slots 1 to 15; the count must exceed
        // the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class watches no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Throws ClassCastException if the layout's root element is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this layout uses; the lock keeps this write from racing
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pending bindings to run later instead of at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until executeBindings clears
            // the flags.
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
        // No observed fields exist, so no change is ever reported and nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is the whole pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
