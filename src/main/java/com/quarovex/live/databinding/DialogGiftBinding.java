/*
 * Gives typed access to the single FrameLayout layoutGiftPanel in R.layout.dialog_gift, plus
 * static factories that inflate the layout or bind an existing view from it through
 * ViewDataBinding.inflateInternal or the static ViewDataBinding.bind. DataBindingUtil's default
 * component is used unless one is passed, and DialogGiftBindingImpl supplies the panel to the
 * constructor.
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
 * Binding for R.layout.dialog_gift: the views that its users read.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutGiftPanel;

  public DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutGiftPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGiftPanel = layoutGiftPanel;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes straight to the four-argument form with no parent and no attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments pick ViewDataBinding's static bind.
    return (DialogGiftBinding) bind(component, view, R.layout.dialog_gift);
  }
}
