/*
 * Holds typed references to the 18 views of the profile info layout and, unlike the other profile
 * bindings, has no bindable model. Callers must fill these views directly after inflation. The
 * inflate and bind overloads all pass one layout constant to ViewDataBinding, so each returns the
 * binding the library builds for that layout, and the constructor stores every view reference.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.ui.widget.flowlayout.TagFlowLayout;

/**
 * With no variable slot, there is no setVm or getVm to override.
 */
public abstract class FragmentProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BannerAdLimitViewGroup bannerAdView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tagsTitleText;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView hobbyText;

  @NonNull
  public final ConstraintLayout hobbyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Views arrive in the same order as the fields. Several TextView and ConstraintLayout arguments
   * share a type, so an order mistake compiles but binds the wrong view.
   */
  public FragmentProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, BannerAdLimitViewGroup bannerAdView, TextView titleText,
      LinearLayout firstRowLayout, ConstraintLayout contentLayout, TagFlowLayout tagFlowLayout,
      TextView tagsTitleText, LinearLayout secondRowLayout, TextView aboutText,
      TextView addressText, ImageView arrowImage, TextView hobbyText,
      ConstraintLayout hobbyLayout, RecyclerView recyclerView, TextView jobText,
      TextView schoolText, TextView incomeText, ConstraintLayout bottomLayout) {
    // Records the component and root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.bannerAdView = bannerAdView;
    this.titleText = titleText;
    this.firstRowLayout = firstRowLayout;
    this.contentLayout = contentLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.tagsTitleText = tagsTitleText;
    this.secondRowLayout = secondRowLayout;
    this.aboutText = aboutText;
    this.addressText = addressText;
    this.arrowImage = arrowImage;
    this.hobbyText = hobbyText;
    this.hobbyLayout = hobbyLayout;
    this.recyclerView = recyclerView;
    this.jobText = jobText;
    this.schoolText = schoolText;
    this.incomeText = incomeText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same layout constant as the other inflate and bind paths here.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, 2131558760, root, attachToRoot, component);
  }

  /**
   * Parent null and not attached.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, 2131558760, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type.
    return (FragmentProfileInfoBinding)bind(component, view, 2131558760);
  }
}
