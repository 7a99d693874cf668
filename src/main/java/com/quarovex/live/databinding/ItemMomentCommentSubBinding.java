/*
 * Declares the four child views of the sub-comment row and the static factories that produce its
 * binding, either by inflating the layout or by binding an existing view. Each convenience
 * overload forwards to a deprecated overload that takes an explicit component, filling in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_moment_comment_sub: the views that its users read.
 */
public abstract class ItemMomentCommentSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSubAvatar;

  @NonNull
  public final View subOnlineIndicator;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvSubContent;

  /**
   * Stores the views in the order given; ItemMomentCommentSubBindingImpl passes bindings[1] to
   * bindings[4] in this order, so reordering the parameters here needs the same change there.
   */
  public ItemMomentCommentSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSubAvatar,
      View subOnlineIndicator,
      TextView tvSubName,
      TextView tvSubContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubAvatar = ivSubAvatar;
    this.subOnlineIndicator = subOnlineIndicator;
    this.tvSubName = tvSubName;
    this.tvSubContent = tvSubContent;
  }

  @NonNull
  public static ItemMomentCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentCommentSubBinding>inflateInternal(inflater, R.layout.item_moment_comment_sub, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemMomentCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated row is not attached and takes no layout
    // parameters from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMomentCommentSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentCommentSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made from item_moment_comment_sub; a
    // binding of another type fails here with ClassCastException.
    return (ItemMomentCommentSubBinding) bind(component, view, R.layout.item_moment_comment_sub);
  }
}
