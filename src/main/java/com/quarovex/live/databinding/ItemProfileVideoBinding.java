/*
 * Holds the views of the profile video item and the static inflate and bind factories for
 * R.layout.item_profile_video. Only two views arrive in the constructor, yet four fields are
 * public, because coverImage and videoContainer are second names for c and d. Overloads without a
 * component forward using DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_profile_video: the views that its users read.
 */
public abstract class ItemProfileVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout d;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * ItemProfileVideoBindingImpl passes bindings[1], the FrameLayout at R.id.d, then bindings[2],
   * the ImageView at R.id.c, so videoContainer and d refer to one FrameLayout and coverImage and c
   * to one ImageView.
   */
  public ItemProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout d,
      ImageView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.c = c;
    this.coverImage = c;
    this.videoContainer = d;
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, R.layout.item_profile_video, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the item unattached and without parent layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileVideoBinding) bind(component, view, R.layout.item_profile_video);
  }
}
