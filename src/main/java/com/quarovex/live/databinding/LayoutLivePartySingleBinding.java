/*
 * Abstract binding for layout_live_party_single that exposes three views as final fields, each set
 * once by the constructor from views the subclass has already located. Every static factory ends
 * in either the four-argument inflate or the two-argument bind. The shorter overloads supply
 * DataBindingUtil's default component, and the single-argument inflate also supplies no parent.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_live_party_single: the views that its users read.
 */
public abstract class LayoutLivePartySingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final LinearLayout addFriendTipLayout;

  @NonNull
  public final View addFriendTipView;

  /**
   * The local field count goes straight to ViewDataBinding; the three views must already be cast
   * to the declared types.
   */
  public LayoutLivePartySingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddFriend,
      LinearLayout addFriendTipLayout,
      View addFriendTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddFriend = ivAddFriend;
    this.addFriendTipLayout = addFriendTipLayout;
    this.addFriendTipView = addFriendTipView;
  }

  @NonNull
  public static LayoutLivePartySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivePartySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLivePartySingleBinding>inflateInternal(inflater, R.layout.layout_live_party_single, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePartySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the layout_
    // attributes on its XML root element are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLivePartySingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLivePartySingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this layout's type; otherwise it
    // throws ClassCastException.
    return (LayoutLivePartySingleBinding) bind(component, view, R.layout.layout_live_party_single);
  }
}
