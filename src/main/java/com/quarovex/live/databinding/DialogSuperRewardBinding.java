/*
 * Gives typed, final access to the views of dialog_super_reward. These are an inner
 * ConstraintLayout, close and coin images, a LinearLayout of buttons, two LottieAnimationView
 * instances, a TigerView and a message TextView. All static inflate and bind methods end in
 * ViewDataBinding calls with R.layout.dialog_super_reward. They use DataBindingUtil's default
 * component when none is given, and a subclass constructor supplies the views.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.module.lrpush.widget.tiger.TigerView;

public abstract class DialogSuperRewardBinding extends ViewDataBinding {
  /**
   * rootLayout is a view inside the layout, not the view getRoot returns; the subclass fills it
   * from its own id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * lottieFirst and lottieSecond are separate views; the argument order in the constructor call
   * decides which is which.
   */
  @NonNull
  public final LottieAnimationView lottieFirst;

  @NonNull
  public final LottieAnimationView lottieSecond;

  @NonNull
  public final TigerView tigerView;

  @NonNull
  public final TextView messageText;

  /**
   * Fields are assigned once, in parameter order, and _localFieldCount goes to the base class for
   * tracking observed fields.
   */
  public DialogSuperRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeImage, ImageView coinImage,
      LinearLayout buttonsLayout, LottieAnimationView lottieFirst,
      LottieAnimationView lottieSecond, TigerView tigerView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.coinImage = coinImage;
    this.buttonsLayout = buttonsLayout;
    this.lottieFirst = lottieFirst;
    this.lottieSecond = lottieSecond;
    this.tigerView = tigerView;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogSuperRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuperRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSuperRewardBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuperRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds; the type argument sets the return type.
    return ViewDataBinding.<DialogSuperRewardBinding>inflateInternal(inflater, R.layout.dialog_super_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSuperRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuperRewardBinding>inflateInternal(inflater, R.layout.dialog_super_reward, null, false, component);
  }

  @Deprecated
  public static DialogSuperRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that the library returns for this layout id.
    return (DialogSuperRewardBinding)bind(component, view, R.layout.dialog_super_reward);
  }
}
