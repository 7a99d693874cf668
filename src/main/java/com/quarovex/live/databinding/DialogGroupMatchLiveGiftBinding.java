/*
 * Exposes two RecyclerViews and the TextViews textBalance and textRecharge of
 * dialog_group_match_live_gift as final fields, set once by the concrete subclass through the
 * constructor. The static inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id; bind instead wraps a view tree that is already inflated and casts the result to this
 * type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_group_match_live_gift: the receivers, the gifts and the balance of
 * the group gift sheet.
 */
public abstract class DialogGroupMatchLiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textRecharge;

  /**
   * Argument order must match the slot order used by the subclass: rvAvatar, rvGift, textBalance
   * and textRecharge come from bindings slots 1 to 4, and since the two RecyclerViews and the two
   * TextViews share types, a swap would still compile.
   */
  public DialogGroupMatchLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAvatar,
      RecyclerView rvGift,
      TextView textBalance,
      TextView textRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAvatar = rvAvatar;
    this.rvGift = rvGift;
    this.textBalance = textBalance;
    this.textRecharge = textRecharge;
  }

  @NonNull
  public static DialogGroupMatchLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupMatchLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupMatchLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_group_match_live_gift, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogGroupMatchLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must attach it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGroupMatchLiveGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupMatchLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGroupMatchLiveGiftBinding) bind(component, view, R.layout.dialog_group_match_live_gift);
  }
}
