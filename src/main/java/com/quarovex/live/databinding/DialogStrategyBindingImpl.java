/*
 * Concrete binding for dialog_strategy, whose root is a CardView. A single walk over the inflated
 * tree fills a slot array, and fixed slot numbers send the container and the eight text views to
 * the parent constructor. No variables or observed fields exist, so rebinding only updates a
 * dirty-flag word. invalidateAll, hasPendingBindings and executeBindings share that word under the
 * object's lock.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public class DialogStrategyBindingImpl extends DialogStrategyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow no id order: text_8 takes 1 and text_1 takes 3. Slot 0 is the root, so nine ids
    // make an array of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_8, 1);
    sViewsWithIds.put(R.id.text_3, 2);
    sViewsWithIds.put(R.id.text_1, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.text_5, 5);
    sViewsWithIds.put(R.id.text_6, 6);
    sViewsWithIds.put(R.id.text_7, 7);
    sViewsWithIds.put(R.id.text_2, 8);
    sViewsWithIds.put(R.id.text_4, 9);
  }

  // views
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public DialogStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes is null, so only the root and the listed ids are collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slots above: text1 reads slot 3 (text_1), text2 slot 8, text3 slot 2, text4
    // slot 9 and text8 slot 1. Changing either table alone mismatches the fields.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag mapBindings used, then tags root with this binding before scheduling the
    // first rebind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Non-zero flags mean pending work. Bit 0 is set here, and executeBindings resets the
        // flags to zero.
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
    boolean variableSet = true;
      // Nothing is stored; any id returns true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No bound expressions exist, so this only clears the flags; after it, hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
