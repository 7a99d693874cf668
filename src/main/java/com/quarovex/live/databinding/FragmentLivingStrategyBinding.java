/*
 * Declares typed fields for twenty views of fragment_living_strategy, with static factories that
 * inflate that layout or wrap an existing root. The convenience overloads forward to the
 * deprecated ones that take a component, substituting the library's default component. The library
 * then instantiates the concrete binding, which supplies the looked-up views through the public
 * constructor. Each view is stored in a final field, so a binding keeps the same view objects for
 * its whole life.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList;
import com.quarovex.live.ui.widget.AvatarWithFrame;

/**
 * Binding for R.layout.fragment_living_strategy: the views that its users read.
 */
public abstract class FragmentLivingStrategyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextureView textureVideo;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ConstraintLayout constraintOverlay;

  @NonNull
  public final AvatarWithFrame avatarFrame;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageEnd;

  /**
   * Typed as a plain View, so only generic View methods are available through this field.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Uses the GroupMatchVideoList widget type rather than a framework class, so callers reach its
   * methods without a cast.
   */
  @NonNull
  public final GroupMatchVideoList videoList;

  @NonNull
  public final FrameLayout frameOverlay;

  /**
   * Parameters are bound to fields purely by position, so the concrete binding must pass its cast
   * slots in exactly this order. Swapping two views of the same type, such as two ImageViews,
   * would still compile but would put views in the wrong fields.
   */
  public FragmentLivingStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer,
      TextureView textureVideo,
      ImageView imageTop,
      ImageView imageBottom,
      ConstraintLayout constraintOverlay,
      AvatarWithFrame avatarFrame,
      TextView textPrimary,
      TextView textTertiary,
      TextView titleText,
      TextView textTime,
      ImageView imageLeft,
      ImageView imageRight,
      ImageView imageCenter,
      ImageView imageClose,
      ImageView imageStart,
      ImageView imagePlay,
      ImageView imageEnd,
      View dividerBottom,
      GroupMatchVideoList videoList,
      FrameLayout frameOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.textureVideo = textureVideo;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.constraintOverlay = constraintOverlay;
    this.avatarFrame = avatarFrame;
    this.textPrimary = textPrimary;
    this.textTertiary = textTertiary;
    this.titleText = titleText;
    this.textTime = textTime;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageCenter = imageCenter;
    this.imageClose = imageClose;
    this.imageStart = imageStart;
    this.imagePlay = imagePlay;
    this.imageEnd = imageEnd;
    this.dividerBottom = dividerBottom;
    this.videoList = videoList;
    this.frameOverlay = frameOverlay;
  }

  @NonNull
  public static FragmentLivingStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; callers that need another component must use the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivingStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivingStrategyBinding>inflateInternal(inflater, R.layout.fragment_living_strategy, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, returning a detached root that the
    // caller must add to a view hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLivingStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view passed in should be the root of
    // fragment_living_strategy.
    return (FragmentLivingStrategyBinding) bind(component, view, R.layout.fragment_living_strategy);
  }
}
