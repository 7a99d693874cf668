/*
 * Holds the five views of dialog_charge_active_chat that callers touch: two ImageViews and three
 * TextViews. Two inflate paths end in ViewDataBinding.inflateInternal: the overloads that take a
 * root, and a parentless overload that fixes root to null and attachToRoot to false. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent(), and bind casts what
 * ViewDataBinding.bind returns.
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
 * Typed access to the views of dialog_charge_active_chat. Every field is non-null and set once in the constructor.
 */
public abstract class DialogChargeActiveChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * ivClose and ivAvatar share a type, as do the three TextViews, so a swapped argument still
   * compiles. The order must match the casts in DialogChargeActiveChatBindingImpl, which passes 0
   * for _localFieldCount.
   */
  public DialogChargeActiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivAvatar,
      TextView tvTitle,
      TextView tvContent,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogChargeActiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChargeActiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to inflate(LayoutInflater, Object), which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChargeActiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChargeActiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChargeActiveChatBinding>inflateInternal(inflater, R.layout.dialog_charge_active_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChargeActiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, the same as the four-argument overload given
    // those values.
    return ViewDataBinding.<DialogChargeActiveChatBinding>inflateInternal(inflater, R.layout.dialog_charge_active_chat, null, false, component);
  }

  @Deprecated
  public static DialogChargeActiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's type.
    return (DialogChargeActiveChatBinding)bind(component, view, R.layout.dialog_charge_active_chat);
  }
}
