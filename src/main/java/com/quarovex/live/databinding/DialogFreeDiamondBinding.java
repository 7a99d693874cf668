/*
 * Holds nineteen view references from R.layout.dialog_free_diamond, typed as ImageView, TextView,
 * ProgressBar, LinearLayout or plain View, with static factories that inflate that layout or bind
 * a view already inflated from it. The factories end in ViewDataBinding.inflateInternal or the
 * static ViewDataBinding.bind, with DataBindingUtil's default component when none is passed.
 * DialogFreeDiamondBindingImpl looks the views up and passes them to the constructor, which stores
 * each one once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_free_diamond: the views that its users read.
 */
public abstract class DialogFreeDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView f;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final View d;

  @NonNull
  public final ProgressBar e;

  @NonNull
  public final ProgressBar v;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView k;

  @NonNull
  public final View u;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  /**
   * Argument order must match the Impl's slots 1 to 19 exactly. Neighbours of one type, such as m
   * and n, j and i, w and x, e and v, or b and c, would still compile if swapped and would point
   * at the wrong views.
   */
  public DialogFreeDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView f,
      View m,
      View n,
      ImageView j,
      ImageView i,
      TextView w,
      TextView x,
      View d,
      ProgressBar e,
      ProgressBar v,
      View b,
      View c,
      LinearLayout g,
      TextView k,
      View u,
      LinearLayout h,
      TextView l,
      TextView p,
      TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.m = m;
    this.n = n;
    this.j = j;
    this.i = i;
    this.w = w;
    this.x = x;
    this.d = d;
    this.e = e;
    this.v = v;
    this.b = b;
    this.c = c;
    this.g = g;
    this.k = k;
    this.u = u;
    this.h = h;
    this.l = l;
    this.p = p;
    this.q = q;
  }

  @NonNull
  public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root only for layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeDiamondBinding>inflateInternal(inflater, R.layout.dialog_free_diamond, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the four-argument form directly with no parent and attachToRoot false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFreeDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    // By arity this reaches ViewDataBinding's static three-argument bind, not the two-argument
    // overload it sits in.
    return (DialogFreeDiamondBinding) bind(component, view, R.layout.dialog_free_diamond);
  }
}
