/*
 * Concrete binding for the profile layout. A static table maps 38 view ids to slots 1 to 38 of an
 * array that mapBindings fills from the inflated tree, with slot 0 holding the CoordinatorLayout
 * root. The private constructor hands those slots to the superclass by index, then marks the
 * binding dirty and requests a rebind. Dirty state lives in mDirtyFlags under the lock on this:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it without
 * writing any view.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarovex.live.module.profile.detail.ProfileViewModel;
import com.quarovex.live.ui.widget.NoScrollViewPager;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are array slots. The slots run from 1 to 38 with no gaps, which
   * is why the array size passed to mapBindings is 39.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    sViewsWithIds.put(2131362014, 1);
    sViewsWithIds.put(2131362303, 2);
    sViewsWithIds.put(2131362710, 3);
    sViewsWithIds.put(2131364830, 4);
    sViewsWithIds.put(2131363216, 5);
    sViewsWithIds.put(2131364836, 6);
    sViewsWithIds.put(2131364829, 7);
    sViewsWithIds.put(2131363098, 8);
    sViewsWithIds.put(2131364600, 9);
    sViewsWithIds.put(2131364581, 10);
    sViewsWithIds.put(2131363023, 11);
    sViewsWithIds.put(2131364492, 12);
    sViewsWithIds.put(2131364444, 13);
    sViewsWithIds.put(2131362142, 14);
    sViewsWithIds.put(2131364790, 15);
    sViewsWithIds.put(2131364705, 16);
    sViewsWithIds.put(2131362292, 17);
    sViewsWithIds.put(2131364457, 18);
    sViewsWithIds.put(com.applovin.mediation.adapters.facebook.R.id.toolbar, 19);
    sViewsWithIds.put(2131364092, 20);
    sViewsWithIds.put(2131364094, 21);
    sViewsWithIds.put(2131364683, 22);
    sViewsWithIds.put(2131364089, 23);
    sViewsWithIds.put(2131364093, 24);
    sViewsWithIds.put(2131362635, 25);
    sViewsWithIds.put(2131362634, 26);
    sViewsWithIds.put(2131362633, 27);
    sViewsWithIds.put(2131363469, 28);
    sViewsWithIds.put(2131363957, 29);
    sViewsWithIds.put(2131362999, 30);
    sViewsWithIds.put(2131363087, 31);
    sViewsWithIds.put(2131362160, 32);
    sViewsWithIds.put(2131364554, 33);
    sViewsWithIds.put(2131363089, 34);
    sViewsWithIds.put(2131364805, 35);
    sViewsWithIds.put(2131364796, 36);
    sViewsWithIds.put(2131364804, 37);
    sViewsWithIds.put(2131364812, 38);
  }
  // views
  @NonNull
  public final CoordinatorLayout mboundView0;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an Object[] of 39 entries, index 0 for the root plus one per table
    // entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen by index, not by table order. For example, appBarLayout takes bindings[1],
    // userIdText takes bindings[14] and bottomDivider takes bindings[6]. Changing an index in the
    // table without changing it here hands a field the wrong view, or throws ClassCastException
    // when the types differ. The local field count of 0 matches onFieldChange never asking for a
    // rebind.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[14]
        , (View) bindings[32]
        , (ImageView) bindings[17]
        , (CollapsingToolbarLayout) bindings[2]
        , (NoScrollViewPager) bindings[27]
        , (SmartTabLayout) bindings[26]
        , (RelativeLayout) bindings[25]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[30]
        , (ImageView) bindings[11]
        , (ImageView) bindings[31]
        , (ImageView) bindings[34]
        , (ImageView) bindings[8]
        , (SmartTabLayout) bindings[5]
        , (ConstraintLayout) bindings[28]
        , (View) bindings[29]
        , (Toolbar) bindings[19]
        , (ImageView) bindings[23]
        , (ConstraintLayout) bindings[20]
        , (ImageView) bindings[24]
        , (View) bindings[21]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[12]
        , (TextView) bindings[33]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[22]
        , (TextView) bindings[16]
        , (View) bindings[15]
        , (LottieAnimationView) bindings[36]
        , (TextView) bindings[37]
        , (ConstraintLayout) bindings[35]
        , (TextView) bindings[38]
        , (LinearLayout) bindings[7]
        , (RtlViewPager) bindings[4]
        , (View) bindings[6]);
    // Once super returns, the mDirtyFlags initializer has already set every bit. The root is only
    // assigned after that.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x2. As a result, hasPendingBindings returns true
    // right after construction until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as hasPendingBindings and executeBindings, so a reset and a check cannot
    // interleave on the flag.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Called outside the lock. The base class schedules executeBindings from here.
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
    boolean variableSet = true;
    if (4 == variableId) {
      setVm((ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ProfileViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
