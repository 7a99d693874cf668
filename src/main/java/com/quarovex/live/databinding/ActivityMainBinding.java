/*
 * Declares the main screen's typed view handles, which the subclass assigns once and callers read
 * directly, plus static inflate and bind helpers. Both helpers go through DataBindingUtil, which
 * picks the implementation for activity_main and infers the return type from the call site.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding of the main screen: the tab pages, the tab bar and the discover refresh mark.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout mainTabBar;

  @NonNull
  public final TextView tabMatch;

  @NonNull
  public final TextView tabDiscover;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tabMessage;

  @NonNull
  public final TextView tabMe;

  /**
   * Protected on an abstract class, so instances come from a subclass such as
   * ActivityMainBindingImpl, which must pass the views in this parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer, LinearLayout mainTabBar, TextView tabMatch, TextView tabDiscover, ImageView ivRefresh, TextView tabMessage, TextView tabMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainTabBar = mainTabBar;
    this.tabMatch = tabMatch;
    this.tabDiscover = tabDiscover;
    this.ivRefresh = ivRefresh;
    this.tabMessage = tabMessage;
    this.tabMe = tabMe;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // DataBindingUtil picks the binding from the view's layout tag, so the result is an
    // ActivityMainBinding only when view was inflated from activity_main.
    return DataBindingUtil.bind(view);
  }
}
