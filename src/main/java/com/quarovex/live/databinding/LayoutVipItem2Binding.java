/*
 * Gives callers the check mark, subscription time and unit, price, average price and discount
 * views of R.layout.layout_vip_item_2 as final fields. Inflate builds the layout and its binding
 * in one step, while bind attaches a binding to a root that was inflated elsewhere. Every overload
 * ends in a ViewDataBinding helper, with the default component filled in where the caller gives
 * none.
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

/**
 * Binding for R.layout.layout_vip_item_2: the views that its users read.
 */
public abstract class LayoutVipItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvSubUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Stores the six views exactly as passed; the subclass supplies them from its mapped array, and
   * _localFieldCount goes to the base class untouched.
   */
  public LayoutVipItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked,
      TextView tvSubTime,
      TextView tvSubUnit,
      TextView tvPrice,
      TextView tvAveragePrice,
      TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvSubTime = tvSubTime;
    this.tvSubUnit = tvSubUnit;
    this.tvPrice = tvPrice;
    this.tvAveragePrice = tvAveragePrice;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static LayoutVipItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipItem2Binding>inflateInternal(inflater, R.layout.layout_vip_item_2, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutVipItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is not added to any container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutVipItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVipItem2Binding) bind(component, view, R.layout.layout_vip_item_2);
  }
}
