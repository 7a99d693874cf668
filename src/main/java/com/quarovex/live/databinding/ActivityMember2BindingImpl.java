/*
 * Concrete binding for activity_member_2. It walks the inflated view tree once, collects the root
 * and ten views that have ids into an array, and hands them to the parent constructor. The layout
 * has no variables or observable fields, so the dirty-flag methods only record and clear a single
 * pending rebind.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quarovex.live.ui.widget.BannerRtlViewPager;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

public class ActivityMember2BindingImpl extends ActivityMember2Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 of the bindings array is kept for the root, so these ids map to slots 1 through 10
     * and mapBindings is asked for 11 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131362232, 1);
        sViewsWithIds.put(2131362093, 2);
        sViewsWithIds.put(2131362529, 3);
        sViewsWithIds.put(2131364574, 4);
        sViewsWithIds.put(2131363999, 5);
        sViewsWithIds.put(2131364617, 6);
        sViewsWithIds.put(2131363642, 7);
        sViewsWithIds.put(2131364484, 8);
        sViewsWithIds.put(2131363018, 9);
        sViewsWithIds.put(2131364888, 10);
    }

    public ActivityMember2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is bound from data here. Clearing the flags under the lock is what makes
     * hasPendingBindings report false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules a later executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityMember2BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order and argument order differ: slot 2 becomes bannerPager and slot 1 becomes
        // cardView. Any edit to the id table means re-checking each of these casts.
        super(bindingComponent, root, 0
            , (BannerRtlViewPager) bindings[2]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[9]
            , (RtlViewPager) bindings[7]
            , (SmartTabLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so a later bind on the same view can
        // find it. invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }
}
