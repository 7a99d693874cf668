/*
 * Gives typed access to the two image views of an avatar item in a group match dialog and creates
 * that binding from item_group_match_dialog_avater. Every inflate path ends in the deprecated
 * four-argument overload, which passes the layout id to the library's inflateInternal, and every
 * bind path ends in the deprecated two-argument overload. The other overloads only add
 * DataBindingUtil.getDefaultComponent() and, for the one-argument inflate, a null parent.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_group_match_dialog_avater: the views that its users read.
 */
public abstract class ItemGroupMatchDialogAvaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Both views are stored once and the fields are final, so they cannot be replaced later.
   */
  public ItemGroupMatchDialogAvaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
  }

  @NonNull
  public static ItemGroupMatchDialogAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMatchDialogAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMatchDialogAvaterBinding>inflateInternal(inflater, R.layout.item_group_match_dialog_avater, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMatchDialogAvaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupMatchDialogAvaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMatchDialogAvaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library hands back a general ViewDataBinding, so it is cast to this layout's binding
    // class.
    return (ItemGroupMatchDialogAvaterBinding) bind(component, view, R.layout.item_group_match_dialog_avater);
  }
}
