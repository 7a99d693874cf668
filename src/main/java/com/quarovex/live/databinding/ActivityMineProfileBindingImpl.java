/*
 * Builds the profile screen binding and holds its view model reference. The static table maps 64
 * view ids to slots 1 to 64, mapBindings fills a 65-entry array with the root at slot 0, and the
 * private constructor casts each slot and passes it to ActivityMineProfileBinding in parameter
 * order. setVariable routes the BR.vm id to setVm, which stores the ProfileViewModel in mVm.
 * Rebinding touches only mDirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * neither reads the view model.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.BR;
import com.quarovex.live.R;

public class ActivityMineProfileBindingImpl extends ActivityMineProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so every view, the two banners and three Lottie
        // views among them, is reached by its id alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the order of views on screen, and each one must
        // match the position of its constructor argument below.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.top_lottie_animation, 2);
        sViewsWithIds.put(R.id.top_image, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.profile_card, 5);
        sViewsWithIds.put(R.id.banner_indicator, 6);
        sViewsWithIds.put(R.id.first_layout, 7);
        sViewsWithIds.put(R.id.second_layout, 8);
        sViewsWithIds.put(R.id.third_layout, 9);
        sViewsWithIds.put(R.id.fourth_layout, 10);
        sViewsWithIds.put(R.id.fifth_image, 11);
        sViewsWithIds.put(R.id.sixth_layout, 12);
        sViewsWithIds.put(R.id.second_lottie_animation, 13);
        sViewsWithIds.put(R.id.second_title_text, 14);
        sViewsWithIds.put(R.id.first_linear_layout, 15);
        sViewsWithIds.put(R.id.sixth_image, 16);
        sViewsWithIds.put(R.id.second_linear_layout, 17);
        sViewsWithIds.put(R.id.third_title_text, 18);
        sViewsWithIds.put(R.id.round_corner_container, 19);
        sViewsWithIds.put(R.id.third_lottie_animation, 20);
        sViewsWithIds.put(R.id.seventh_image, 21);
        sViewsWithIds.put(R.id.fourth_title_text, 22);
        sViewsWithIds.put(R.id.seventh_layout, 23);
        sViewsWithIds.put(R.id.avatar_view, 24);
        sViewsWithIds.put(R.id.eighth_image, 25);
        sViewsWithIds.put(R.id.ninth_image, 26);
        sViewsWithIds.put(R.id.back_button, 27);
        sViewsWithIds.put(R.id.edit_image, 28);
        sViewsWithIds.put(R.id.first_info_layout, 29);
        sViewsWithIds.put(R.id.second_info_layout, 30);
        sViewsWithIds.put(R.id.spacer, 31);
        sViewsWithIds.put(R.id.tenth_image, 32);
        sViewsWithIds.put(R.id.daily_tips_text, 33);
        sViewsWithIds.put(R.id.sixth_title_text, 34);
        sViewsWithIds.put(R.id.seventh_title_text, 35);
        sViewsWithIds.put(R.id.eighth_title_text, 36);
        sViewsWithIds.put(R.id.overlay_frame, 37);
        sViewsWithIds.put(R.id.second_round_corner_container, 38);
        sViewsWithIds.put(R.id.eighth_layout, 39);
        sViewsWithIds.put(R.id.ninth_layout, 40);
        sViewsWithIds.put(R.id.tenth_layout, 41);
        sViewsWithIds.put(R.id.eleventh_layout, 42);
        sViewsWithIds.put(R.id.ninth_title_text, 43);
        sViewsWithIds.put(R.id.twelfth_layout, 44);
        sViewsWithIds.put(R.id.scroll_container, 45);
        sViewsWithIds.put(R.id.eleventh_image, 46);
        sViewsWithIds.put(R.id.tenth_title_text, 47);
        sViewsWithIds.put(R.id.first_icon_image, 48);
        sViewsWithIds.put(R.id.second_icon_image, 49);
        sViewsWithIds.put(R.id.twelfth_image, 50);
        sViewsWithIds.put(R.id.eleventh_title_text, 51);
        sViewsWithIds.put(R.id.first_spacer, 52);
        sViewsWithIds.put(R.id.second_spacer, 53);
        sViewsWithIds.put(R.id.third_spacer, 54);
        sViewsWithIds.put(R.id.thirteenth_image, 55);
        sViewsWithIds.put(R.id.twelfth_title_text, 56);
        sViewsWithIds.put(R.id.thirteenth_title_text, 57);
        sViewsWithIds.put(R.id.fourteenth_title_text, 58);
        sViewsWithIds.put(R.id.fifteenth_title_text, 59);
        sViewsWithIds.put(R.id.nickname_text, 60);
        sViewsWithIds.put(R.id.sixteenth_title_text, 61);
        sViewsWithIds.put(R.id.second_banner_view, 62);
        sViewsWithIds.put(R.id.fourteenth_image, 63);
        // 64 is the highest slot, which is why the array size used in the constructor is 65.
        sViewsWithIds.put(R.id.seventeenth_title_text, 64);
    }
    /**
     * All bits are set at creation, so hasPendingBindings stays true until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityMineProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the 64 mapped ids plus slot 0 for the root; a new view id needs a new slot here,
        // in the table and in the constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityMineProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares or construction fails with
        // ClassCastException; for example avatar_view has slot 24 and is cast to AvatarWithFrame,
        // while back_button in slot 27 is an ImageButton. The local field count 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.youth.banner.indicator.CircleIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.quarovex.live.ui.widget.RoundCornerLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.quarovex.live.ui.widget.AvatarWithFrame) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.legacy.widget.Space) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.FrameLayout) bindings[37]
            , (com.quarovex.live.ui.widget.RoundCornerLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (androidx.legacy.widget.Space) bindings[52]
            , (androidx.legacy.widget.Space) bindings[53]
            , (androidx.legacy.widget.Space) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (com.youth.banner.Banner) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[64]
            );
        // The root FrameLayout is kept as mboundView0; clearing the tag mapBindings used and then
        // calling setRootTag lets later lookups on root return this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; the dirty bits alone do not queue one.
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
        // Only BR.vm is accepted; any other id returns false, telling the caller this binding has
        // no such variable.
        if (BR.vm == variableId) {
            // A value that is not a ProfileViewModel throws ClassCastException here; null passes
            // the cast and clears the stored model.
            setVm((com.quarovex.live.module.profile.ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.quarovex.live.module.profile.ProfileViewModel vm) {
        // Only stores the reference: mDirtyFlags is left as it is and requestRebind is not called,
        // so setting the model schedules no rebind.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero local fields, so no observed field
        // can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit under the lock makes hasPendingBindings false until invalidateAll
        // sets a flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
