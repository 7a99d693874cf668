/*
 * Typed holder for the price-confirm dialog's avatar image, name and price text, and confirm and
 * cancel text views. The subclass constructor fills these references from ViewDataBinding's slot
 * array. The inflate overloads create views and binding together, and bind wraps an existing tree.
 * The public overloads all supply DataBindingUtil's default component before reaching the
 * deprecated ones.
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
 * Typed access to the views of dialog_price_confirm. Every field is non-null and set once in the constructor.
 */
public abstract class DialogPriceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  /**
   * Four of the five views are TextViews. Only the order of the subclass's slots 1 to 5 keeps
   * tvName, tvPrice, tvConfirm and tvCancel pointing at the right views.
   */
  public DialogPriceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvPrice,
      TextView tvConfirm,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPriceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach, so the result is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPriceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params, and only if it is non-null.
    return ViewDataBinding.<DialogPriceConfirmBinding>inflateInternal(inflater, R.layout.dialog_price_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPriceConfirmBinding>inflateInternal(inflater, R.layout.dialog_price_confirm, null, false, component);
  }

  @Deprecated
  public static DialogPriceConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPriceConfirmBinding)bind(component, view, R.layout.dialog_price_confirm);
  }
}
