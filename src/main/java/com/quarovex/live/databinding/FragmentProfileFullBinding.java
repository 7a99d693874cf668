/*
 * Holds typed references to the four views of the full profile layout and a bindable
 * FullProfileViewModel slot. All inflate and bind overloads resolve through one layout constant
 * handed to ViewDataBinding, and the constructor fills the view fields. setVm is left to
 * subclasses, and getVm reads the stored model.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.profile.detail.FullProfileViewModel;
import com.quarovex.live.ui.widget.StaticViewPager;

public abstract class FragmentProfileFullBinding extends ViewDataBinding {
  /**
   * Null until setVm stores a model.
   */
  @Bindable
  public FullProfileViewModel mVm;

  @NonNull
  public final StaticViewPager viewPager;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View overlayView;

  /**
   * Parameters follow field order and are stored without checks.
   */
  public FragmentProfileFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticViewPager viewPager, LinearLayout linearContainer, ImageView avatarImage,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.linearContainer = linearContainer;
    this.avatarImage = avatarImage;
    this.overlayView = overlayView;
  }

  /**
   * Subclasses decide whether storing the model triggers any view work.
   */
  public abstract void setVm(@Nullable FullProfileViewModel vm);

  @Nullable
  public FullProfileViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates without a parent, with the default component.
   */
  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the new view to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shares its layout constant with every other inflate and bind path in this class.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFullBinding>inflateInternal(inflater, 2131558759, root, attachToRoot, component);
  }

  /**
   * Parent null and not attached.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFullBinding>inflateInternal(inflater, 2131558759, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout.
   */
  public static FragmentProfileFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type.
    return (FragmentProfileFullBinding)bind(component, view, 2131558759);
  }
}
