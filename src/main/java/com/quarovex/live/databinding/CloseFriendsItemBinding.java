/*
 * Gives callers typed access to the eight views of close_friends_item through public final fields,
 * which the constructor sets once, and offers static factories to get an instance. The three
 * inflate overloads all lead to the four-argument one, which hands R.layout.close_friends_item to
 * ViewDataBinding.inflateInternal. The two bind overloads lead to ViewDataBinding.bind with the
 * same id and cast the result. Overloads without a component argument use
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
import com.quarovex.live.ui.widget.TightnessView;

/**
 * Binding for R.layout.close_friends_item: the views that its users read.
 */
public abstract class CloseFriendsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView h;

  @NonNull
  public final View g;

  @NonNull
  public final TightnessView j;

  @NonNull
  public final ImageView c;

  /**
   * Stores the views exactly as the subclass found them; _localFieldCount goes to ViewDataBinding,
   * and CloseFriendsItemBindingImpl passes 0.
   */
  public CloseFriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView d,
      TextView i,
      ImageView f,
      ImageView e,
      TextView h,
      View g,
      TightnessView j,
      ImageView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.i = i;
    this.f = f;
    this.e = e;
    this.h = h;
    this.g = g;
    this.j = j;
    this.c = c;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CloseFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloseFriendsItemBinding>inflateInternal(inflater, R.layout.close_friends_item, root,
        attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place the returned root into a hierarchy.
   */
  @NonNull
  public static CloseFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CloseFriendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a close_friends_item layout.
   */
  @Deprecated
  public static CloseFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloseFriendsItemBinding) bind(component, view, R.layout.close_friends_item);
  }
}
