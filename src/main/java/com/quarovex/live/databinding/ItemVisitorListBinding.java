/*
 * Declares the binding for the item_visitor_list layout, with six final view fields and static
 * factories. The fields are one ImageView, one LinearLayout, one plain View and three TextViews.
 * The inflate overloads all reach the four-argument form, which calls
 * ViewDataBinding.inflateInternal with R.layout.item_visitor_list. The bind overloads wrap a view
 * that was already inflated from that layout. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_visitor_list: the views that its users read.
 */
public abstract class ItemVisitorListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout onlineStatusLayout;

  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvViewTimes;

  @NonNull
  public final TextView tvLastViewTime;

  /**
   * Parameter order must match the order in which ItemVisitorListBindingImpl passes bindings[1]
   * through bindings[6]. Swapping two TextView parameters would still compile but would store the
   * wrong views in the fields.
   */
  public ItemVisitorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      LinearLayout onlineStatusLayout,
      View onlineIndicator,
      TextView tvOnlineStatus,
      TextView tvViewTimes,
      TextView tvLastViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.onlineStatusLayout = onlineStatusLayout;
    this.onlineIndicator = onlineIndicator;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvViewTimes = tvViewTimes;
    this.tvLastViewTime = tvLastViewTime;
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorListBinding>inflateInternal(inflater, R.layout.item_visitor_list, root,
        attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVisitorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitorListBinding) bind(component, view, R.layout.item_visitor_list);
  }
}
