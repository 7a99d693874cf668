/*
 * Exposes the single uploadButton view of dialog_avatar_tips, a TextView set once in the
 * constructor. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated. Any overload called without a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_avatar_tips: the views that its users read.
 */
public abstract class DialogAvatarTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView uploadButton;

  /**
   * _localFieldCount is the number of observed fields; DialogAvatarTipsBindingImpl passes 0.
   */
  public DialogAvatarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadButton = uploadButton;
  }

  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAvatarTipsBinding>inflateInternal(inflater, R.layout.dialog_avatar_tips, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params until
   * something adds it.
   */
  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAvatarTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvatarTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that bind returns to this layout's type.
    return (DialogAvatarTipsBinding) bind(component, view, R.layout.dialog_avatar_tips);
  }
}
