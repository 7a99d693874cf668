/*
 * Exposes tvBalance, ivClose and rvProducts for fragment_shop_style2, and provides factories to
 * inflate that layout or bind to a root inflated from it. Calls without a component gain
 * DataBindingUtil's default one and flow into the deprecated overloads. Only those overloads pass
 * R.layout.fragment_shop_style2 to ViewDataBinding's inflateInternal or bind. Its fields match
 * FragmentShopBinding one for one, but the two classes share no code and target different layouts.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Typed access to the views of fragment_shop_style2. Every field is non-null and set once in the constructor.
 */
public abstract class FragmentShopStyle2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The views arrive already cast from FragmentShopStyle2BindingImpl, in slot order 1 to 3.
   */
  public FragmentShopStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance,
      ImageView ivClose,
      RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.ivClose = ivClose;
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, giving a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, R.layout.fragment_shop_style2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, R.layout.fragment_shop_style2, null, false, component);
  }

  @Deprecated
  public static FragmentShopStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_shop_style2 inflation.
    return (FragmentShopStyle2Binding)bind(component, view, R.layout.fragment_shop_style2);
  }
}
