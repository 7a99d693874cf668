/*
 * Gives typed access to the single image view of an avatar item in a group match report dialog,
 * and creates the binding by inflating item_group_match_report_dialog_avater or by binding a view
 * already built from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to the library.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_group_match_report_dialog_avater: the views that its users read.
 */
public abstract class ItemGroupMatchReportDialogAvaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Subclasses pass the image view they cast from slot 1 of their mapping.
   */
  public ItemGroupMatchReportDialogAvaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemGroupMatchReportDialogAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMatchReportDialogAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMatchReportDialogAvaterBinding>inflateInternal(inflater, R.layout.item_group_match_report_dialog_avater, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMatchReportDialogAvaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root is returned unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupMatchReportDialogAvaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMatchReportDialogAvaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding from the library is cast to this layout's binding type.
    return (ItemGroupMatchReportDialogAvaterBinding) bind(component, view, R.layout.item_group_match_report_dialog_avater);
  }
}
