/*
 * Exposes four views of activity_resume_splash_ads through the fields c, f, g and h and offers
 * static factories that inflate that layout or wrap an already inflated view. The inflate
 * overloads end in the four-argument form, which passes R.layout.activity_resume_splash_ads to
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind with that
 * id. ActivityResumeSplashAdsBindingImpl supplies the views in constructor order.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.CountdownProgressBar;

/**
 * Binding for R.layout.activity_resume_splash_ads: the views that its users read.
 */
public abstract class ActivityResumeSplashAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout c;

  /**
   * The subclass casts the slot for R.id.f to CountdownProgressBar, so the layout must declare
   * that widget for this id.
   */
  @NonNull
  public final CountdownProgressBar f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  /**
   * Views are positional: the subclass passes the slots for R.id.c, R.id.f, R.id.g and R.id.h in
   * that order, and g and h share a type, so swapping them would still compile.
   */
  public ActivityResumeSplashAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout c,
      CountdownProgressBar f,
      TextView g,
      TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  /**
   * Uses the default component held by DataBindingUtil.
   */
  @NonNull
  public static ActivityResumeSplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResumeSplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResumeSplashAdsBinding>inflateInternal(inflater, R.layout.activity_resume_splash_ads, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityResumeSplashAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResumeSplashAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_resume_splash_ads, the layout id passed
   * here.
   */
  @Deprecated
  public static ActivityResumeSplashAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResumeSplashAdsBinding) bind(component, view, R.layout.activity_resume_splash_ads);
  }
}
