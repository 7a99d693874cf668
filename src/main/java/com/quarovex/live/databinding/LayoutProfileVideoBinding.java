/*
 * Abstract binding for layout_profile_video that exposes one ImageView field, b, assigned once in
 * the constructor. Each static factory ends in either the four-argument inflate or the
 * two-argument bind. The shorter overloads fill in DataBindingUtil's default component, and the
 * single-argument inflate also passes no parent and attachToRoot false.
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
 * Binding for R.layout.layout_profile_video: the views that its users read.
 */
public abstract class LayoutProfileVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  public LayoutProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProfileVideoBinding>inflateInternal(inflater, R.layout.layout_profile_video, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and without a parent its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutProfileVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProfileVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding belongs to another layout type.
    return (LayoutProfileVideoBinding) bind(component, view, R.layout.layout_profile_video);
  }
}
