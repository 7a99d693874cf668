/*
 * Turns an inflated adapter_item_card tree into a working binding. The static table assigns each
 * child id a slot from 1 to 23. mapBindings walks the tree and fills a 24-entry array with one
 * view per slot. The private constructor casts each slot into the matching inherited field and
 * keeps slot 0, the root FrameLayout, for itself. The layout declares no variables, so the binding
 * cycle only moves mDirtyFlags between 0x1 and 0 under the object's lock.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class AdapterItemCardBindingImpl extends AdapterItemCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three things must stay in step: the slot indices here, the array size 24 passed to
        // mapBindings, and the bindings[n] casts in the constructor. Adding a view needs a new id,
        // the next free slot (24), and a size one larger.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_card, 1);
        sViewsWithIds.put(R.id.layout_media, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_limit_blur, 4);
        sViewsWithIds.put(R.id.tab_indicator, 5);
        sViewsWithIds.put(R.id.layout_online_status, 6);
        sViewsWithIds.put(R.id.iv_online_status, 7);
        sViewsWithIds.put(R.id.tv_online_status, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_country, 10);
        sViewsWithIds.put(R.id.tv_country, 11);
        sViewsWithIds.put(R.id.tv_constellation, 12);
        sViewsWithIds.put(R.id.iv_report, 13);
        sViewsWithIds.put(R.id.layout_limit, 14);
        sViewsWithIds.put(R.id.flip_hour, 15);
        sViewsWithIds.put(R.id.flip_minute, 16);
        sViewsWithIds.put(R.id.flip_second, 17);
        sViewsWithIds.put(R.id.view_limit_mask, 18);
        sViewsWithIds.put(R.id.iv_close, 19);
        sViewsWithIds.put(R.id.iv_like, 20);
        sViewsWithIds.put(R.id.iv_call, 21);
        sViewsWithIds.put(R.id.lottie_call, 22);
        sViewsWithIds.put(R.id.layout_guide, 23);
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll narrows it to 0x1,
     * the only bit this layout uses.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public AdapterItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AdapterItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain view tag the root carried for mapBindings, after that tag has been
        // read.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // Sets the dirty bit and asks the base class for a rebind, so executeBindings runs on a
        // later pass.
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
        // Uses the same lock as the writes in invalidateAll and executeBindings, so a flag changed
        // on another thread is seen here.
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
            // Only clears the flags, because there are no expressions and so no view is touched.
            mDirtyFlags = 0;
        }
    }
}
