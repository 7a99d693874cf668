/*
 * Holds typed references to nineteen views of fragment_living_analog_imitate, with static
 * factories that inflate that layout or bind an existing root. Every factory ends in the
 * deprecated overload that takes a component, with the default component filled in when the caller
 * gives none. The constructor stores each argument in a final field of the same name and adds one
 * alias, remote, for the view passed as c.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.AvatarWithFrame;

/**
 * Binding for R.layout.fragment_living_analog_imitate: the views that its users read.
 */
public abstract class FragmentLivingAnalogImitateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final AvatarWithFrame g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ProgressBar k;

  @NonNull
  public final View l;

  @NonNull
  public final TextureView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final ConstraintLayout s;

  @NonNull
  public final FrameLayout t;

  @NonNull
  public final ConstraintLayout remote;

  /**
   * Arguments are matched to fields by position, b through t, so the concrete binding must pass
   * them in this order. _localFieldCount goes to ViewDataBinding for its table of observed fields.
   */
  public FragmentLivingAnalogImitateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout b,
      ConstraintLayout c,
      ImageView d,
      ImageView e,
      ImageView f,
      AvatarWithFrame g,
      ImageView h,
      ImageView i,
      ImageView j,
      ProgressBar k,
      View l,
      TextureView m,
      TextView n,
      TextView o,
      TextView p,
      TextView q,
      TextView r,
      ConstraintLayout s,
      FrameLayout t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    // remote is set from the c argument rather than from a view of its own. Both fields therefore
    // name one ConstraintLayout, and any change made through either shows on the same view.
    this.remote = c;
  }

  @NonNull
  public static FragmentLivingAnalogImitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivingAnalogImitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivingAnalogImitateBinding>inflateInternal(inflater, R.layout.fragment_living_analog_imitate, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingAnalogImitateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the inflated root is returned detached and the
    // caller must attach it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLivingAnalogImitateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingAnalogImitateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_living_analog_imitate; component is passed to the library
    // unchanged.
    return (FragmentLivingAnalogImitateBinding) bind(component, view, R.layout.fragment_living_analog_imitate);
  }
}
