/*
 * Gives typed access to three TextViews of dialog_live_charge, tvBalance, tvRecharge and tvClose,
 * as final fields set once through the constructor by the concrete subclass. Creation goes through
 * static methods: the inflate overloads converge on inflateInternal with this layout id, and bind
 * attaches to an already inflated view. Overloads lacking a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_live_charge: the views that its users read.
 */
public abstract class DialogLiveChargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvClose;

  /**
   * The three TextViews arrive in the order of binding slots 1 to 3 of the subclass;
   * _localFieldCount passes through to ViewDataBinding.
   */
  public DialogLiveChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance,
      TextView tvRecharge,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChargeBinding>inflateInternal(inflater, R.layout.dialog_live_charge, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller has to place
    // it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLiveChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveChargeBinding) bind(component, view, R.layout.dialog_live_charge);
  }
}
