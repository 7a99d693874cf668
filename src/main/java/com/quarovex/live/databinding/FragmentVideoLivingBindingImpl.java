/*
 * Finds the views of fragment_video_living and hands them to FragmentVideoLivingBinding, then runs
 * the bookkeeping for a layout that has no variables or expressions. The static table gives each
 * view id a fixed slot. The public constructor has mapBindings walk the inflated tree into a
 * 53-element array, and the private constructor casts slots 1 to 52 into the base fields and keeps
 * slot 0, the top FrameLayout. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 * Because nothing is bound, a rebind only clears the flag.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentVideoLivingBindingImpl extends FragmentVideoLivingBinding  {

    /**
     * No included layouts are bound as child bindings, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slots start at 1 because slot 0 is
        // reserved for the layout's top view; for example, iv_hang_up goes to slot 50 and becomes
        // the ivHangUp constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.layout_video_player, 2);
        sViewsWithIds.put(R.id.texture_remote, 3);
        sViewsWithIds.put(R.id.texture_local, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.view_clear_screen, 6);
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.status_bar_view, 8);
        sViewsWithIds.put(R.id.avatar_layout, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_country, 11);
        sViewsWithIds.put(R.id.tv_live_time, 12);
        sViewsWithIds.put(R.id.layout_video_call_tag, 13);
        sViewsWithIds.put(R.id.layout_random_tag, 14);
        sViewsWithIds.put(R.id.tv_debug, 15);
        sViewsWithIds.put(R.id.layout_top_actions, 16);
        sViewsWithIds.put(R.id.iv_report, 17);
        sViewsWithIds.put(R.id.iv_switch_camera, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_back_count_down, 20);
        sViewsWithIds.put(R.id.lottie_call_type, 21);
        sViewsWithIds.put(R.id.layout_no_face_tip, 22);
        sViewsWithIds.put(R.id.view_no_face_cover, 23);
        sViewsWithIds.put(R.id.iv_no_face_blur, 24);
        sViewsWithIds.put(R.id.iv_no_face_icon, 25);
        sViewsWithIds.put(R.id.tv_remove_no_face, 26);
        sViewsWithIds.put(R.id.layout_no_face_count_down, 27);
        sViewsWithIds.put(R.id.iv_no_face_count_down_blur, 28);
        sViewsWithIds.put(R.id.view_no_face_count_down_mask, 29);
        sViewsWithIds.put(R.id.view_no_face_frame, 30);
        sViewsWithIds.put(R.id.tv_no_face_count_down, 31);
        sViewsWithIds.put(R.id.tv_no_face_count_down_tip, 32);
        sViewsWithIds.put(R.id.layout_add_friend, 33);
        sViewsWithIds.put(R.id.tv_friend_guide_title, 34);
        sViewsWithIds.put(R.id.tv_friend_request, 35);
        sViewsWithIds.put(R.id.tv_accept_friend, 36);
        sViewsWithIds.put(R.id.layout_match_pc_guide, 37);
        sViewsWithIds.put(R.id.gift_queue_container, 38);
        sViewsWithIds.put(R.id.live_message_view, 39);
        sViewsWithIds.put(R.id.layout_out_gift, 40);
        sViewsWithIds.put(R.id.out_gift_bg, 41);
        sViewsWithIds.put(R.id.rv_out_gift, 42);
        sViewsWithIds.put(R.id.layout_bottom, 43);
        sViewsWithIds.put(R.id.live_input_view, 44);
        sViewsWithIds.put(R.id.layout_bottom_actions, 45);
        sViewsWithIds.put(R.id.iv_input_gift, 46);
        sViewsWithIds.put(R.id.iv_gift, 47);
        sViewsWithIds.put(R.id.iv_recharge_during_call, 48);
        sViewsWithIds.put(R.id.iv_add_friend, 49);
        sViewsWithIds.put(R.id.iv_hang_up, 50);
        sViewsWithIds.put(R.id.tv_hang_up_count_down, 51);
        sViewsWithIds.put(R.id.view_loading, 52);
    }
    /**
     * Starts with every bit set (-1) until the constructor's invalidateAll sets it to 0x1, and
     * executeBindings later resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Sizes the array at 53, which is one slot for the top view plus the 52 ids in sViewsWithIds.
     * This count must grow whenever an entry is added to the table.
     */
    public FragmentVideoLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Slot n feeds the nth view parameter of the base constructor, so
     * these casts must follow its parameter order exactly.
     */
    private FragmentVideoLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange never having a field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.module.common.videoplayer.TextureVideoView) bindings[3]
            , (android.view.TextureView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.view.View) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (com.quarovex.live.module.im.widget.liveinput.LiveInputView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ProgressBar) bindings[52]
            );
        // Slot 0 is the layout's top FrameLayout, kept here apart from layoutRoot in slot 1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise this view as the layout's top view.
        this.mboundView0.setTag(null);
        // Stores this binding as root's tag, so later lookups by view return this same instance
        // instead of building another.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings reports true
        // until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a read never races a write.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings for a later frame rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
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
        // No observable fields are registered, because the base constructor got 0, so there is
        // never a change to report and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags, since with no variables or expressions there is nothing to
        // write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
