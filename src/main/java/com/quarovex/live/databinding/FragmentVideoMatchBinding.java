/*
 * Declares the typed references for fragment_video_match together with its inflate and bind entry
 * points. Besides plain views it holds two nested bindings for included layouts, layoutRandomLimit
 * and layoutHomeBottom. FragmentVideoMatchBindingImpl registers both as children, so invalidating
 * or executing the outer binding also reaches them. All fields are final and assigned once in the
 * constructor, in parameter order.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_video_match: the views that its users read.
 */
public abstract class FragmentVideoMatchBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout layoutController;

  @NonNull
  public final TextView tvGenderFilter;

  @NonNull
  public final FrameLayout layoutHistory;

  @NonNull
  public final View viewHistoryRed;

  @NonNull
  public final FrameLayout layoutHomeStore;

  @NonNull
  public final View viewPlace;

  @NonNull
  public final LottieAnimationView lottieGender;

  @NonNull
  public final LottieAnimationView lottieGestureGuide;

  @NonNull
  public final FrameLayout layoutMatching;

  /**
   * This is a nested binding rather than a view: the include of layout_random_limit, whose views
   * are reached through its own fields and getRoot().
   */
  @NonNull
  public final LayoutRandomLimitBinding layoutRandomLimit;

  /**
   * Nested binding for the layout_home_bottom_controller include. It is the last constructor
   * argument and slot 12 in the Impl.
   */
  @NonNull
  public final LayoutHomeBottomControllerBinding layoutHomeBottom;

  /**
   * Parameters follow field order: the Impl passes slots 1 to 10 for the views and slots 11 and 12
   * for the two include bindings. The three View-typed parameters would accept each other's
   * arguments without a compile error.
   */
  public FragmentVideoMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView,
      LinearLayout layoutController,
      TextView tvGenderFilter,
      FrameLayout layoutHistory,
      View viewHistoryRed,
      FrameLayout layoutHomeStore,
      View viewPlace,
      LottieAnimationView lottieGender,
      LottieAnimationView lottieGestureGuide,
      FrameLayout layoutMatching,
      LayoutRandomLimitBinding layoutRandomLimit,
      LayoutHomeBottomControllerBinding layoutHomeBottom) {
    // The Impl passes 0 for _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.layoutController = layoutController;
    this.tvGenderFilter = tvGenderFilter;
    this.layoutHistory = layoutHistory;
    this.viewHistoryRed = viewHistoryRed;
    this.layoutHomeStore = layoutHomeStore;
    this.viewPlace = viewPlace;
    this.lottieGender = lottieGender;
    this.lottieGestureGuide = lottieGestureGuide;
    this.layoutMatching = layoutMatching;
    this.layoutRandomLimit = layoutRandomLimit;
    this.layoutHomeBottom = layoutHomeBottom;
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_match with the given component, which may be null.
    return ViewDataBinding.<FragmentVideoMatchBinding>inflateInternal(inflater, R.layout.fragment_video_match, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller adds getRoot() to its parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the top view of a fragment_video_match layout, and the looked-up
    // binding is cast to this type.
    return (FragmentVideoMatchBinding) bind(component, view, R.layout.fragment_video_match);
  }
}
