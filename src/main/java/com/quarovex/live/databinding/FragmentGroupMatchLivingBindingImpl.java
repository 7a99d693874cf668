/*
 * Builds the concrete binding for fragment_group_match_living from a nine-slot view array and runs
 * the dirty-flag cycle for a layout with no variables. The constructor resolves the views, tags
 * the root and calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * executeBindings later clears the flag, and hasPendingBindings reports whether that has happened
 * yet.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentGroupMatchLivingBindingImpl extends FragmentGroupMatchLivingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout and the ids fill slots 1 to 8, which gives the nine slots
        // requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_videos, 1);
        sViewsWithIds.put(R.id.texture_local, 2);
        sViewsWithIds.put(R.id.frame_gift, 3);
        sViewsWithIds.put(R.id.video_list, 4);
        sViewsWithIds.put(R.id.text_input, 5);
        sViewsWithIds.put(R.id.text_gift, 6);
        sViewsWithIds.put(R.id.text_report, 7);
        sViewsWithIds.put(R.id.text_hang_up, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * replaces the value with 1. It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentGroupMatchLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGroupMatchLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.TextureView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag left on the root during layout processing. setRootTag then records
        // this binding on the root under the library's own key, so the binding can be looked up
        // from the view.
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

    /**
     * With no variables there is nothing to write to the views, so clearing the flags is the whole
     * job. After this, hasPendingBindings returns false until invalidateAll sets the flags to 1
     * again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
