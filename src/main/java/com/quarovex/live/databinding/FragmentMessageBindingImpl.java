/*
 * Implements the message-screen binding. A static table maps each view id to a slot in a 26-entry
 * array, mapBindings fills that array from the inflated root, and the private constructor hands
 * the slots to the parent in the order its parameters expect. mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. setVariable accepts only the vm
 * id, and a binding pass writes nothing to the views.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.conversion.ConversationList;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.module.message.MessageViewModel;
import com.quarovex.live.ui.widget.AvatarWithFrame;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set (-1L), so the binding counts as pending from the moment it is
     * created.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each key is a view id and each value is its index in the bindings array. For example,
        // R.id.accout_head maps to 25, so bindings[25] becomes accoutHead. Index 0 has no entry
        // here because it is reserved for the tagged root view.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.message_system_view_icon1, 2);
        sViewsWithIds.put(R.id.more_icon, 3);
        sViewsWithIds.put(R.id.messasge_system_view_time, 4);
        sViewsWithIds.put(R.id.empty_container, 5);
        sViewsWithIds.put(R.id.main_product, 6);
        sViewsWithIds.put(R.id.loading_animation, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.main_home_page, 9);
        sViewsWithIds.put(R.id.message_system_view_type, 10);
        sViewsWithIds.put(R.id.status_bar, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.message_system_view_icon2, 13);
        sViewsWithIds.put(R.id.comment_icon, 14);
        sViewsWithIds.put(R.id.search_icon, 15);
        sViewsWithIds.put(R.id.follow_icon, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
        sViewsWithIds.put(R.id.banner_ad, 18);
        sViewsWithIds.put(R.id.conversation_list, 19);
        sViewsWithIds.put(R.id.badge_layout, 20);
        sViewsWithIds.put(R.id.reload_icon, 21);
        sViewsWithIds.put(R.id.toolbar_layout, 22);
        sViewsWithIds.put(R.id.message_system_view_icon3, 23);
        sViewsWithIds.put(R.id.unread_count_text, 24);
        sViewsWithIds.put(R.id.accout_head, 25);
    }

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size. It must be greater than the largest slot in the table (25);
        // otherwise mapBindings would have nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 0, the
        // root, ends up in messageSecurityCenterLayout. The 0 count of observable fields means
        // nothing will be registered for change tracking.
        super(bindingComponent, root, 0
            , (ImageView) bindings[25]
            , (FrameLayout) bindings[17]
            , (BannerAdLimitViewGroup) bindings[18]
            , (AvatarWithFrame) bindings[12]
            , (ConversationList) bindings[19]
            , (ConstraintLayout) bindings[22]
            , (FrameLayout) bindings[5]
            , (LottieAnimationView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[21]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (View) bindings[11]
            );
        // Clears the tag that mapBindings used to place the root in slot 0. Then setRootTag stores
        // this binding on the root, so a later bind on the same view can find it.
        this.messageSecurityCenterLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L sets a single pending bit; any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports false for any id other than vm, so the caller learns that the variable does not
        // belong to this layout.
        boolean variableSet = true;
            // 4 is the binding id of the vm variable
            if (4 == variableId) {
                setVm((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MessageViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass, since no binding expression is evaluated for
            // any view.
            mDirtyFlags = 0;
        }
    }
}
