/*
 * Gives callers direct, typed handles on the 23 id-bearing views of R.layout.adapter_item_card.
 * These include a ViewPager, a SmartTabLayout, three TextViews named for hour, minute and second,
 * and a LottieAnimationView. Each handle is final and is set once by the constructor, which
 * AdapterItemCardBindingImpl calls with views it has already looked up. Instances come only from
 * the static inflate and bind factories. Each factory ends in a library call that takes
 * R.layout.adapter_item_card and a binding component.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.adapter_item_card: the views that its users read.
 */
public abstract class AdapterItemCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutCard;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivLimitBlur;

  /**
   * The subclass casts the looked-up view to this app widget class, so the layout must use that
   * class for tab_indicator.
   */
  @NonNull
  public final SmartTabLayout tabIndicator;

  @NonNull
  public final LinearLayout layoutOnlineStatus;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout layoutLimit;

  @NonNull
  public final TextView flipHour;

  @NonNull
  public final TextView flipMinute;

  @NonNull
  public final TextView flipSecond;

  /**
   * This field is typed as a plain View, so the layout may use any view class for view_limit_mask.
   */
  @NonNull
  public final View viewLimitMask;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivCall;

  /**
   * This is a LottieAnimationView from the com.airbnb.lottie library. Like every other field, it
   * is handed in rather than created here.
   */
  @NonNull
  public final LottieAnimationView lottieCall;

  @NonNull
  public final FrameLayout layoutGuide;

  /**
   * Parameters arrive in the same order as slots 1 to 23 of the implementation's id table.
   * Swapping two parameters of the same type, such as tvName and tvCountry, would still compile
   * but would bind the wrong views.
   */
  public AdapterItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutCard,
      FrameLayout layoutMedia,
      ViewPager viewPager,
      ImageView ivLimitBlur,
      SmartTabLayout tabIndicator,
      LinearLayout layoutOnlineStatus,
      ImageView ivOnlineStatus,
      TextView tvOnlineStatus,
      TextView tvName,
      ImageView ivCountry,
      TextView tvCountry,
      TextView tvConstellation,
      ImageView ivReport,
      LinearLayout layoutLimit,
      TextView flipHour,
      TextView flipMinute,
      TextView flipSecond,
      View viewLimitMask,
      ImageView ivClose,
      ImageView ivLike,
      ImageView ivCall,
      LottieAnimationView lottieCall,
      FrameLayout layoutGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
    this.layoutMedia = layoutMedia;
    this.viewPager = viewPager;
    this.ivLimitBlur = ivLimitBlur;
    this.tabIndicator = tabIndicator;
    this.layoutOnlineStatus = layoutOnlineStatus;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvName = tvName;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.tvConstellation = tvConstellation;
    this.ivReport = ivReport;
    this.layoutLimit = layoutLimit;
    this.flipHour = flipHour;
    this.flipMinute = flipMinute;
    this.flipSecond = flipSecond;
    this.viewLimitMask = viewLimitMask;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivCall = ivCall;
    this.lottieCall = lottieCall;
    this.layoutGuide = layoutGuide;
  }

  @NonNull
  public static AdapterItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, so the library
    // picks the implementation class for this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemCardBinding>inflateInternal(inflater, R.layout.adapter_item_card, root,
        attachToRoot, component);
  }

  @NonNull
  public static AdapterItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false return the root detached, so the caller must add it
    // to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for R.layout.adapter_item_card. The cast assumes that view
    // is the root of that layout.
    return (AdapterItemCardBinding) bind(component, view, R.layout.adapter_item_card);
  }
}
