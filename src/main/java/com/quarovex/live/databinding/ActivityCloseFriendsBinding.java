/*
 * Abstract binding for the close friends screen. It keeps one final, non-null field per id'd view:
 * two TextViews, two ImageViews, a FrameLayout, a SmartRefreshLayout and a RecyclerView, each
 * assigned once in the constructor. inflate builds the tree from R.layout.activity_close_friends
 * and returns its binding, and bind wraps a tree already inflated. Overloads without a component
 * delegate with DataBindingUtil's default component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_close_friends: the views that its users read.
 */
public abstract class ActivityCloseFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView j;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final SmartRefreshLayout f;

  @NonNull
  public final RecyclerView e;

  /**
   * Parameter order fixes which view lands in which field. ActivityCloseFriendsBindingImpl passes
   * them from slots 1 to 7 in that order.
   */
  public ActivityCloseFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView i,
      ImageView c,
      ImageView d,
      TextView j,
      FrameLayout b,
      SmartRefreshLayout f,
      RecyclerView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i = i;
    this.c = c;
    this.d = d;
    this.j = j;
    this.b = b;
    this.f = f;
    this.e = e;
  }

  @NonNull
  public static ActivityCloseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree stays
    // unattached.
    return ViewDataBinding.<ActivityCloseFriendsBinding>inflateInternal(inflater, R.layout.activity_close_friends, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCloseFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_close_friends yields this binding type.
    return (ActivityCloseFriendsBinding) bind(component, view, R.layout.activity_close_friends);
  }
}
