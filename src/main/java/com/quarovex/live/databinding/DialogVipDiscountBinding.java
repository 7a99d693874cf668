/*
 * Gives typed handles to the five views of R.layout.dialog_vip_discount and static entry points
 * that create a binding for it. Each entry point ends in one of two library calls. inflateInternal
 * inflates the layout and builds the binding. ViewDataBinding.bind wraps a root that has already
 * been inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent(),
 * which is null unless a default was set.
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
 * Typed access to the views of dialog_vip_discount. Every field is non-null and set once in the constructor.
 */
public abstract class DialogVipDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView btnBuy;

  /**
   * Receives the views already cast to their types. The concrete subclass passes them by position
   * from its slot array, so the parameter order must match that array.
   */
  public DialogVipDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvOff,
      TextView tvPlan,
      TextView tvPrice,
      TextView btnBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOff = tvOff;
    this.tvPlan = tvPlan;
    this.tvPrice = tvPrice;
    this.btnBuy = btnBuy;
  }

  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters, and the returned root view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_vip_discount layout.
   */
  public static DialogVipDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipDiscountBinding>inflateInternal(inflater, R.layout.dialog_vip_discount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipDiscountBinding>inflateInternal(inflater, R.layout.dialog_vip_discount, null, false, component);
  }

  @Deprecated
  public static DialogVipDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVipDiscountBinding)bind(component, view, R.layout.dialog_vip_discount);
  }
}
