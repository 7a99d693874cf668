/*
 * Declares the binding for layout_contact_snapchat, which holds an ImageView and a LinearLayout
 * for its users and provides static factories. The inflate overloads end in the four-argument one,
 * which calls ViewDataBinding.inflateInternal with R.layout.layout_contact_snapchat. The bind
 * overloads wrap a view that was already inflated from that layout. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_contact_snapchat: the views that its users read.
 */
public abstract class LayoutContactSnapchatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * The Impl passes bindings[1] and then bindings[2], so these two parameters must keep this order
   * to land on the right views.
   */
  public LayoutContactSnapchatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactImage,
      LinearLayout unlockLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImage = contactImage;
    this.unlockLayout = unlockLayout;
  }

  @NonNull
  public static LayoutContactSnapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactSnapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContactSnapchatBinding>inflateInternal(inflater, R.layout.layout_contact_snapchat, root,
        attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false mean the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutContactSnapchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding with the default component. The overload below casts the result of
   * ViewDataBinding.bind to this type.
   */
  public static LayoutContactSnapchatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactSnapchatBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContactSnapchatBinding) bind(component, view, R.layout.layout_contact_snapchat);
  }
}
