/*
 * Holds the eight views of R.layout.fragment_call_analog_super as typed final fields: one
 * ImageView and seven TextViews. The static inflate and bind overloads are the entry points. Each
 * routes to a library call that builds the concrete subclass, which casts the views and calls the
 * constructor here. When the component argument is omitted, DataBindingUtil.getDefaultComponent()
 * is used instead.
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
 * Binding for R.layout.fragment_call_analog_super: the caller, the call state and the answer
 * buttons of a simulated incoming call.
 */
public abstract class FragmentCallAnalogSuperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCalling;

  @NonNull
  public final TextView tvSpendCoin;

  /**
   * tvHangUp and tvAccept are typed TextView, and this binding sets no click listeners on them.
   */
  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvAccept;

  /**
   * The argument order follows slots 1 to 8 of the subclass's bindings array. Seven TextView
   * parameters sit in a row, so a swap among them would still compile.
   */
  public FragmentCallAnalogSuperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvNickname,
      TextView tvAge,
      TextView tvCountry,
      TextView tvCalling,
      TextView tvSpendCoin,
      TextView tvHangUp,
      TextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvCalling = tvCalling;
    this.tvSpendCoin = tvSpendCoin;
    this.tvHangUp = tvHangUp;
    this.tvAccept = tvAccept;
  }

  @NonNull
  public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets LayoutInflater apply the parent's layout
    // parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallAnalogSuperBinding>inflateInternal(inflater, R.layout.fragment_call_analog_super, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallAnalogSuperBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_call_analog_super layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallAnalogSuperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallAnalogSuperBinding) bind(component, view, R.layout.fragment_call_analog_super);
  }
}
