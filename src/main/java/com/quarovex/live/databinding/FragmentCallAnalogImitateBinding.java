/*
 * Exposes the twelve named views of R.layout.fragment_call_analog_imitate as final fields. Static
 * factories either inflate that layout or attach to a root that is already inflated. The library,
 * through inflateInternal or ViewDataBinding.bind, creates the concrete subclass. That subclass
 * casts each view from its layout slot and passes it to the constructor here. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_call_analog_imitate: the views that its users read.
 */
public abstract class FragmentCallAnalogImitateBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so any view type at that id fits. Only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View waitingDecoration;

  @NonNull
  public final LinearLayout waitingContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final LinearLayout incomingInfo;

  @NonNull
  public final TextView tvCalling;

  @NonNull
  public final TextView tvSpendCoin;

  @NonNull
  public final ImageView ivHangUp;

  /**
   * A LottieAnimationView from the Lottie library. Nothing in this binding starts or stops its
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieAccept;

  /**
   * The parameter order matches layout slots 1 to 12 in the subclass. Swapping two parameters of
   * the same type, such as tvNickname and tvAge, would still compile and bind the wrong views.
   */
  public FragmentCallAnalogImitateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View waitingDecoration,
      LinearLayout waitingContent,
      ImageView ivAvatar,
      TextView tvNickname,
      TextView tvAge,
      ImageView ivCountryFlag,
      TextView tvCountry,
      LinearLayout incomingInfo,
      TextView tvCalling,
      TextView tvSpendCoin,
      ImageView ivHangUp,
      LottieAnimationView lottieAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waitingDecoration = waitingDecoration;
    this.waitingContent = waitingContent;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountry = tvCountry;
    this.incomingInfo = incomingInfo;
    this.tvCalling = tvCalling;
    this.tvSpendCoin = tvSpendCoin;
    this.ivHangUp = ivHangUp;
    this.lottieAccept = lottieAccept;
  }

  @NonNull
  public static FragmentCallAnalogImitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAnalogImitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallAnalogImitateBinding>inflateInternal(inflater, R.layout.fragment_call_analog_imitate, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentCallAnalogImitateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the returned root view to a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallAnalogImitateBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_call_analog_imitate layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallAnalogImitateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallAnalogImitateBinding) bind(component, view, R.layout.fragment_call_analog_imitate);
  }
}
