/*
 * Declares the binding for the item_visitor_banner layout, which exposes its one ImageView and
 * provides static factories. Every inflate overload ends in the four-argument form, where
 * ViewDataBinding.inflateInternal inflates R.layout.item_visitor_banner and builds the concrete
 * binding. The bind overloads wrap a view that was already inflated from that layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_visitor_banner: the views that its users read.
 */
public abstract class ItemVisitorBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * The Impl class calls this with bindings[1]. Because the field is final, it keeps the view
   * given here for the life of the binding.
   */
  public ItemVisitorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static ItemVisitorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorBannerBinding>inflateInternal(inflater, R.layout.item_visitor_banner, root,
        attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ItemVisitorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVisitorBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitorBannerBinding) bind(component, view, R.layout.item_visitor_banner);
  }
}
