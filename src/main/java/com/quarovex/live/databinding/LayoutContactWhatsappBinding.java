/*
 * Declares the binding for layout_contact_whatsapp, which exposes an ImageView and a LinearLayout
 * and provides static factories. The inflate overloads funnel into the four-argument form, which
 * calls ViewDataBinding.inflateInternal with R.layout.layout_contact_whatsapp. The bind overloads
 * attach a binding to a view that was already inflated from that layout. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.layout_contact_whatsapp: the views that its users read.
 */
public abstract class LayoutContactWhatsappBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * The Impl supplies bindings[1] and bindings[2] in this parameter order. Reordering the
   * parameters here without changing the Impl would store the wrong views.
   */
  public LayoutContactWhatsappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactImage,
      LinearLayout unlockLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImage = contactImage;
    this.unlockLayout = unlockLayout;
  }

  @NonNull
  public static LayoutContactWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContactWhatsappBinding>inflateInternal(inflater, R.layout.layout_contact_whatsapp, root,
        attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is not in any hierarchy until
   * the caller adds it.
   */
  @NonNull
  public static LayoutContactWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. The deprecated overload casts the result of ViewDataBinding.bind
   * to this type.
   */
  public static LayoutContactWhatsappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactWhatsappBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContactWhatsappBinding) bind(component, view, R.layout.layout_contact_whatsapp);
  }
}
