/*
 * Abstract binding for layout_match_pc_guide that exposes three views, ivArrow, tvCountDown and
 * progressBar, as final fields assigned once in the constructor. The static factories all end in
 * the four-argument inflate or the two-argument bind. The shorter overloads add the default
 * component, and the single-argument inflate also uses no parent with attachToRoot false.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_match_pc_guide: the views that its users read.
 */
public abstract class LayoutMatchPcGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views arrive already located and cast by the subclass; only the component, root and local
   * field count go to ViewDataBinding.
   */
  public LayoutMatchPcGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      TextView tvCountDown,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCountDown = tvCountDown;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutMatchPcGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchPcGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchPcGuideBinding>inflateInternal(inflater, R.layout.layout_match_pc_guide, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchPcGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is detached and the layout_ attributes on its XML root
    // element are ignored.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMatchPcGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchPcGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this layout's type; any other type
    // throws ClassCastException.
    return (LayoutMatchPcGuideBinding) bind(component, view, R.layout.layout_match_pc_guide);
  }
}
