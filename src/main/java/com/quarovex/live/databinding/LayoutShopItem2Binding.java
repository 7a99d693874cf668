/*
 * Exposes the nine views of R.layout.layout_shop_item_2 as final fields, among them a Lottie
 * animation, a HotAnimView and the gold, price and discount texts. Callers get an instance either
 * by inflating the layout or by binding a root that is already inflated. Both paths end in the
 * ViewDataBinding helpers, which map the layout id to its binding class. The fields are set once
 * in the constructor and never change, so a holder can cache the binding and read them on every
 * use.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_shop_item_2: the views that its users read.
 */
public abstract class LayoutShopItem2Binding extends ViewDataBinding {
  @NonNull
  public final View viewSelected;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final com.quarovex.live.module.shop.HotAnimView hotAnimView;

  @NonNull
  public final TextView hotTag;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvExtraGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Subclasses pass the views already cast to their types; _localFieldCount is handed to the base
   * class unchanged and is zero for this layout.
   */
  public LayoutShopItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewSelected,
      ImageView ivProduct,
      LottieAnimationView lottieView,
      com.quarovex.live.module.shop.HotAnimView hotAnimView,
      TextView hotTag,
      TextView tvGold,
      TextView tvExtraGold,
      TextView tvPrice,
      TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSelected = viewSelected;
    this.ivProduct = ivProduct;
    this.lottieView = lottieView;
    this.hotAnimView = hotAnimView;
    this.hotTag = hotTag;
    this.tvGold = tvGold;
    this.tvExtraGold = tvExtraGold;
    this.tvPrice = tvPrice;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static LayoutShopItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopItem2Binding>inflateInternal(inflater, R.layout.layout_shop_item_2, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutShopItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, and the
    // view comes back unattached for the caller to place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutShopItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShopItem2Binding) bind(component, view, R.layout.layout_shop_item_2);
  }
}
