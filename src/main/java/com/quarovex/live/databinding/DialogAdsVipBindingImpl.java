/*
 * Builds the dialog_ads_vip binding: ViewDataBinding.mapBindings finds the root and the fourteen
 * views with ids, and the constructor casts them into the parent's fields. The layout has no
 * variables and no observed fields, so a rebind does nothing beyond clearing mDirtyFlags.
 * invalidateAll marks work and schedules it, executeBindings clears it, and hasPendingBindings
 * reports whether the flag is still set.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class DialogAdsVipBindingImpl extends DialogAdsVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots run from 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_intro, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.layout_contact, 3);
        sViewsWithIds.put(R.id.layout_location, 4);
        sViewsWithIds.put(R.id.tv_left_count, 5);
        sViewsWithIds.put(R.id.layout_progress, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.view_progress_indicator, 8);
        sViewsWithIds.put(R.id.tv_progress_percent, 9);
        sViewsWithIds.put(R.id.btn_watch_ad, 10);
        sViewsWithIds.put(R.id.layout_ad_ready, 11);
        sViewsWithIds.put(R.id.layout_ad_loading, 12);
        sViewsWithIds.put(R.id.tv_countdown, 13);
        sViewsWithIds.put(R.id.btn_skip, 14);
    }
    /**
     * Starts with every bit set (-1L); the constructor's invalidateAll lowers it to 0x1, and each
     * later write happens inside a synchronized block.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogAdsVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: root slot 0 plus the 14 ids above, so the highest index, 14, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogAdsVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed field count. Each cast assumes the view at that id has the
        // stated class; if the layout changes the widget type, the cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pending pass runs executeBindings.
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
