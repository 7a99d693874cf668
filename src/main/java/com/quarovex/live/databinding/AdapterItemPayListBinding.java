/*
 * Holds the icon ImageView and the name TextView of R.layout.adapter_item_pay_list, and offers
 * static factories that inflate that layout or bind an inflated view. The three non-deprecated
 * factories fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand the layout id to the library's inflateInternal or bind.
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
 * Typed access to the views of adapter_item_pay_list. Every field is non-null and set once in the constructor.
 */
public abstract class AdapterItemPayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public AdapterItemPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which inflates with no parent and with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemPayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPayListBinding>inflateInternal(inflater, R.layout.adapter_item_pay_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload accepts no parent, unlike the four-argument one, so the root gets no layout
    // params from a container and is returned unattached.
    return ViewDataBinding.<AdapterItemPayListBinding>inflateInternal(inflater, R.layout.adapter_item_pay_list, null, false, component);
  }

  @Deprecated
  public static AdapterItemPayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the adapter_item_pay_list binding for this layout
    // id.
    return (AdapterItemPayListBinding)bind(component, view, R.layout.adapter_item_pay_list);
  }
}
