/*
 * Holds typed references to six views of the dialog_new_say_hi_tips layout. The inflate overloads
 * build the view tree and the binding in one step, and the bind overloads wrap a tree inflated
 * elsewhere. Every overload without a component argument forwards to one that takes
 * DataBindingUtil's default component.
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

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_new_say_hi_tips: the views that its users read.
 */
public abstract class DialogNewSayHiTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout chatView;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView vipButton;

  /**
   * Parameter order must match the order in which the subclass casts the bindings array, slots 1
   * to 6. Swapping two views of the same type, such as the two ImageViews, would compile but wire
   * the wrong view.
   */
  public DialogNewSayHiTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      ImageView avatarImage,
      TextView titleText,
      LinearLayout chatView,
      TextView chatButton,
      TextView vipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.chatView = chatView;
    this.chatButton = chatButton;
    this.vipButton = vipButton;
  }

  @NonNull
  public static DialogNewSayHiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSayHiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class. With attachToRoot true the new view is also added to root.
    return ViewDataBinding.<DialogNewSayHiTipsBinding>inflateInternal(inflater, R.layout.dialog_new_say_hi_tips, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogNewSayHiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewSayHiTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewSayHiTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build over the existing view
    // tree, which is why the cast to this type holds.
    return (DialogNewSayHiTipsBinding) bind(component, view, R.layout.dialog_new_say_hi_tips);
  }
}
