/*
 * Declares the typed view fields for one layout, along with the static inflate and bind entry
 * points that resolve it through ViewDataBinding by a fixed layout resource id. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one explicitly. The subclass constructor fills every field exactly once.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMissionRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout ruleListLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the concrete subclass with views that have already been looked up. _localFieldCount
   * sizes the parent's table of observed fields, and each view is stored as given.
   */
  public FragmentMissionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      LinearLayout ruleListLayout, ProgressBar loadingProgress, LinearLayout bottomLayout,
      NestedScrollView scrollView, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.ruleListLayout = ruleListLayout;
    this.loadingProgress = loadingProgress;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentMissionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMissionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and casts the resulting binding to this type.
    return (FragmentMissionRuleBinding) ViewDataBinding.inflateInternal(inflater, 2131558740, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMissionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return (FragmentMissionRuleBinding) ViewDataBinding.inflateInternal(inflater, 2131558740, null, false, component);
  }

  public static FragmentMissionRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissionRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (FragmentMissionRuleBinding)bind(component, view, 2131558740);
  }
}
