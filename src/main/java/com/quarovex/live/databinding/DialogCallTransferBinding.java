/*
 * Gives callers typed handles to the six views of dialog_call_transfer, an avatar image and five
 * TextViews, each stored once by the constructor. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id. Binding an existing view goes through
 * ViewDataBinding.bind plus a cast. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_call_transfer: the views that its users read.
 */
public abstract class DialogCallTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvClose;

  /**
   * Five of the six parameters are TextViews, so a swapped argument still compiles. The order must
   * match the casts in DialogCallTransferBindingImpl, which also passes 0 for _localFieldCount.
   */
  public DialogCallTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvPrice,
      TextView tvCountdown,
      TextView tvCall,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvCountdown = tvCountdown;
    this.tvCall = tvCall;
    this.tvClose = tvClose;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCallTransferBinding>inflateInternal(inflater, R.layout.dialog_call_transfer, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogCallTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCallTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's type.
    return (DialogCallTransferBinding) bind(component, view, R.layout.dialog_call_transfer);
  }
}
