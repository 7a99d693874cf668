/*
 * Holds direct references to the views of one inflated layout. The static table maps each view id
 * to a slot in an array that mapBindings fills by walking the inflated tree, and the private
 * constructor casts those slots to their widget types and hands them to the parent binding class.
 * The layout root sits in slot 0 and is kept here as rootLayout. No variables or observable fields
 * are bound, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings clears that flag without touching any view.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding whose child-view references live in the parent's fields, each set once through
 * the parent constructor.
 */
public class FragmentMineProfileBindingImpl extends FragmentMineProfileBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view id and value is the index in the bindings array where mapBindings stores the
     * view found with that id. Slots 1 to 69 each get one id here, which leaves slot 0 for the
     * root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363830, 1);
        sViewsWithIds.put(2131363802, 2);
        sViewsWithIds.put(2131363914, 3);
        sViewsWithIds.put(2131362710, 4);
        sViewsWithIds.put(2131362905, 5);
        sViewsWithIds.put(2131362953, 6);
        sViewsWithIds.put(2131362866, 7);
        sViewsWithIds.put(2131364581, 8);
        sViewsWithIds.put(2131363012, 9);
        sViewsWithIds.put(2131364445, 10);
        sViewsWithIds.put(2131364705, 11);
        sViewsWithIds.put(2131362292, 12);
        sViewsWithIds.put(2131364504, 13);
        sViewsWithIds.put(2131363915, 14);
        // This entry takes its id from a library's R class instead of a literal, but only the int
        // value matters when mapBindings looks it up.
        sViewsWithIds.put(com.zego.R.id.content, 15);
        sViewsWithIds.put(2131363865, 16);
        sViewsWithIds.put(2131363692, 17);
        sViewsWithIds.put(2131363693, 18);
        sViewsWithIds.put(2131363691, 19);
        sViewsWithIds.put(2131363538, 20);
        sViewsWithIds.put(2131362004, 21);
        sViewsWithIds.put(2131363866, 22);
        sViewsWithIds.put(2131362646, 23);
        sViewsWithIds.put(2131363044, 24);
        sViewsWithIds.put(2131362653, 25);
        sViewsWithIds.put(2131362367, 26);
        sViewsWithIds.put(2131362362, 27);
        sViewsWithIds.put(2131362366, 28);
        sViewsWithIds.put(2131363699, 29);
        sViewsWithIds.put(2131363667, 30);
        sViewsWithIds.put(2131362262, 31);
        sViewsWithIds.put(2131362222, 32);
        sViewsWithIds.put(2131362086, 33);
        sViewsWithIds.put(2131362261, 34);
        sViewsWithIds.put(2131363001, 35);
        sViewsWithIds.put(2131363229, 36);
        sViewsWithIds.put(2131362281, 37);
        sViewsWithIds.put(2131364017, 38);
        sViewsWithIds.put(2131363242, 39);
        sViewsWithIds.put(2131364702, 40);
        sViewsWithIds.put(2131364016, 41);
        sViewsWithIds.put(2131362276, 42);
        sViewsWithIds.put(2131363498, 43);
        sViewsWithIds.put(2131363495, 44);
        sViewsWithIds.put(2131363695, 45);
        sViewsWithIds.put(2131362662, 46);
        sViewsWithIds.put(2131362661, 47);
        sViewsWithIds.put(2131363694, 48);
        sViewsWithIds.put(2131362554, 49);
        sViewsWithIds.put(2131362553, 50);
        sViewsWithIds.put(2131363724, 51);
        sViewsWithIds.put(2131361873, 52);
        sViewsWithIds.put(2131362083, 53);
        sViewsWithIds.put(2131362550, 54);
        sViewsWithIds.put(2131361911, 55);
        sViewsWithIds.put(2131361912, 56);
        sViewsWithIds.put(2131361910, 57);
        sViewsWithIds.put(2131363698, 58);
        sViewsWithIds.put(2131363868, 59);
        sViewsWithIds.put(2131363867, 60);
        sViewsWithIds.put(2131363697, 61);
        sViewsWithIds.put(2131363863, 62);
        sViewsWithIds.put(2131363860, 63);
        sViewsWithIds.put(2131361913, 64);
        sViewsWithIds.put(2131361916, 65);
        sViewsWithIds.put(2131363488, 66);
        sViewsWithIds.put(2131364844, 67);
        sViewsWithIds.put(2131363916, 68);
        sViewsWithIds.put(2131361909, 69);
    }
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll resets it to 1. Any
     * nonzero value means a binding pass is still pending, and the methods below read and write it
     * only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Public entry point. mapBindings scans the root's view tree into an array of 70 slots, which
     * is the 69 ids in the table plus the root at index 0, and then delegates to the private
     * constructor.
     */
    public FragmentMineProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, in that constructor's
     * parameter order, so a layout change that alters a view's type fails with ClassCastException
     * here. The 0 is the number of observable local fields, which matches onFieldChange watching
     * nothing.
     */
    private FragmentMineProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.FrameLayout) bindings[64]
            , (com.quarovex.live.module.message.BannerAdLimitViewGroup) bindings[65]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[53]
            , (com.youth.banner.Banner) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (com.youth.banner.indicator.CircleIndicator) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (com.quarovex.live.ui.widget.RoundCornerLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.quarovex.live.ui.widget.SquircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.legacy.widget.Space) bindings[66]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (com.quarovex.live.ui.widget.RoundCornerLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (com.quarovex.live.ui.widget.RoundCornerLayout) bindings[29]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.legacy.widget.Space) bindings[14]
            , (androidx.legacy.widget.Space) bindings[68]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (com.youth.banner.Banner) bindings[67]
            );
        // Slot 0 holds the root view itself, because mapBindings puts it there.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is only needed to identify the layout while mapping, and clearing it
        // leaves no layout tag on the view afterwards.
        this.rootLayout.setTag(null);
        // Links the root view back to this binding, so a later bind of the same view returns this
        // object instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1 rather than -1. Both values are nonzero, so both count
     * as pending. requestRebind then schedules a later executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. It returns true after construction, returns false once
     * executeBindings sets the flags to 0, and returns true again after the next invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value and reports them as set without storing them, because the
     * class has no variable fields to update.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field id, so no change notification marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This pass has no expressions to evaluate. Clearing the flags is its whole effect, and that
     * is what makes hasPendingBindings turn false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
