/*
 * Provides the rating bar and two text views of dialog_rate as final fields, plus static ways to
 * inflate or bind that layout. Each inflate overload ends in inflateInternal with
 * R.layout.dialog_rate, and each bind overload ends in the parent's bind with the same id.
 * DataBindingUtil's default component fills in when the caller gives none.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_rate: the views that its users read.
 */
public abstract class DialogRateBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView btnRateSubmit;

  @NonNull
  public final TextView btnRateLater;

  /**
   * Called by the subclass with views already cast from mapped slots 1 to 3, in this parameter
   * order.
   */
  public DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar,
      TextView btnRateSubmit,
      TextView btnRateLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.btnRateSubmit = btnRateSubmit;
    this.btnRateLater = btnRateLater;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateBinding>inflateInternal(inflater, R.layout.dialog_rate, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing this type for the dialog_rate layout id.
    return (DialogRateBinding) bind(component, view, R.layout.dialog_rate);
  }
}
