/*
 * Exposes six views of activity_shop_2 in public final fields, plus five more fields that refer to
 * the same view objects under other names. The constructor takes the six views and fills both sets
 * of fields from them. The static inflate overloads end in the four-argument form, which hands
 * R.layout.activity_shop_2 to ViewDataBinding.inflateInternal. The bind overloads end in
 * ViewDataBinding.bind with that id, and ActivityShop2BindingImpl supplies the views.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.activity_shop_2: the views that its users read.
 */
public abstract class ActivityShop2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView payButton;

  /**
   * d, e, f, h and i receive no views of their own; the constructor sets them from the named
   * fields, so both names reach the same view.
   */
  @NonNull
  public final FrameLayout d;

  @NonNull
  public final ViewPager e;

  @NonNull
  public final SmartTabLayout f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Six positional views; diamondText and payButton share a type, so only argument order keeps
   * them apart.
   */
  public ActivityShop2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeLayout,
      ImageView closeIcon,
      TextView diamondText,
      SmartTabLayout tabLayout,
      ViewPager viewPager,
      TextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.closeIcon = closeIcon;
    this.diamondText = diamondText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.payButton = payButton;
    // e.g. the subclass passes slot 1, cast to FrameLayout, as closeLayout, so d and closeLayout
    // are the same object; closeIcon is the only view left without a second name.
    this.d = closeLayout;
    this.e = viewPager;
    this.f = tabLayout;
    this.h = payButton;
    this.i = diamondText;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShop2Binding>inflateInternal(inflater, R.layout.activity_shop_2, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityShop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShop2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_shop_2, the layout id passed here.
   */
  @Deprecated
  public static ActivityShop2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShop2Binding) bind(component, view, R.layout.activity_shop_2);
  }
}
