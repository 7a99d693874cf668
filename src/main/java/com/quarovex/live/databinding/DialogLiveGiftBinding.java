/*
 * Exposes the FrameLayout layoutGiftPanel of dialog_live_gift as a final field and offers static
 * factories for the binding. The inflate overloads all reach inflateInternal with this layout id,
 * while bind wraps a view that was inflated elsewhere; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_live_gift: the views that its users read.
 */
public abstract class DialogLiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutGiftPanel;

  /**
   * Stores the panel view found in slot 1 by the subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public DialogLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutGiftPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGiftPanel = layoutGiftPanel;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot false, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLiveGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveGiftBinding) bind(component, view, R.layout.dialog_live_gift);
  }
}
