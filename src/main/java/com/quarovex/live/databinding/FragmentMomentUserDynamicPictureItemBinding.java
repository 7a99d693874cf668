/*
 * Declares three view fields for one layout, along with the static inflate and bind methods that
 * reach it by one layout resource id through ViewDataBinding.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.ui.widget.LoveView;

public abstract class FragmentMomentUserDynamicPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final LoveView loveView;

  /**
   * The layout root, exposed as a field so callers can reach it without calling getRoot() and
   * casting.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The concrete subclass passes the same root view both as _root and as rootLayout.
   */
  public FragmentMomentUserDynamicPictureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pictureImage, LoveView loveView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
    this.loveView = loveView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentMomentUserDynamicPictureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which stays null unless the app sets one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentUserDynamicPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentUserDynamicPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, but the returned binding
    // still wraps this layout's own views.
    return (FragmentMomentUserDynamicPictureItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558742, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMomentUserDynamicPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentMomentUserDynamicPictureItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558742, null, false, component);
  }

  public static FragmentMomentUserDynamicPictureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentUserDynamicPictureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the layout id tells ViewDataBinding which binding class to create.
    return (FragmentMomentUserDynamicPictureItemBinding)bind(component, view, 2131558742);
  }
}
