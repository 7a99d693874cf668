/*
 * Declares two views of fragment_friends, a RecyclerView and a TextView, and static factories that
 * inflate or bind that layout. The factories end in ViewDataBinding's inflateInternal or bind with
 * this layout id, which return the concrete subclass. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_friends: the views that its users read.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final TextView friendsEmptyText;

  public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView friendsRecyclerView,
      TextView friendsEmptyText) {
    // _localFieldCount counts observable fields. FragmentFriendsBindingImpl passes 0 because the
    // layout has none.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsRecyclerView = friendsRecyclerView;
    this.friendsEmptyText = friendsEmptyText;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so parent layout params are not applied and the view is left detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_friends for the two fields to refer to its
    // views.
    return (FragmentFriendsBinding) bind(component, view, R.layout.fragment_friends);
  }
}
