/*
 * Declares the typed view references for gift_layout along with its inflate and bind entry points.
 * The nine references are final and are set once by the constructor, in parameter order, by
 * whichever subclass maps the layout's views. Callers without a binding component use the
 * non-deprecated overloads, which supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.gift_layout: the views that its users read.
 */
public abstract class GiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabGift;

  @NonNull
  public final TextView tvTabCharge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final LinearLayout layoutCharge;

  @NonNull
  public final TextView tvChargeBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Takes the component, the root view and the observed-field count first, then the nine views in
   * field order. A subclass must pass them in exactly that order, since six share the TextView
   * type and a swap would still compile.
   */
  public GiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabGift,
      TextView tvTabCharge,
      TextView tvBalance,
      RecyclerView rvGift,
      LinearLayout layoutCharge,
      TextView tvChargeBalance,
      TextView tvRecharge,
      LinearLayout layoutDiscount,
      TextView tvDiscount) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabGift = tvTabGift;
    this.tvTabCharge = tvTabCharge;
    this.tvBalance = tvBalance;
    this.rvGift = rvGift;
    this.layoutCharge = layoutCharge;
    this.tvChargeBalance = tvChargeBalance;
    this.tvRecharge = tvRecharge;
    this.layoutDiscount = layoutDiscount;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gift_layout with the given component, which may be null.
    return ViewDataBinding.<GiftLayoutBinding>inflateInternal(inflater, R.layout.gift_layout, root,
        attachToRoot, component);
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from gift_layout, and the looked-up binding is cast to this type.
    return (GiftLayoutBinding) bind(component, view, R.layout.gift_layout);
  }
}
