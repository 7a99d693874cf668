/*
 * Exposes the title, the radio group and the submit and cancel buttons of dialog_user_report, with
 * static factories to inflate that layout or bind a view already inflated from it. The one- and
 * three-argument inflate overloads fill in the default component and defer to the four-argument
 * one, which calls inflateInternal. bind(View) likewise defers to bind(View, Object).
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_user_report: the views that its users read.
 */
public abstract class DialogUserReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReportTitle;

  /**
   * Only the reference is kept; the binding sets no checked state or listener on this group.
   */
  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnReportCancel;

  public DialogUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReportTitle,
      RadioGroup rgReasons,
      TextView btnSubmit,
      TextView btnReportCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportTitle = tvReportTitle;
    this.rgReasons = rgReasons;
    this.btnSubmit = btnSubmit;
    this.btnReportCancel = btnReportCancel;
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserReportBinding>inflateInternal(inflater, R.layout.dialog_user_report, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, then narrows the result to
    // this type.
    return (DialogUserReportBinding) bind(component, view, R.layout.dialog_user_report);
  }
}
