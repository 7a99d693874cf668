/*
 * Maps ten ids of fragment_three_style_shop to slots 1 to 10, resolves them and the root
 * LinearLayout in one mapBindings pass, and hands all ten to the abstract binding. No variables or
 * observed fields exist, so the class only tracks mDirtyFlags. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings clears it. hasPendingBindings reports whether that clear
 * is still outstanding.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * fragment_three_style_shop has no variables, so binding only resets the dirty flags.
 */
public class FragmentThreeStyleShopBindingImpl extends FragmentThreeStyleShopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the cast order in the private constructor; for example,
    // tv_discount_price goes to slot 8, which becomes tvDiscountPrice.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_balance, 1);
    sViewsWithIds.put(R.id.layout_vip, 2);
    sViewsWithIds.put(R.id.tv_vip_title, 3);
    sViewsWithIds.put(R.id.tv_vip_price, 4);
    sViewsWithIds.put(R.id.layout_discount, 5);
    sViewsWithIds.put(R.id.tv_discount_gold, 6);
    sViewsWithIds.put(R.id.tv_discount_original, 7);
    sViewsWithIds.put(R.id.tv_discount_price, 8);
    sViewsWithIds.put(R.id.tv_free, 9);
    sViewsWithIds.put(R.id.rv_products, 10);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentThreeStyleShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: index 0 for the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentThreeStyleShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so hasPendingBindings is true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Accepts every id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever observed, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
