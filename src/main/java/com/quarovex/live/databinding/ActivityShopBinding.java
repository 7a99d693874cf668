/*
 * Binding type for activity_shop that exposes no views of its own. Its constructor only forwards
 * to ViewDataBinding, and its static methods inflate the layout or wrap an existing view, passing
 * R.layout.activity_shop to the data binding library.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.activity_shop: the views that its users read.
 */
public abstract class ActivityShopBinding extends ViewDataBinding {

  /**
   * Takes no view arguments, so a subclass needs only to pass the component, root and local field
   * count.
   */
  public ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here; the layout id decides which layout is inflated under this
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root,
        attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller adds the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_shop.
   */
  @Deprecated
  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopBinding) bind(component, view, R.layout.activity_shop);
  }
}
