/*
 * Exposes a ProgressBar and a TextView from dialog_request_call_price and offers static factories
 * for the binding. The single-argument inflate delegates to the two-argument form, which inflates
 * with no parent. The three-argument forms pass a caller's parent and attach flag through to
 * inflateInternal. Bind calls resolve through the parent's bind with the same layout id, and
 * DataBindingUtil's default component is used wherever none is supplied.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Typed access to the views of dialog_request_call_price. Every field is non-null and set once in the constructor.
 */
public abstract class DialogRequestCallPriceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameter order matches the slots the subclass reads: progressBar from slot 1, tvContent from
   * slot 2.
   */
  public DialogRequestCallPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true with a non-null root adds the inflated view to that root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRequestCallPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRequestCallPriceBinding>inflateInternal(inflater, R.layout.dialog_request_call_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRequestCallPriceBinding>inflateInternal(inflater, R.layout.dialog_request_call_price, null, false, component);
  }

  @Deprecated
  public static DialogRequestCallPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps this layout id to this binding type.
    return (DialogRequestCallPriceBinding)bind(component, view, R.layout.dialog_request_call_price);
  }
}
