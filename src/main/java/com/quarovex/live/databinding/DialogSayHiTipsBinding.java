/*
 * Holds the four views of dialog_say_hi_tips that callers use, and builds instances either by
 * inflating that layout or by binding a view already inflated from it. Every inflate overload ends
 * in inflateInternal with the same layout id. The bind overloads end in the base class lookup for
 * that id, so callers never supply a layout id themselves.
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
 * Binding for R.layout.dialog_say_hi_tips: the views that its users read.
 */
public abstract class DialogSayHiTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView myAvatarImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView confirmButton;

  public DialogSayHiTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      ImageView myAvatarImage,
      ImageView avatarImage,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.myAvatarImage = myAvatarImage;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSayHiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSayHiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSayHiTipsBinding>inflateInternal(inflater, R.layout.dialog_say_hi_tips, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a window or container itself.
   */
  @NonNull
  public static DialogSayHiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSayHiTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSayHiTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind(Object, View, int),
    // because no overload declared here takes those parameter types.
    return (DialogSayHiTipsBinding) bind(component, view, R.layout.dialog_say_hi_tips);
  }
}
