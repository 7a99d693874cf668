/*
 * Concrete binding for dialog_shop. It locates its views in one pass over the inflated tree and
 * hands them to the parent constructor by slot number. No variables or observed fields exist, so
 * its binding work is limited to a dirty-flag word: invalidateAll sets it and asks for a rebind,
 * executeBindings resets it, and hasPendingBindings tests it.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class DialogShopBindingImpl extends DialogShopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to a slot. Slot 0 is the root ConstraintLayout, so the seven ids use 1 to
    // 7 and mapBindings gets a length of 8. Note that contentLayout reads R.id.cl and divider
    // reads R.id.shop_divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.shop_divider, 4);
    sViewsWithIds.put(R.id.banner_layout, 5);
    sViewsWithIds.put(R.id.image_view, 6);
    sViewsWithIds.put(R.id.frame_layout, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes is null, so mapBindings records only these ids and the root, with no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match sViewsWithIds. For example, titleText comes from slot 2, the slot
    // R.id.title_text was given.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag mapBindings relies on, then marks root as owned by this binding before the
    // first rebind is scheduled.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means bindings are pending. The field starts at all ones, and this
        // sets just bit 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll and executeBindings write under.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables are held; the value is dropped and true is returned for every id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change triggers
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a rebind just resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
