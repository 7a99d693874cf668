/*
 * Wraps dialog_group_match_report with a single typed field, the RecyclerView rvContent, and
 * static factories to create the binding. inflate with a parent and attach flag, or with only an
 * inflater, delegates to the overload that calls inflateInternal for this layout id; bind maps an
 * existing view instead. Versions without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_group_match_report: the views that its users read.
 */
public abstract class DialogGroupMatchReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount is forwarded unchanged; the concrete subclass passes 0 because it observes no
   * fields.
   */
  public DialogGroupMatchReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static DialogGroupMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupMatchReportBinding>inflateInternal(inflater, R.layout.dialog_group_match_report, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogGroupMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached root; attaching it is left to the caller.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGroupMatchReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupMatchReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGroupMatchReportBinding) bind(component, view, R.layout.dialog_group_match_report);
  }
}
