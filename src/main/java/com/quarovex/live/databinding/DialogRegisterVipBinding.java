/*
 * Holds the closeButton ImageView of dialog_register_vip and the static entry points for getting a
 * binding of that layout. Inflate calls reach inflateInternal with R.layout.dialog_register_vip,
 * and bind calls reach the parent's bind with the same id. DataBindingUtil's default component is
 * substituted where none is passed.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_register_vip: the views that its users read.
 */
public abstract class DialogRegisterVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * The subclass passes slot 1 of its mapped views here, so closeButton is fixed at construction.
   */
  public DialogRegisterVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogRegisterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegisterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRegisterVipBinding>inflateInternal(inflater, R.layout.dialog_register_vip, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogRegisterVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent view group.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRegisterVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegisterVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves this layout id to a DialogRegisterVipBinding.
    return (DialogRegisterVipBinding) bind(component, view, R.layout.dialog_register_vip);
  }
}
