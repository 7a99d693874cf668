/*
 * Creates the concrete binding for fragment_call_analog_imitate. The constructor walks the
 * inflated tree once and collects thirteen views into an array indexed by layout slot. It casts
 * slots 1 to 12 into the base fields and keeps slot 0, the FrameLayout root, locally. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags: a single pending-pass bit
 * read and written under the instance lock.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentCallAnalogImitateBindingImpl extends FragmentCallAnalogImitateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root at index 0. With 12 ids the
        // array needs 13 entries, the size passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waiting_decoration, 1);
        sViewsWithIds.put(R.id.waiting_content, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.iv_country_flag, 6);
        sViewsWithIds.put(R.id.tv_country, 7);
        sViewsWithIds.put(R.id.incoming_info, 8);
        sViewsWithIds.put(R.id.tv_calling, 9);
        sViewsWithIds.put(R.id.tv_spend_coin, 10);
        sViewsWithIds.put(R.id.iv_hang_up, 11);
        sViewsWithIds.put(R.id.lottie_accept, 12);
    }
    /**
     * All bits are set at first. This initializer runs after super() but before the constructor
     * body, whose invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentCallAnalogImitateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCallAnalogImitateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts run at construction. A view whose class does not match its slot's type fails
        // here with ClassCastException. Slot 1 is typed View and accepts any view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. setRootTag stores this binding
        // on the root under a separate key.
        this.mboundView0.setTag(null);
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
