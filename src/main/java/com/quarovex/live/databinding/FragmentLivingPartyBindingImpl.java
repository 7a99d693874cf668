/*
 * Builds the concrete binding for fragment_living_party, whose root FrameLayout holds four
 * included layouts with bindings of their own, alongside thirty-seven views reached by id.
 * mapBindings fills a 42-slot array from the include table and the id table. The private
 * constructor casts each slot to the type the abstract binding expects, and the four child
 * bindings are then registered as contained. Invalidation, pending checks and execution each act
 * on this binding's own flag first, then on the four children in one fixed order: no-face content,
 * grid, multi, single.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class FragmentLivingPartyBindingImpl extends FragmentLivingPartyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 42 slots as the bindings array, so each included
        // binding can be stored at its slot index.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Includes are declared on slot 0, the root, and the three arrays run in parallel. The
        // first layout name goes with slot 26 and the first layout id, the next with 32, then 33
        // and 34.
        sIncludes.setIncludes(0,
            new String[] {"layout_party_no_face_content", "layout_live_party_grid", "layout_live_party_multi", "layout_live_party_single"},
            new int[] {26, 32, 33, 34},
            new int[] {R.layout.layout_party_no_face_content, R.layout.layout_live_party_grid, R.layout.layout_live_party_multi, R.layout.layout_live_party_single});
        // Ids take every slot from 1 to 41 except 26 and 32 to 34, which the include table owns.
        // That gives 37 ids, plus 4 includes, plus the root, for 42 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alpha_video, 1);
        sViewsWithIds.put(R.id.approach_view, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.layout_overlay, 4);
        sViewsWithIds.put(R.id.frame_avatars, 5);
        sViewsWithIds.put(R.id.text_hint, 6);
        sViewsWithIds.put(R.id.guideline_center, 7);
        sViewsWithIds.put(R.id.layout_left, 8);
        sViewsWithIds.put(R.id.image_badge, 9);
        sViewsWithIds.put(R.id.view_status_bar, 10);
        sViewsWithIds.put(R.id.image_inner_cover, 11);
        sViewsWithIds.put(R.id.image_layout, 12);
        sViewsWithIds.put(R.id.avatar_host, 13);
        sViewsWithIds.put(R.id.image_emoji, 14);
        sViewsWithIds.put(R.id.image_hand_up, 15);
        sViewsWithIds.put(R.id.image_mic, 16);
        sViewsWithIds.put(R.id.image_camera, 17);
        sViewsWithIds.put(R.id.invite_button, 18);
        sViewsWithIds.put(R.id.image_more, 19);
        sViewsWithIds.put(R.id.image_gift, 20);
        sViewsWithIds.put(R.id.image_setting, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.layout_single, 23);
        sViewsWithIds.put(R.id.video_list, 24);
        sViewsWithIds.put(R.id.layout_mic, 25);
        sViewsWithIds.put(R.id.layout_container, 27);
        sViewsWithIds.put(R.id.layout_empty, 28);
        sViewsWithIds.put(R.id.recycler_members, 29);
        sViewsWithIds.put(R.id.small_mic_id, 30);
        sViewsWithIds.put(R.id.view_touch_small_view, 31);
        sViewsWithIds.put(R.id.text_count, 35);
        sViewsWithIds.put(R.id.text_notice, 36);
        sViewsWithIds.put(R.id.text_subtitle, 37);
        sViewsWithIds.put(R.id.voice_my_time_label_id, 38);
        sViewsWithIds.put(R.id.voice_my_tips, 39);
        sViewsWithIds.put(R.id.voice_video_id, 40);
        sViewsWithIds.put(R.id.tightness_meter, 41);
    }
    /**
     * Tracks only this binding's own dirty state. The children keep their own flags, which
     * hasPendingBindings also checks.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentLivingPartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentLivingPartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order 1 to 41 and must line up with the abstract constructor's
        // parameters. Slots 26 and 32 to 34 hold the child bindings created for the includes, not
        // views.
        super(bindingComponent, root, 0
            , (com.quarovex.live.ui.widget.alphaplayer.AlphaMp4View) bindings[1]
            , (com.quarovex.live.ui.widget.ApproachView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.legacy.widget.Space) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.quarovex.live.module.match.party.PartyInviteButton) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (LayoutPartyNoFaceContentBinding) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[31]
            , (LayoutLivePartyGridBinding) bindings[32]
            , (LayoutLivePartyMultiBinding) bindings[33]
            , (LayoutLivePartySingleBinding) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.quarovex.live.ui.widget.TightnessView) bindings[41]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as contained by this one, so that a rebind requested by
        // a child is handed up to this binding.
        setContainedBinding(this.partyVideoRealNoFaceLayoutId);
        setContainedBinding(this.gridPanel);
        setContainedBinding(this.multiPanel);
        setContainedBinding(this.singlePanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Each child is marked dirty too, so one invalidateAll refreshes the included layouts as
        // well as this one.
        partyVideoRealNoFaceLayoutId.invalidateAll();
        gridPanel.invalidateAll();
        multiPanel.invalidateAll();
        singlePanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first pending binding. For example, with this flag at 0 and the
        // grid panel pending, the no-face child is checked first, then the grid returns true, and
        // multi and single are never asked.
        if (partyVideoRealNoFaceLayoutId.hasPendingBindings()) {
            return true;
        }
        if (gridPanel.hasPendingBindings()) {
            return true;
        }
        if (multiPanel.hasPendingBindings()) {
            return true;
        }
        if (singlePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables. Any id is accepted and the value is ignored.
        return true;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so a field change
     * never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared before the children run. Each executeBindingsOn runs one child's
        // pending work, in the same order that invalidateAll uses.
        executeBindingsOn(partyVideoRealNoFaceLayoutId);
        executeBindingsOn(gridPanel);
        executeBindingsOn(multiPanel);
        executeBindingsOn(singlePanel);
    }
}
