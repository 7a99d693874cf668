/*
 * Abstract binding for layout_match_pc_count_down that exposes its one named view, tvNumber, set
 * once by the constructor. Every static factory ends in the four-argument inflate or the
 * two-argument bind. The shorter overloads fill in the default component, and the single-argument
 * inflate also passes no parent.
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
 * Binding for R.layout.layout_match_pc_count_down: the views that its users read.
 */
public abstract class LayoutMatchPcCountDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  public LayoutMatchPcCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static LayoutMatchPcCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchPcCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchPcCountDownBinding>inflateInternal(inflater, R.layout.layout_match_pc_count_down, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchPcCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMatchPcCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchPcCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being this layout's type; any other type
    // throws ClassCastException.
    return (LayoutMatchPcCountDownBinding) bind(component, view, R.layout.layout_match_pc_count_down);
  }
}
