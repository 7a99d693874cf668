/*
 * Holds the image, title and content views of R.layout.layout_vip_banner_item_2 as final fields
 * set once at construction. An instance comes from inflating the layout or from binding its
 * existing root, both through the ViewDataBinding helpers keyed by the layout id. The shorter
 * overloads fill in the default component, and the one-argument inflate also fills in a null
 * parent.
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
 * Binding for R.layout.layout_vip_banner_item_2: the views that its users read.
 */
public abstract class LayoutVipBannerItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Views arrive already cast by the subclass, in slot order; _localFieldCount is forwarded
   * unchanged and is zero for this layout.
   */
  public LayoutVipBannerItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleText,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static LayoutVipBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipBannerItem2Binding>inflateInternal(inflater, R.layout.layout_vip_banner_item_2, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutVipBannerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // adds it to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutVipBannerItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipBannerItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVipBannerItem2Binding) bind(component, view, R.layout.layout_vip_banner_item_2);
  }
}
