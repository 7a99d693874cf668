/*
 * Maps the views of an inflated tree onto typed fields. A static table gives each view id a slot,
 * and mapBindings fills an array by those slots, with the root at slot 0. The constructor casts
 * slots 1 to 20 into the superclass and keeps slot 0 as mboundView0. With no variables or observed
 * fields, mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentLivingStrategyBindingImpl extends FragmentLivingStrategyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast order in the private constructor. For example,
        // R.id.texture_video is slot 2, so its view comes from bindings[2] and is passed second,
        // as a TextureView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.texture_video, 2);
        sViewsWithIds.put(R.id.image_top, 3);
        sViewsWithIds.put(R.id.image_bottom, 4);
        sViewsWithIds.put(R.id.constraint_overlay, 5);
        sViewsWithIds.put(R.id.avatar_frame, 6);
        sViewsWithIds.put(R.id.text_primary, 7);
        sViewsWithIds.put(R.id.text_tertiary, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.text_time, 10);
        sViewsWithIds.put(R.id.image_left, 11);
        sViewsWithIds.put(R.id.image_right, 12);
        sViewsWithIds.put(R.id.image_center, 13);
        sViewsWithIds.put(R.id.image_close, 14);
        sViewsWithIds.put(R.id.image_start, 15);
        sViewsWithIds.put(R.id.image_play, 16);
        sViewsWithIds.put(R.id.image_end, 17);
        sViewsWithIds.put(R.id.divider_bottom, 18);
        sViewsWithIds.put(R.id.video_list, 19);
        sViewsWithIds.put(R.id.frame_overlay, 20);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentLivingStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the 20 ids above, whose highest slot is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLivingStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout holds a view of an unexpected class, one of these casts throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.TextureView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so it can be found
        // from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules pending bindings instead of running
        // executeBindings at once.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values; resetting the flags makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
