/*
 * Exposes the date picker and confirm button of dialog_select_date, and creates instances by
 * inflating that layout or by attaching to a view already inflated from it. The one- and
 * three-argument inflate overloads both pass the default component on to the four-argument one.
 * That four-argument overload is the only one that calls inflateInternal.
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
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;

/**
 * Binding for R.layout.dialog_select_date: the views that its users read.
 */
public abstract class DialogSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView confirmButton;

  /**
   * Receives views already cast by the subclass; _localFieldCount is the number of observed fields
   * and is passed straight to the base class.
   */
  public DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePickerView datePicker,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectDateBinding>inflateInternal(inflater, R.layout.dialog_select_date, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component, which is whatever was last set on DataBindingUtil and may be null.
   */
  public static DialogSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectDateBinding) bind(component, view, R.layout.dialog_select_date);
  }
}
