/*
 * Exposes ten views of fragment_three_style_shop: two LinearLayouts, seven TextViews and a
 * RecyclerView. The constructor stores the views that the generated subclass resolved, and the
 * static factories either inflate the layout or bind an existing root. Public overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Only those deprecated
 * overloads pass R.layout.fragment_three_style_shop to ViewDataBinding.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Typed access to the views of fragment_three_style_shop. Every field is non-null and set once in the constructor.
 */
public abstract class FragmentThreeStyleShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final TextView tvDiscountGold;

  @NonNull
  public final TextView tvDiscountOriginal;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The parameter order mirrors the subclass's slots 1 to 10. Swapping two TextView parameters
   * still compiles, but each of those views is then stored under the other's name.
   */
  public FragmentThreeStyleShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance,
      LinearLayout layoutVip,
      TextView tvVipTitle,
      TextView tvVipPrice,
      LinearLayout layoutDiscount,
      TextView tvDiscountGold,
      TextView tvDiscountOriginal,
      TextView tvDiscountPrice,
      TextView tvFree,
      RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.layoutVip = layoutVip;
    this.tvVipTitle = tvVipTitle;
    this.tvVipPrice = tvVipPrice;
    this.layoutDiscount = layoutDiscount;
    this.tvDiscountGold = tvDiscountGold;
    this.tvDiscountOriginal = tvDiscountOriginal;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFree = tvFree;
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static FragmentThreeStyleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreeStyleShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the root is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_three_style_shop inflation for the cast in the
   * component overload to hold.
   */
  public static FragmentThreeStyleShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThreeStyleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<FragmentThreeStyleShopBinding>inflateInternal(inflater, R.layout.fragment_three_style_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThreeStyleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentThreeStyleShopBinding>inflateInternal(inflater, R.layout.fragment_three_style_shop, null, false, component);
  }

  @Deprecated
  public static FragmentThreeStyleShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThreeStyleShopBinding)bind(component, view, R.layout.fragment_three_style_shop);
  }
}
