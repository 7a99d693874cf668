/*
 * Declares typed fields for the two image views and six text views of fragment_heart_match, with
 * static factories that inflate that layout or bind an existing root. The non-deprecated overloads
 * all call the deprecated ones that accept a component, passing the library's default component.
 * The library constructs the concrete subclass that fills the fields.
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

import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_heart_match: the views that its users read.
 */
public abstract class FragmentHeartMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvMutual;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPass;

  /**
   * Stores each view exactly as received. The argument order here has to match the order in which
   * the concrete binding casts its slots, or views would be assigned to the wrong fields.
   */
  public FragmentHeartMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvUnlock,
      TextView tvCall,
      TextView tvMutual,
      TextView tvLike,
      TextView tvPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUnlock = tvUnlock;
    this.tvCall = tvCall;
    this.tvMutual = tvMutual;
    this.tvLike = tvLike;
    this.tvPass = tvPass;
  }

  @NonNull
  public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeartMatchBinding>inflateInternal(inflater, R.layout.fragment_heart_match, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and the caller must add it
    // to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHeartMatchBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of fragment_heart_match, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeartMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHeartMatchBinding) bind(component, view, R.layout.fragment_heart_match);
  }
}
