/*
 * Gives typed, final access to seven views of the dialog_shop layout: an image, a banner
 * LinearLayout, a content ConstraintLayout, a divider, two text views and a FrameLayout. Instances
 * come only from the static inflate and bind methods. These pass R.layout.dialog_shop to
 * ViewDataBinding with DataBindingUtil's default component unless another is given. A subclass
 * constructor supplies the views in parameter order.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public abstract class DialogShopBinding extends ViewDataBinding {
  /**
   * All seven fields are final and assigned once in the constructor. Which view lands where
   * depends on the argument order the subclass uses, not on the field names.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount tells the base class how many observed fields it must track; the subclass
   * passes 0.
   */
  public DialogShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout bannerLayout, ConstraintLayout contentLayout, View divider,
      TextView titleText, TextView subtitleText, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the dialog tree a child of root, while false returns it detached but
    // sized with root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogShopBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_shop and goes through the deprecated overload with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the result; the type argument fixes the
    // return type.
    return ViewDataBinding.<DialogShopBinding>inflateInternal(inflater, R.layout.dialog_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShopBinding>inflateInternal(inflater, R.layout.dialog_shop, null, false, component);
  }

  @Deprecated
  public static DialogShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding from the layout id, and this cast narrows its general
    // result to this class.
    return (DialogShopBinding)bind(component, view, R.layout.dialog_shop);
  }
}
