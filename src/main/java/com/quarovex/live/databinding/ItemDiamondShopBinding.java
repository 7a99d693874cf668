/*
 * Exposes three TextViews of R.layout.item_diamond_shop and offers two ways to get the binding:
 * inflate builds the view tree from that layout, while bind wraps a view tree already inflated
 * from it. The non-deprecated overloads only supply DataBindingUtil's default component and
 * forward to the deprecated ones. Those deprecated overloads are the only places that name the
 * layout id.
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

/**
 * Typed access to the views of item_diamond_shop. Every field is non-null and set once in the constructor.
 */
public abstract class ItemDiamondShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ItemDiamondShopBindingImpl passes 0, so no
   * observable fields are tracked.
   */
  public ItemDiamondShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGold,
      TextView tvHot,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGold = tvGold;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDiamondShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiamondShopBinding>inflateInternal(inflater, R.layout.item_diamond_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root element gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return ViewDataBinding.<ItemDiamondShopBinding>inflateInternal(inflater, R.layout.item_diamond_shop, null, false, component);
  }

  @Deprecated
  public static ItemDiamondShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiamondShopBinding)bind(component, view, R.layout.item_diamond_shop);
  }
}
