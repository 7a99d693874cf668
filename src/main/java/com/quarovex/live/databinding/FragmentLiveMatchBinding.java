/*
 * Holds typed references to every view of the live-match layout, plus one nested binding for an
 * included bottom controller and a HeartMatchViewModel slot. Callers get an instance through
 * inflate or bind. Each of those paths ends in ViewDataBinding with the same layout id. The
 * concrete subclass looks up the views and passes them to the constructor, which fills the final
 * fields. The model is read through getVm and written only through the abstract setVm, so the
 * subclass decides what setting a model triggers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.quarovex.live.module.live.heart.HeartMatchViewModel;

public abstract class FragmentLiveMatchBinding extends ViewDataBinding {
  /**
   * setVm in the subclass writes this field and getVm reads it back; it stays null until a model
   * is set.
   */
  @Bindable
  public HeartMatchViewModel mVm;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final View bg;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutMatch;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Group groupMatch;

  @NonNull
  public final ImageView imageClose;

  /**
   * This is the binding of an included layout, not a plain view. The subclass forwards its
   * lifecycle owner, pending check, invalidation and execution to it.
   */
  @NonNull
  public final LayoutHomeBottomControllerBinding bottomController;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final LottieAnimationView lottieMatch;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewMask;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textTip;

  /**
   * Receives views the subclass has already looked up and only copies them into the final fields.
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 1, for bottomController.
   */
  public FragmentLiveMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SVGAImageView svgaView, View bg, View firstView, View secondView,
      ImageView ivAvatar, ConstraintLayout layoutMatch, ConstraintLayout layoutContent, Group groupMatch,
      ImageView imageClose, LayoutHomeBottomControllerBinding bottomController, FrameLayout frameContainer,
      ImageView ivIcon, Guideline leftGuide, Guideline middleGuide, Guideline rightGuide,
      LottieAnimationView lottieMatch, View viewCenter, ConstraintLayout layoutTimer,
      View viewLeft, View viewMask, TextView textName, TextView textStatus, TextView textTimer,
      TextView textCountdown, TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaView = svgaView;
    this.bg = bg;
    this.firstView = firstView;
    this.secondView = secondView;
    this.ivAvatar = ivAvatar;
    this.layoutMatch = layoutMatch;
    this.layoutContent = layoutContent;
    this.groupMatch = groupMatch;
    this.imageClose = imageClose;
    this.bottomController = bottomController;
    this.frameContainer = frameContainer;
    this.ivIcon = ivIcon;
    this.leftGuide = leftGuide;
    this.middleGuide = middleGuide;
    this.rightGuide = rightGuide;
    this.lottieMatch = lottieMatch;
    this.viewCenter = viewCenter;
    this.layoutTimer = layoutTimer;
    this.viewLeft = viewLeft;
    this.viewMask = viewMask;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textTimer = textTimer;
    this.textCountdown = textCountdown;
    this.textTip = textTip;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This id must match the one used by the other inflate and bind methods, or the binding would
    // be built against a different layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558732, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, the same result as the three-argument form called with
    // no root.
    return ViewDataBinding.inflateInternal(inflater, 2131558732, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The tree must come from
   * this same layout.
   */
  public static FragmentLiveMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view has to be the root of this
    // layout id.
    return (FragmentLiveMatchBinding)bind(component, view, 2131558732);
  }

  @Nullable
  public HeartMatchViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations must store the model so that getVm can return it.
   */
  public abstract void setVm(@Nullable HeartMatchViewModel vm);
}
