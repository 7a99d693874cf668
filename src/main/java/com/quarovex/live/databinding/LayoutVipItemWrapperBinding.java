/*
 * Exposes ten views of R.layout.layout_vip_item_wrapper: the item frame and card, the time, unit,
 * price and average-price texts, the original-price row with its text, the discount text and a
 * loading ProgressBar. They are final and set once, so callers read them directly after inflating
 * the layout or binding an existing root. Both paths go through ViewDataBinding helpers keyed by
 * the layout id, and the short overloads fill in the default component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_vip_item_wrapper: the views that its users read.
 */
public abstract class LayoutVipItemWrapperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final LinearLayout layoutOriginalPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Parameters follow the subclass's mapped slots 1 to 10, and any change in order must be matched
   * there. Otherwise a cast fails, or two TextViews swap fields without any error.
   */
  public LayoutVipItemWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutItem,
      LinearLayout layoutCard,
      TextView tvSubTime,
      TextView tvUnit,
      TextView tvPrice,
      TextView tvAveragePrice,
      LinearLayout layoutOriginalPrice,
      TextView tvOriginalPrice,
      TextView tvDiscount,
      ProgressBar viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.layoutCard = layoutCard;
    this.tvSubTime = tvSubTime;
    this.tvUnit = tvUnit;
    this.tvPrice = tvPrice;
    this.tvAveragePrice = tvAveragePrice;
    this.layoutOriginalPrice = layoutOriginalPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvDiscount = tvDiscount;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot is only honoured when root is
    // non-null.
    return ViewDataBinding.<LayoutVipItemWrapperBinding>inflateInternal(inflater, R.layout.layout_vip_item_wrapper, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutVipItemWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipItemWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, using the given component.
    return (LayoutVipItemWrapperBinding) bind(component, view, R.layout.layout_vip_item_wrapper);
  }
}
