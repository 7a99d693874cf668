/*
 * Abstract data binding type that holds two child views, a content text and a close image, and
 * offers static factories that create or attach a binding for this layout. Both inflate shortcuts
 * end in the deprecated four-argument inflate and both bind forms in the two-argument bind, each
 * passing the library's default component when none is given.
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
 * Binding for R.layout.layout_im_nofity_guide: the views that its users read.
 */
public abstract class LayoutImNofityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass passes the views it mapped into slots 1 and 2, in that order.
   */
  public LayoutImNofityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.ivClose = ivClose;
  }

  @NonNull
  public static LayoutImNofityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImNofityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library, which inflates the layout and returns the binding class registered
    // for it.
    return ViewDataBinding.<LayoutImNofityGuideBinding>inflateInternal(inflater, R.layout.layout_im_nofity_guide, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutImNofityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImNofityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImNofityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutImNofityGuideBinding) bind(component, view, R.layout.layout_im_nofity_guide);
  }
}
