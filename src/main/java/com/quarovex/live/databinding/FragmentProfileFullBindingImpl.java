/*
 * Concrete binding for the full profile layout. Four view ids map to slots 1 to 4, with slot 0
 * holding the ConstraintLayout root, and the constructor passes the slots to the superclass by
 * index. Dirty flags follow the same rules as in the other bindings: set on construction, cleared
 * by executeBindings, and no view is written from the model.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.profile.detail.FullProfileViewModel;
import com.quarovex.live.ui.widget.StaticViewPager;

public class FragmentProfileFullBindingImpl extends FragmentProfileFullBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four entries at slots 1 to 4, so mapBindings is asked for 5 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    sViewsWithIds.put(2131362300, 1);
    sViewsWithIds.put(2131362920, 2);
    sViewsWithIds.put(2131363957, 3);
    sViewsWithIds.put(2131362999, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentProfileFullBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentProfileFullBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not in field order: avatarImage takes bindings[4] and overlayView takes
    // bindings[3]. Keep these indexes in step with the table.
    super(bindingComponent, root, 0
        , (StaticViewPager) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[4]
        , (View) bindings[3]);
    // The mDirtyFlags initializer has already set all bits by the time this assignment runs.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the flags with 0x2, so bindings are pending from construction until
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock as the flag check and the reset.
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (4 == variableId) {
      setVm((FullProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FullProfileViewModel Vm) {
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
