/*
 * Binds the diamond payment dialog layout and hands callers its close icon, title, content text
 * and watch text view as final fields. There are three public entry points: inflate with a parent,
 * inflate without one, and bind over an existing tree. Each fills in DataBindingUtil's default
 * component and then calls the deprecated overload that accepts a component explicitly.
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
 * Typed access to the views of dialog_pay_diamond. Every field is non-null and set once in the constructor.
 */
public abstract class DialogPayDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWatch;

  /**
   * The subclass passes four views in slot order 1 to 4. tvTitle, tvContent and tvWatch share a
   * type, so a mixed order would compile and bind the wrong views.
   */
  public DialogPayDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvTitle,
      TextView tvContent,
      TextView tvWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvWatch = tvWatch;
  }

  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayDiamondBinding>inflateInternal(inflater, R.layout.dialog_pay_diamond, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayDiamondBinding>inflateInternal(inflater, R.layout.dialog_pay_diamond, null, false, component);
  }

  @Deprecated
  public static DialogPayDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // Over an already inflated tree, R.layout.dialog_pay_diamond decides which binding class
    // DataBindingUtil builds, which is why the cast to this type holds.
    return (DialogPayDiamondBinding)bind(component, view, R.layout.dialog_pay_diamond);
  }
}
