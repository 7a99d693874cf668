/*
 * Abstract data binding type that holds the eleven child views of the banner in public final
 * fields and offers static factories for it. The concrete subclass maps the view tree and passes
 * each view to the constructor, so the fields are set once and read directly by callers. The
 * inflate overloads funnel into the deprecated four-argument form, and the bind overloads into the
 * two-argument form.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.layout_im_friend_float_banner: the views that its users read.
 */
public abstract class LayoutImFriendFloatBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final TextView btnAgree;

  /**
   * The subclass passes its mapped views in index order 1 to 11, so this parameter order and its
   * id table must stay in step.
   */
  public LayoutImFriendFloatBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      LinearLayout layoutAdd,
      TextView tvAge,
      ImageView ivGender,
      ImageView ivCountry,
      TextView tvCountry,
      ImageView ivConstellation,
      TextView tvConstellation,
      LinearLayout layoutAgree,
      TextView btnDeny,
      TextView btnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.layoutAdd = layoutAdd;
    this.tvAge = tvAge;
    this.ivGender = ivGender;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.ivConstellation = ivConstellation;
    this.tvConstellation = tvConstellation;
    this.layoutAgree = layoutAgree;
    this.btnDeny = btnDeny;
    this.btnAgree = btnAgree;
  }

  @NonNull
  public static LayoutImFriendFloatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImFriendFloatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaching it to root only when attachToRoot is true, and
    // returns the binding it built for this layout.
    return ViewDataBinding.<LayoutImFriendFloatBannerBinding>inflateInternal(inflater, R.layout.layout_im_friend_float_banner, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutImFriendFloatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImFriendFloatBannerBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImFriendFloatBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result is cast to this type.
    return (LayoutImFriendFloatBannerBinding) bind(component, view, R.layout.layout_im_friend_float_banner);
  }
}
