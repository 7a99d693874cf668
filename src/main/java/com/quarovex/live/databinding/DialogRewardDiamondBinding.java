/*
 * Gives final fields for three text views of dialog_reward_diamond (tvTitle, tvGold and tvOk) and
 * static methods to inflate or bind that layout. The no-component inflate forms route through the
 * component-taking ones, which call inflateInternal with R.layout.dialog_reward_diamond; the
 * one-argument inflate goes through the two-argument form with a null parent and no attachment.
 * Bind calls end in the parent's bind with the same layout id, using DataBindingUtil's default
 * component when none is passed.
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

import com.quarovex.live.R;

/**
 * Typed access to the views of dialog_reward_diamond. Every field is non-null and set once in the constructor.
 */
public abstract class DialogRewardDiamondBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvOk;

  /**
   * Views arrive already looked up, and _localFieldCount sizes the parent's tracking of observable
   * fields.
   */
  public DialogRewardDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvGold,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvGold = tvGold;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned without being attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRewardDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardDiamondBinding>inflateInternal(inflater, R.layout.dialog_reward_diamond, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardDiamondBinding>inflateInternal(inflater, R.layout.dialog_reward_diamond, null, false, component);
  }

  @Deprecated
  public static DialogRewardDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the library by layout id; the cast assumes that yields this type.
    return (DialogRewardDiamondBinding)bind(component, view, R.layout.dialog_reward_diamond);
  }
}
