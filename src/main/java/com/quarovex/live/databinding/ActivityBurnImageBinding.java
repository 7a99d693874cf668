/*
 * Abstract binding for the burn image screen. It keeps one final, non-null reference per id'd
 * view, set once in the constructor, so callers reach the image, loading and loaded views, burn
 * icon and text, label, progress bar and close button without lookups. The static inflate methods
 * build the view tree from R.layout.activity_burn_image and return its binding, while bind wraps a
 * tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated form that takes one.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.activity_burn_image: the views that its users read.
 */
public abstract class ActivityBurnImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout loadedView;

  @NonNull
  public final ImageView burnIcon;

  @NonNull
  public final TextView burnText;

  @NonNull
  public final TextView burnedLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views must arrive in
   * this parameter order, which ActivityBurnImageBindingImpl matches with its slot indices.
   */
  public ActivityBurnImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ProgressBar loadingView,
      LinearLayout loadedView,
      ImageView burnIcon,
      TextView burnText,
      TextView burnedLabel,
      ProgressBar progressBar,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.loadedView = loadedView;
    this.burnIcon = burnIcon;
    this.burnText = burnText;
    this.burnedLabel = burnedLabel;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ActivityBurnImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBurnImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // detached.
    return ViewDataBinding.<ActivityBurnImageBinding>inflateInternal(inflater, R.layout.activity_burn_image, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityBurnImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places binding.getRoot() itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBurnImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBurnImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_burn_image for the cast to this type to hold.
    return (ActivityBurnImageBinding) bind(component, view, R.layout.activity_burn_image);
  }
}
