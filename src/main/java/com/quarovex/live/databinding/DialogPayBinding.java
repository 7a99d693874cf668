/*
 * Holds typed references to the pay dialog's title, close icon, product, hot label and price, plus
 * a RecyclerView of channels. Code that shows the dialog can set text and an adapter without id
 * lookups. Besides the usual overloads there is a two-argument inflate taking only an inflater and
 * a component, and the one-argument inflate routes through it. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_pay.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Typed access to the views of dialog_pay. Every field is non-null and set once in the constructor.
 */
public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView rvChannels;

  /**
   * Constructor order matches slots 1 to 6 of the bindings array. The four TextViews look alike to
   * the compiler, so a reorder here would compile and bind the wrong views.
   */
  public DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      ImageView ivClose,
      TextView tvProduct,
      TextView tvHot,
      TextView tvPrice,
      RecyclerView rvChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvProduct = tvProduct;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
    this.rvChannels = rvChannels;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object, and ViewDataBinding casts it to DataBindingComponent
    // before use.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
