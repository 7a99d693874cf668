/*
 * Concrete binding for layout_shop_item_2: it walks the inflated tree once and stores each named
 * view in the base fields. It keeps only a dirty flag, because the layout has no variables or
 * expressions, so a rebind just clears that flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class LayoutShopItem2BindingImpl extends LayoutShopItem2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root, so the nine ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_selected, 1);
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.lottie_view, 3);
        sViewsWithIds.put(R.id.hot_anim_view, 4);
        sViewsWithIds.put(R.id.hot_tag, 5);
        sViewsWithIds.put(R.id.tv_gold, 6);
        sViewsWithIds.put(R.id.tv_extra_gold, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
    }
    /**
     * Starts at -1 (all bits set) and is reset to 1 by invalidateAll in the constructor; any
     * non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LayoutShopItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 is the root plus the nine mapped ids; adding a view id means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutShopItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.quarovex.live.module.shop.HotAnimView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the FrameLayout root. The plain tag that marked it during mapping is
        // cleared before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // No observable fields are registered, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all the pending work.
            mDirtyFlags = 0;
        }
    }
}
