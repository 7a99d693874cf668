/*
 * Holds typed references to the fourteen views of dialog_ads_vip that callers read, each set once
 * in the constructor from views that DialogAdsVipBindingImpl looks up. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads cast what
 * ViewDataBinding.bind returns for a view that is already inflated. Overloads that take no
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_ads_vip: the views that its users read.
 */
public abstract class DialogAdsVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewProgressIndicator;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final FrameLayout btnWatchAd;

  @NonNull
  public final LinearLayout layoutAdReady;

  @NonNull
  public final LinearLayout layoutAdLoading;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView btnSkip;

  /**
   * Stores each view as passed; _localFieldCount tells ViewDataBinding how many observable fields
   * to track, and DialogAdsVipBindingImpl passes 0. The argument order must match the order of the
   * subclass's casts, because every LinearLayout or TextView slot accepts any view of that type,
   * so a swapped argument still compiles.
   */
  public DialogAdsVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutIntro,
      TextView tvDescription,
      LinearLayout layoutContact,
      LinearLayout layoutLocation,
      TextView tvLeftCount,
      LinearLayout layoutProgress,
      ProgressBar progressBar,
      View viewProgressIndicator,
      TextView tvProgressPercent,
      FrameLayout btnWatchAd,
      LinearLayout layoutAdReady,
      LinearLayout layoutAdLoading,
      TextView tvCountdown,
      TextView btnSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIntro = layoutIntro;
    this.tvDescription = tvDescription;
    this.layoutContact = layoutContact;
    this.layoutLocation = layoutLocation;
    this.tvLeftCount = tvLeftCount;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.viewProgressIndicator = viewProgressIndicator;
    this.tvProgressPercent = tvProgressPercent;
    this.btnWatchAd = btnWatchAd;
    this.layoutAdReady = layoutAdReady;
    this.layoutAdLoading = layoutAdLoading;
    this.tvCountdown = tvCountdown;
    this.btnSkip = btnSkip;
  }

  /**
   * Inflates with a parent supplied by the caller. With attachToRoot true the inflated tree is
   * added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static DialogAdsVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdsVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdsVipBinding>inflateInternal(inflater, R.layout.dialog_ads_vip, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static DialogAdsVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from dialog_ads_vip instead of inflating a new one.
   */
  public static DialogAdsVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdsVipBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast to this
    // layout's type.
    return (DialogAdsVipBinding) bind(component, view, R.layout.dialog_ads_vip);
  }
}
