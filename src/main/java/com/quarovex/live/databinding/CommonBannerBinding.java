/*
 * Gives callers typed access to four views of common_banner (a FrameLayout, a Banner, its
 * CircleIndicator and an ImageView) through public final fields set once by the constructor. The
 * inflate overloads lead to the four-argument one, which passes R.layout.common_banner to
 * ViewDataBinding.inflateInternal. The bind overloads lead to ViewDataBinding.bind with the same
 * id and cast the result. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binding for R.layout.common_banner: the views that its users read.
 */
public abstract class CommonBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView closeButton;

  /**
   * Keeps the four views as given; CommonBannerBindingImpl passes 0 as _localFieldCount.
   */
  public CommonBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      Banner banner,
      CircleIndicator indicator,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.banner = banner;
    this.indicator = indicator;
    this.closeButton = closeButton;
  }

  /**
   * attachToRoot true adds the new view to root; false lets root supply only layout parameters.
   */
  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonBannerBinding>inflateInternal(inflater, R.layout.common_banner, root,
        attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller adds the root to a hierarchy.
   */
  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a common_banner layout for the cast to hold.
   */
  @Deprecated
  public static CommonBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonBannerBinding) bind(component, view, R.layout.common_banner);
  }
}
