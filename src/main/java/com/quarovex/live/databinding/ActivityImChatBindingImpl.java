/*
 * Builds the chat screen binding from an inflated tree. The static table gives each of 28 view ids
 * a slot, mapBindings fills a 29-entry array with slot 0 for the root, and the private constructor
 * casts each slot and passes it to ActivityImChatBinding in parameter order. The layout has no
 * variables and no observed fields, so a rebind only clears mDirtyFlags; invalidateAll sets it and
 * executeBindings resets it under the instance lock.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class ActivityImChatBindingImpl extends ActivityImChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the profile header is found like any other id and
        // wrapped separately in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.online_status, 7);
        sViewsWithIds.put(R.id.tv_typing, 8);
        sViewsWithIds.put(R.id.iv_menu, 9);
        sViewsWithIds.put(R.id.tv_local_info, 10);
        // Slot 11 holds the root view of the profile header; the constructor turns it into a
        // LayoutImChatProfileHeaderBinding instead of passing it as a plain view.
        sViewsWithIds.put(R.id.profile_header, 11);
        sViewsWithIds.put(R.id.banner_layout, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.banner_indicator, 14);
        sViewsWithIds.put(R.id.iv_banner_close, 15);
        sViewsWithIds.put(R.id.marquee_flipper, 16);
        sViewsWithIds.put(R.id.tip_layout, 17);
        sViewsWithIds.put(R.id.iv_tip_close, 18);
        sViewsWithIds.put(R.id.ad_layout, 19);
        sViewsWithIds.put(R.id.ad_banner_view, 20);
        sViewsWithIds.put(R.id.ads_vip_entry, 21);
        sViewsWithIds.put(R.id.message_list, 22);
        sViewsWithIds.put(R.id.question_container, 23);
        sViewsWithIds.put(R.id.input_view, 24);
        sViewsWithIds.put(R.id.recorder_view, 25);
        sViewsWithIds.put(R.id.float_container, 26);
        sViewsWithIds.put(R.id.gift_container, 27);
        sViewsWithIds.put(R.id.loading_view, 28);
    }
    /**
     * -1L sets all bits, so hasPendingBindings reports true from construction until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityImChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the 28 mapped ids plus the root at slot 0; the size has to be larger than the
        // largest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityImChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout or construction throws
        // ClassCastException; for example tv_nickname has slot 6, so bindings[6] becomes the
        // TextView passed as tvNickname. The check on slot 11 gives a null profileHeader when the
        // tree held no view with that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (bindings[11] != null) ? LayoutImChatProfileHeaderBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.FrameLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[13]
            , (com.youth.banner.indicator.CircleIndicator) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ViewFlipper) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.quarovex.live.module.message.BannerAdLimitViewGroup) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.quarovex.live.module.im.widget.message.MessageList) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (com.quarovex.live.module.im.widget.input.InputView) bindings[24]
            , (com.quarovex.live.module.im.voice.VoiceRecorderView) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[28]
            );
        // Slot 0 is the root that mapBindings located by its tag; clearing that tag and then
        // calling setRootTag stores this binding on root, so later lookups on that view return it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the monitor is not held while the rebind is queued.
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
