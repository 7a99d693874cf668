/*
 * Constructs the dialog_free_diamond binding. mapBindings walks the inflated tree into a 20-slot
 * array, and the private constructor casts slots 1 to 19 into the inherited fields and slot 0 into
 * the root LinearLayout, then clears the root's tag, records this binding on it and marks it
 * dirty. The layout declares no variables or observed fields, so the dirty flag only tracks
 * whether executeBindings has run since the last invalidateAll; running it touches no view.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class DialogFreeDiamondBindingImpl extends DialogFreeDiamondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots, listed in the same order as the
        // constructor parameters of DialogFreeDiamondBinding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.f, 1);
        sViewsWithIds.put(R.id.m, 2);
        sViewsWithIds.put(R.id.n, 3);
        sViewsWithIds.put(R.id.j, 4);
        sViewsWithIds.put(R.id.i, 5);
        sViewsWithIds.put(R.id.w, 6);
        sViewsWithIds.put(R.id.x, 7);
        sViewsWithIds.put(R.id.d, 8);
        sViewsWithIds.put(R.id.e, 9);
        sViewsWithIds.put(R.id.v, 10);
        sViewsWithIds.put(R.id.b, 11);
        sViewsWithIds.put(R.id.c, 12);
        sViewsWithIds.put(R.id.g, 13);
        sViewsWithIds.put(R.id.k, 14);
        sViewsWithIds.put(R.id.u, 15);
        sViewsWithIds.put(R.id.h, 16);
        sViewsWithIds.put(R.id.l, 17);
        sViewsWithIds.put(R.id.p, 18);
        sViewsWithIds.put(R.id.q, 19);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * used.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogFreeDiamondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot in sViewsWithIds, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogFreeDiamondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until that pass.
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
        // The count passed to the superclass is 0, so no field is observed and there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
