/*
 * Gives typed access to five views of R.layout.fragment_dream_lover. These include a
 * SmartTabLayout and a NoScrollViewPager from the app's own widget package. Instances come from
 * the factories below, which hand off to the library's inflateInternal or ViewDataBinding.bind.
 * Factories that omit the component use DataBindingUtil.getDefaultComponent(), which is null
 * unless a default was set.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.NoScrollViewPager;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.fragment_dream_lover: the views that its users read.
 */
public abstract class FragmentDreamLoverBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so the layout may use any view type at this id. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final FrameLayout adsVipLayout;

  @NonNull
  public final ImageView adsVipIcon;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Stores each view exactly as passed and checks nothing. Whoever calls this must give the
   * arguments in this order.
   */
  public FragmentDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView,
      SmartTabLayout tabLayout,
      FrameLayout adsVipLayout,
      ImageView adsVipIcon,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.adsVipLayout = adsVipLayout;
    this.adsVipIcon = adsVipIcon;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDreamLoverBinding>inflateInternal(inflater, R.layout.fragment_dream_lover, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDreamLoverBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_dream_lover layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamLoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDreamLoverBinding) bind(component, view, R.layout.fragment_dream_lover);
  }
}
