/*
 * Gives typed, final access to the five views of the dialog_select_picture layout: two image
 * views, the two LinearLayouts around them and a divider. Every static entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_select_picture,
 * using DataBindingUtil's default component when none is passed. A subclass constructor supplies
 * the views to fill the fields.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

public abstract class DialogSelectPictureBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor. The argument order the subclass uses, not the
   * view ids, decides which view lands in which field.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final View divider;

  /**
   * Called only by a subclass that has already found the views; _localFieldCount tells the base
   * class how many observed fields it tracks.
   */
  public DialogSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, LinearLayout layoutFirst, ImageView imageSecond,
      LinearLayout layoutSecond, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.layoutFirst = layoutFirst;
    this.imageSecond = imageSecond;
    this.layoutSecond = layoutSecond;
    this.divider = divider;
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectPictureBinding bind(@NonNull View view) {
    // Expects a view already inflated from dialog_select_picture and delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and binds the result in one call; the type argument only fixes the
    // static return type.
    return ViewDataBinding.<DialogSelectPictureBinding>inflateInternal(inflater, R.layout.dialog_select_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPictureBinding>inflateInternal(inflater, R.layout.dialog_select_picture, null, false, component);
  }

  @Deprecated
  public static DialogSelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and this cast narrows its general
    // ViewDataBinding result.
    return (DialogSelectPictureBinding)bind(component, view, R.layout.dialog_select_picture);
  }
}
