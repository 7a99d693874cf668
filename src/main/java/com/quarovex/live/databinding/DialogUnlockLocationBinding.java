/*
 * Holds the hint text and the cancel and confirm buttons of dialog_unlock_location, and offers
 * static factories that inflate that layout or attach to one already inflated. The default
 * component is used unless the caller passes one. The layout id is fixed inside these methods, so
 * callers never supply it.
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
 * Binding for R.layout.dialog_unlock_location: the views that its users read.
 */
public abstract class DialogUnlockLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public DialogUnlockLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHint,
      TextView btnCancel,
      TextView btnConfirm) {
    // The base constructor receives the root and the count of observed fields before the three
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHint = tvHint;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogUnlockLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockLocationBinding>inflateInternal(inflater, R.layout.dialog_unlock_location, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters; the caller attaches the view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUnlockLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockLocationBinding) bind(component, view, R.layout.dialog_unlock_location);
  }
}
