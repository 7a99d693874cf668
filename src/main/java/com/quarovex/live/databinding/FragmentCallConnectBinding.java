/*
 * Exposes seventeen views of R.layout.fragment_call_connect as typed final fields; fifteen of them
 * have single-letter names that match their resource ids. The inflate and bind factories route to
 * the library, which builds the concrete subclass. That subclass casts each view from its layout
 * slot and passes it to the constructor here. Overloads that omit the component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_call_connect: the views that its users read.
 */
public abstract class FragmentCallConnectBinding extends ViewDataBinding {
  /**
   * Each field holds the view with the same-named resource id. The fields follow slot order 1 to
   * 17, not alphabetical order: for example, e is slot 1 and d is slot 13.
   */
  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View k;

  @NonNull
  public final View t;

  @NonNull
  public final LottieAnimationView l;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvHungCountdown;

  /**
   * Parameters must stay in slot order, because the subclass passes bindings[1] to bindings[17] by
   * position. Neighbours of the same type, such as m, n and o, could be swapped without any
   * compile error.
   */
  public FragmentCallConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView e,
      ImageView f,
      ImageView g,
      View k,
      View t,
      LottieAnimationView l,
      ImageView h,
      TextView m,
      TextView n,
      TextView o,
      TextView r,
      TextView s,
      View d,
      ImageView i,
      TextView p,
      TextView tvCallStatus,
      TextView tvHungCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.f = f;
    this.g = g;
    this.k = k;
    this.t = t;
    this.l = l;
    this.h = h;
    this.m = m;
    this.n = n;
    this.o = o;
    this.r = r;
    this.s = s;
    this.d = d;
    this.i = i;
    this.p = p;
    this.tvCallStatus = tvCallStatus;
    this.tvHungCountdown = tvHungCountdown;
  }

  @NonNull
  public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallConnectBinding>inflateInternal(inflater, R.layout.fragment_call_connect, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller places the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallConnectBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_call_connect layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallConnectBinding) bind(component, view, R.layout.fragment_call_connect);
  }
}
