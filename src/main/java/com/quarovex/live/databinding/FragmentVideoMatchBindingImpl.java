/*
 * Locates the views and the two included layouts of fragment_video_match and feeds them to
 * FragmentVideoMatchBinding. mapBindings fills 13 slots: slot 0 is the top FrameLayout, slots 1 to
 * 10 come from the id table, and slots 11 and 12 hold the bindings of the included layouts. The
 * outer binding owns no expressions, so its dirty flag only marks work to pass on. invalidateAll,
 * hasPendingBindings and executeBindings each also act on both included bindings, in the same
 * order.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentVideoMatchBindingImpl extends FragmentVideoMatchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 13 slots. setIncludes registers the two includes as children of slot 0,
        // placing layout_random_limit in slot 11 and layout_home_bottom_controller in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_random_limit", "layout_home_bottom_controller"},
            new int[] {11, 12},
            new int[] {R.layout.layout_random_limit, R.layout.layout_home_bottom_controller});
        // Ids start at slot 1 because slot 0 is the top view; for example, layout_matching maps to
        // slot 10, the last plain view before the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.layout_controller, 2);
        sViewsWithIds.put(R.id.tv_gender_filter, 3);
        sViewsWithIds.put(R.id.layout_history, 4);
        sViewsWithIds.put(R.id.view_history_red, 5);
        sViewsWithIds.put(R.id.layout_home_store, 6);
        sViewsWithIds.put(R.id.view_place, 7);
        sViewsWithIds.put(R.id.lottie_gender, 8);
        sViewsWithIds.put(R.id.lottie_gesture_guide, 9);
        sViewsWithIds.put(R.id.layout_matching, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentVideoMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the top view plus 10 ids plus 2 includes, and adding a view or an include means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentVideoMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (LayoutRandomLimitBinding) bindings[11]
            , (LayoutHomeBottomControllerBinding) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained by this one, so a rebind requested by a child
        // is routed through this binding.
        setContainedBinding(this.layoutRandomLimit);
        setContainedBinding(this.layoutHomeBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included bindings are invalidated before this binding's requestRebind, so the one
        // scheduled pass finds them dirty as well.
        layoutRandomLimit.invalidateAll();
        layoutHomeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole layout, even when this
        // binding's own flag is 0.
        if (layoutRandomLimit.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeBottom.hasPendingBindings()) {
            return true;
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
        // The outer flag is cleared first, and then each include runs its own pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included bindings immediately, as part of the outer pass, in a fixed order:
        // random limit first, then the bottom controller.
        executeBindingsOn(layoutRandomLimit);
        executeBindingsOn(layoutHomeBottom);
    }
}
