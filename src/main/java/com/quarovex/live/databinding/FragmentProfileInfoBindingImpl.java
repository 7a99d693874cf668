/*
 * Concrete binding for the profile info layout. The NestedScrollView root sits in slot 0 and 18
 * view ids map to slots 1 to 18 through a static table. The constructor passes those slots to the
 * superclass by index and marks the binding dirty. With no variable and no observed fields, the
 * dirty flag is the only state: executeBindings clears it and writes no view.
 */
package com.quarovex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.ui.widget.flowlayout.TagFlowLayout;
import com.zego.R;

public class FragmentProfileInfoBindingImpl extends FragmentProfileInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    // Keys mix named id constants with literal ids. All are int keys, and only the slot values 1
    // to 18 matter to the constructor.
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(2131361913, 2);
    sViewsWithIds.put(2131361916, 3);
    sViewsWithIds.put(2131362333, 4);
    sViewsWithIds.put(2131362332, 5);
    sViewsWithIds.put(2131363268, 6);
    sViewsWithIds.put(2131363267, 7);
    sViewsWithIds.put(2131363265, 8);
    sViewsWithIds.put(2131363264, 9);
    sViewsWithIds.put(2131363262, 10);
    sViewsWithIds.put(2131363158, 11);
    sViewsWithIds.put(2131364553, 12);
    sViewsWithIds.put(2131362945, 13);
    sViewsWithIds.put(2131362770, 14);
    sViewsWithIds.put(2131364809, 15);
    sViewsWithIds.put(2131364709, 16);
    sViewsWithIds.put(2131364713, 17);
    sViewsWithIds.put(com.applovin.mediation.adapters.adcolony.R.id.recycler_view, 18);
  }
  // views
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 table entries plus the root make the 19 slots requested.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked by index. For example, contentLayout takes bindings[1], frameContainer
    // takes bindings[2] and recyclerView takes bindings[18]. Editing the table requires editing
    // the matching index here.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (BannerAdLimitViewGroup) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TagFlowLayout) bindings[14]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (RecyclerView) bindings[18]
        , (TextView) bindings[12]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[15]);
    // Runs after the mDirtyFlags initializer has set all bits.
    this.scrollView = (NestedScrollView) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on it.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Same lock as the flag check and reset.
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
    boolean variableSet = true;
    return variableSet;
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
